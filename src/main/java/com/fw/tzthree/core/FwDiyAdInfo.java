package com.fw.tzthree.core;

import java.io.Serializable;
import java.util.List;

/**
 * 交给开发者自行展示的自定义广告
 */
public class FwDiyAdInfo implements Serializable {

	private static final long serialVersionUID = -6094127350842271562L;

	private Integer appId;
	/**
	 * 广告类型：1 网页，2 下载
	 */
	private Integer appKind;
	private String appName;
	private String appSize;
	private String appText;
	private String appVersion;
	private String description;
	private String iconUrl;
	private List<Material> materialList;

	public Integer getAppId() {
		return appId;
	}

	public void setAppId(Integer appId) {
		this.appId = appId;
	}

	public Integer getAppKind() {
		return appKind;
	}

	public void setAppKind(Integer appKind) {
		this.appKind = appKind;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppSize() {
		return appSize;
	}

	public void setAppSize(String appSize) {
		this.appSize = appSize;
	}

	public String getAppText() {
		return appText;
	}

	public void setAppText(String appText) {
		this.appText = appText;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public List<Material> getMaterialList() {
		return materialList;
	}

	public void setMaterialList(List<Material> materialList) {
		this.materialList = materialList;
	}
}
