package com.fw.tzthree.model.node;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;

import com.fw.tzthree.model.bean.AdInfo;

/**
 * 通信根节点，请求与响应共用：设备、广告、设置、附加数据
 */
public class RootNode<T extends AdInfo> {

	@Expose
	@SerializedName("device")
	@Since(1.0)
	private DeviceNode device;

	@Expose
	@SerializedName("ad")
	@Since(1.0)
	private AdNode<T> ad;

	@Expose
	@SerializedName("setting")
	@Since(1.0)
	private SettingNode setting;

	@Expose
	@SerializedName("append")
	@Since(1.0)
	private AppendNode append;

	public void setDevice(DeviceNode device) {
		this.device = device;
	}

	public AdNode<T> getAd() {
		return ad;
	}

	public void setAd(AdNode<T> ad) {
		this.ad = ad;
	}

	public SettingNode getSetting() {
		return setting;
	}

	public AppendNode getAppend() {
		return append;
	}

	public void setAppend(AppendNode append) {
		this.append = append;
	}
}
