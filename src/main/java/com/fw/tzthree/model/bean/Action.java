/*
 * Records one action on an ad, with its ad id, action code, date, count and the app's name and
 * package, in the shape exchanged with the server as JSON through Gson.
 */
package com.fw.tzthree.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;

/**
 * 动作对象, 保存的字段与服务器交互， 不可随意改动
 */
public class Action {

	/**
	 * SerializedName fixes each JSON key, so renaming a Java field leaves the wire format
	 * unchanged. Expose and Since only take effect when the Gson instance is built with
	 * excludeFieldsWithoutExposeAnnotation or setVersion; under a version below 1.0, all six
	 * fields are skipped.
	 */
	@Expose
	@SerializedName("adId")
	@Since(1.0)
	private Integer adId;

	@Expose
	@SerializedName("action")
	@Since(1.0)
	private Integer action;

	/**
	 * Held as a String, so its format is whatever the code that sets it writes.
	 */
	@Expose
	@SerializedName("date")
	@Since(1.0)
	private String date;

	@Expose
	@SerializedName("count")
	@Since(1.0)
	private Integer count;

	@Expose
	@SerializedName("appName")
	@Since(1.0)
	private String appName;

	@Expose
	@SerializedName("packageName")
	@Since(1.0)
	private String packageName;

	public Integer getAction() {
		return action;
	}

	public Integer getAdId() {
		return adId;
	}

	public String getAppName() {
		return appName;
	}

	public Integer getCount() {
		return count;
	}

	public String getDate() {
		return date;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setAction(Integer action) {
		this.action = action;
	}

	public void setAdId(Integer adId) {
		this.adId = adId;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
}
