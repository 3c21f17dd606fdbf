/*
 * Adds the full-screen image resource and its display time to AdInfo, both exposed to Gson.
 */
package com.fw.tzthree.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.io.Serializable;

public class FullScreenAdInfo extends AdInfo implements Serializable
{
	private static final long serialVersionUID = -7247490007764949434L;

	/**
	 * 全屏广告资源
	 */
	@Since(1.0)
	@Expose
	private String fullScreenImg;

	/**
	 * 展示时间
	 */
	@Since(1.0)
	@Expose
	private Integer showTime;

	public String getFullScreenImg()
	{
		return fullScreenImg;
	}

	/**
	 * An Integer, so it returns null when never set or missing from the JSON.
	 */
	public Integer getShowTime()
	{
		return showTime;
	}

	public void setFullScreenImg(String fullScreenImg)
	{
		this.fullScreenImg = fullScreenImg;
	}

	public void setShowTime(Integer showTime)
	{
		this.showTime = showTime;
	}
}
