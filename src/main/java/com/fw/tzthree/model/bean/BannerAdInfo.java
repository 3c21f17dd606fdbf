/*
 * Adds a banner image, a display style and a display time to AdInfo, plus one local string.
 */
package com.fw.tzthree.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.io.Serializable;

public class BannerAdInfo extends AdInfo implements Serializable
{
	private static final long serialVersionUID = -7274432859905589679L;

	/**
	 * 横幅广告图片
	 */
	@Since(1.0)
	@Expose
	private String bannerImg;
	
	/**
	 * 保存结构体信息数据
	 */
	private String bannerImgAll;

	/**
	 * 展示方式
	 */
	@Since(1.0)
	@Expose
	private Integer showStyle;

	/**
	 * 展示时间
	 */
	@Since(1.0)
	@Expose
	private Integer showTime;

	public String getBannerImg()
	{
		return bannerImg;
	}

	/**
	 * bannerImgAll has no Expose, so Gson limited to exposed fields never fills it from JSON; it
	 * holds a value only after setBannerImgAll.
	 */
	public String getBannerImgAll()
	{
		return bannerImgAll;
	}

	/**
	 * Both showStyle and showTime are Integers and read null when absent from the data.
	 */
	public Integer getShowStyle()
	{
		return showStyle;
	}

	public Integer getShowTime()
	{
		return showTime;
	}

	public void setBannerImg(String bannerImg)
	{
		this.bannerImg = bannerImg;
	}

	public void setBannerImgAll(String bannerImgAll)
	{
		this.bannerImgAll = bannerImgAll;
	}

	public void setShowStyle(Integer showStyle)
	{
		this.showStyle = showStyle;
	}

	public void setShowTime(Integer showTime)
	{
		this.showTime = showTime;
	}
}
