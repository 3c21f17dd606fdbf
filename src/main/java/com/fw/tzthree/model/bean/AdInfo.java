/*
 * Base bean for every ad format: identity, package and app name, icon and download URL,
 * description, network switches and display period. Fields with Expose and Since are the ones
 * exchanged through Gson, while id and expires carry no annotations and stay local when Gson is
 * limited to exposed fields. Subclasses add fields for each format; clone copies an instance
 * whole, and Serializable lets it be written out as a unit.
 */
package com.fw.tzthree.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.io.Serializable;

public class AdInfo implements Serializable, Cloneable
{
	/**
	 * Changing this value makes instances serialized by earlier builds fail to read back, with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 7159972039644727848L;

	/**
	 * Has no Expose, so Gson limited to exposed fields neither writes nor fills it; it stays null
	 * until setId is called.
	 */
	private Long id;

	/**
	 * 广告标识，唯一标示
	 */
	@Since(1.0)
	@Expose
	private Integer adId;

	/**
	 * 应用包名
	 */
	@Since(1.0)
	@Expose
	private String packageName;

	/**
	 * 应用名称
	 */
	@Since(1.0)
	@Expose
	private String appName;

	/**
	 * 应用图标的url
	 */
	@Since(1.0)
	@Expose
	private String icon;

	/**
	 * 下载链接
	 */
	@Since(1.0)
	@Expose
	private String url;
	/**
	 * 应用版本
	 */
	@Since(1.0)
	@Expose
	private String appVersion;

	/**
	 * 应用介绍
	 */
	@Since(1.0)
	@Expose
	private String intro;

	/**
	 * 存放应用截屏列表数据
	 */
	@Since(1.0)
	@Expose
	private String printscreen;

	/**
	 * 应用是否推荐
	 */
	@Since(1.0)
	@Expose
	private String recommend;

	/**
	 * 投放周期
	 */
	@Since(1.0)
	@Expose
	private String showPeriod;

	/**
	 * 应用大小
	 */
	@Since(1.0)
	@Expose
	private String appSize;

	/**
	 * 移动网络广告开关
	 */
	@Since(1.0)
	@Expose
	private String g2Switches;

	/**
	 * 应用类型
	 */
	@Since(1.0)
	@Expose
	private Integer kind;

	/**
	 * Wi-Fi广告开关
	 */
	@Since(1.0)
	@Expose
	private String wifiSwitches;

	/**
	 * Local like id: no Expose, and null until setExpires is called.
	 */
	private Long expires;

	/**
	 * 3G广告开关
	 */
	@Since(1.0)
	@Expose
	private String g3Switches;

	/**
	 * Because the class implements Cloneable, super.clone returns a new object of the runtime
	 * subclass with every field copied, subclass fields included. The copy is shallow, but every
	 * field in this class and its subclasses is a primitive, String, Integer or Long, none of
	 * which can be changed in place, so edits to the copy never reach the original.
	 */
	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			e.printStackTrace();
		}
		return o;
	}

	public Integer getAdId()
	{
		return adId;
	}

	public String getAppName()
	{
		return appName;
	}

	public String getAppSize()
	{
		return appSize;
	}

	public String getAppVersion()
	{
		return appVersion;
	}

	public Long getExpires()
	{
		return expires;
	}

	public String getG2Switches()
	{
		return g2Switches;
	}

	public String getG3Switches()
	{
		return g3Switches;
	}

	public String getIcon()
	{
		return icon;
	}

	public Long getId()
	{
		return id;
	}

	public String getIntro()
	{
		return intro;
	}

	public Integer getKind()
	{
		return kind;
	}

	public String getPackageName()
	{
		return packageName;
	}

	public String getPrintscreen()
	{
		return printscreen;
	}


	public String getRecommend()
	{
		return recommend;
	}

	public String getShowPeriod()
	{
		return showPeriod;
	}

	public String getUrl()
	{
		return url;
	}

	public String getWifiSwitches()
	{
		return wifiSwitches;
	}

	public void setAdId(Integer adId)
	{
		this.adId = adId;
	}

	public void setAppName(String appName)
	{
		this.appName = appName;
	}

	public void setAppSize(String appSize)
	{
		this.appSize = appSize;
	}

	public void setAppVersion(String appVersion)
	{
		this.appVersion = appVersion;
	}

	public void setExpires(Long expires)
	{
		this.expires = expires;
	}

	public void setG2Switches(String g2Switches)
	{
		this.g2Switches = g2Switches;
	}

	public void setG3Switches(String g3Switches)
	{
		this.g3Switches = g3Switches;
	}

	public void setIcon(String icon)
	{
		this.icon = icon;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public void setIntro(String intro)
	{
		this.intro = intro;
	}

	public void setKind(Integer kind)
	{
		this.kind = kind;
	}

	public void setPackageName(String packageName)
	{
		this.packageName = packageName;
	}

	public void setPrintscreen(String printscreen)
	{
		this.printscreen = printscreen;
	}

	public void setRecommend(String recommend)
	{
		this.recommend = recommend;
	}

	public void setShowPeriod(String showPeriod)
	{
		this.showPeriod = showPeriod;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	public void setWifiSwitches(String wifiSwitches)
	{
		this.wifiSwitches = wifiSwitches;
	}

	/**
	 * Shows only adId, packageName and appName; the other fields and subclass fields are left out.
	 */
	@Override
	public String toString()
	{
		return "AdInfo [adId=" + adId + ", packageName=" + packageName + ", appName=" + appName + "]";
	}
}
