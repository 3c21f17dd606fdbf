/*
 * Adds two int flags to AdInfo for app-wall ads; as primitives they read 0, not null, when never
 * set or missing from the JSON.
 */
package com.fw.tzthree.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.io.Serializable;

/**
 * 应用墙广告对象信息
 */
public class AppWallAdInfo extends AdInfo implements Serializable
{
	private static final long serialVersionUID = 6701893993080397360L;

	/**
	 * 是否捆绑广告
	 */
	@Since(1.0)
	@Expose
	private int hasBoundAd;

	/**
	 * 应用是否推荐
	 */
	@Since(1.0)
	@Expose
	private int isRecommend;

	public int getHasBoundAd()
	{
		return hasBoundAd;
	}

	public int getIsRecommend()
	{
		return isRecommend;
	}

	public void setHasBoundAd(int hasBoundAd)
	{
		this.hasBoundAd = hasBoundAd;
	}

	public void setIsRecommend(int isRecommend)
	{
		this.isRecommend = isRecommend;
	}
}
