package com.fw.tzthree.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.io.Serializable;

/**
 * 推送广告对象信息
 */
public class PushAdInfo extends AdInfo implements Serializable
{
	private static final long serialVersionUID = -3120573620489531571L;

	/**
	 * 是否捆绑广告
	 */
	@Since(1.0)
	@Expose
	private int hasBoundAd;

	public int getHasBoundAd()
	{
		return hasBoundAd;
	}

	public void setHasBoundAd(int hasBoundAd)
	{
		this.hasBoundAd = hasBoundAd;
	}
}
