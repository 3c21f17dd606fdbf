/*
 * Adds the fields of a credits-wall task to AdInfo: its category, the credits given on install and
 * on open with their delays, a maximum open count, the task requirement and intro, and billing
 * method, credits, info and price.
 */
package com.fw.tzthree.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.io.Serializable;

public class CreditsWallAdInfo extends AdInfo implements Serializable
{
	private static final long serialVersionUID = -5417526266297841259L;

	/**
	 * 类别
	 */
	@Expose
	@Since(1.0)
	private Integer category = 0;

	/**
	 * 积分任务在安装时奖励的积分数目
	 */
	@Expose
	@Since(1.0)
	private Integer installCredits = 0;

	/**
	 * 积分任务安装奖励的延时时间
	 */
	@Expose
	@Since(1.0)
	private Integer installDelayTime;

	/**
	 * 积分任务最大打开次数
	 */
	@Expose
	@Since(1.0)
	private Integer maximumOpenTimes;

	/**
	 * 积分任务打开时奖励的积分数目
	 */
	@Expose
	@Since(1.0)
	private Integer openCredits = 0;

	/**
	 * 积分任务打开奖励的延时时间
	 */
	@Expose
	@Since(1.0)
	private Integer openDelayTime;

	/**
	 * 积分任务条件
	 */
	@Expose
	@Since(1.0)
	private String requirement;

	/**
	 * 计费方式
	 */
	@Expose
	@Since(1.0)
	private Integer billingUserMethod;

	/**
	 * 计费积分
	 */
	@Expose
	@Since(1.0)
	private Integer billingIntegral;

	/**
	 * 计费信息
	 */
	@Expose
	@Since(1.0)
	private String billingInfo;

	/**
	 * 计费价格
	 */
	@Expose
	@Since(1.0)
	private Integer billingPrice;

	/**
	 * 任务简介，描述积分任务的信息
	 */
	@Expose
	@Since(1.0)
	private String taskIntro;

	public String getBillingInfo()
	{
		return billingInfo;
	}

	public Integer getBillingIntegral()
	{
		return billingIntegral;
	}

	public Integer getBillingPrice()
	{
		return billingPrice;
	}

	public Integer getBillingUserMethod()
	{
		return billingUserMethod;
	}

	/**
	 * Category, installCredits and openCredits start at 0, and Gson builds the object through its
	 * implicit no-arg constructor, so these three getters return 0 when the JSON omits the key.
	 */
	public Integer getCategory()
	{
		return category;
	}

	public Integer getInstallCredits()
	{
		return installCredits;
	}

	/**
	 * Has no initializer, so it returns null when never set; the same holds for maximumOpenTimes,
	 * openDelayTime and the billing Integers, and callers must check for null before unboxing to
	 * int.
	 */
	public Integer getInstallDelayTime()
	{
		return installDelayTime;
	}

	public Integer getMaximumOpenTimes()
	{
		return maximumOpenTimes;
	}

	public Integer getOpenCredits()
	{
		return openCredits;
	}

	public Integer getOpenDelayTime()
	{
		return openDelayTime;
	}

	public String getRequirement()
	{
		return requirement;
	}

	public String getTaskIntro()
	{
		return taskIntro;
	}

	public void setBillingInfo(String billingInfo)
	{
		this.billingInfo = billingInfo;
	}

	public void setBillingIntegral(Integer billingIntegral)
	{
		this.billingIntegral = billingIntegral;
	}

	public void setBillingPrice(Integer billingPrice)
	{
		this.billingPrice = billingPrice;
	}

	public void setBillingUserMethod(Integer billingUserMethod)
	{
		this.billingUserMethod = billingUserMethod;
	}

	/**
	 * Accepts null, which replaces the 0 default; the same goes for setInstallCredits and
	 * setOpenCredits.
	 */
	public void setCategory(Integer category)
	{
		this.category = category;
	}

	public void setInstallCredits(Integer installCredits)
	{
		this.installCredits = installCredits;
	}

	public void setInstallDelayTime(Integer installDelayTime)
	{
		this.installDelayTime = installDelayTime;
	}

	public void setMaximumOpenTimes(Integer maximumOpenTimes)
	{
		this.maximumOpenTimes = maximumOpenTimes;
	}

	public void setOpenCredits(Integer openCredits)
	{
		this.openCredits = openCredits;
	}

	public void setOpenDelayTime(Integer openDelayTime)
	{
		this.openDelayTime = openDelayTime;
	}

	public void setRequirement(String requirement)
	{
		this.requirement = requirement;
	}

	public void setTaskIntro(String taskIntro)
	{
		this.taskIntro = taskIntro;
	}
}
