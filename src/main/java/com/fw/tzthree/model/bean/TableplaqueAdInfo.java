package com.fw.tzthree.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.io.Serializable;

/**
 * 插屏广告对象信息
 */
public class TableplaqueAdInfo extends AdInfo implements Serializable
{
	private static final long serialVersionUID = 2954390121857328743L;

	/**
	 * 插屏广告图片
	 */
	@Since(1.0)
	@Expose
	private String tablePlaqueImg;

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

	public String getTablePlaqueImg()
	{
		return tablePlaqueImg;
	}

	public Integer getShowStyle()
	{
		return showStyle;
	}

	public Integer getShowTime()
	{
		return showTime;
	}

	public void setTablePlaqueImg(String tablePlaqueImg)
	{
		this.tablePlaqueImg = tablePlaqueImg;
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
