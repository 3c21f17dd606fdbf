package com.fw.tzthree.model.node;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;

import java.util.List;
import java.util.Map;

/**
 * 请求数据中的设备节点, 字段与服务器交互， 不可随意改动
 */
public class DeviceNode {

	@Expose
	@SerializedName("imei")
	@Since(1.0)
	private String imei;

	@Expose
	@SerializedName("sdkVersion")
	@Since(1.0)
	private String sdkVersion;

	@Expose
	@SerializedName("brand")
	@Since(1.0)
	private String brand;

	@Expose
	@SerializedName("model")
	@Since(1.0)
	private String model;

	@Expose
	@SerializedName("resolution")
	@Since(1.0)
	private String resolution;

	@Expose
	@SerializedName("network")
	@Since(1.0)
	private String network;

	@Expose
	@SerializedName("appKey")
	@Since(1.0)
	private String appKey;

	@Expose
	@SerializedName("simSerialNum")
	@Since(1.0)
	private String simSerialNum;

	@Expose
	@SerializedName("phoneNumber")
	@Since(1.0)
	private String phoneNumber;

	@Expose
	@SerializedName("operator")
	@Since(1.0)
	private String operator;

	@Expose
	@SerializedName("systemVersion")
	@Since(1.0)
	private String systemVersion;

	@Expose
	@SerializedName("mobileSystem")
	@Since(1.0)
	private String mobileSystem;

	@Expose
	@SerializedName("devAppPackage")
	@Since(1.0)
	private String devAppPackage;

	/**
	 * 已安装应用列表, 每项含包名和应用名
	 */
	@Expose
	@SerializedName("apps")
	@Since(1.0)
	private List<Map<String, String>> apps;

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setResolution(String resolution) {
		this.resolution = resolution;
	}

	public void setNetwork(String network) {
		this.network = network;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setSimSerialNum(String simSerialNum) {
		this.simSerialNum = simSerialNum;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public void setSystemVersion(String systemVersion) {
		this.systemVersion = systemVersion;
	}

	public void setMobileSystem(String mobileSystem) {
		this.mobileSystem = mobileSystem;
	}

	public void setDevAppPackage(String devAppPackage) {
		this.devAppPackage = devAppPackage;
	}

	public void setApps(List<Map<String, String>> apps) {
		this.apps = apps;
	}
}
