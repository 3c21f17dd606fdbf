package com.fw.tzthree.model.node;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;

import java.util.Map;

/**
 * 设置节点，服务器下发的广告配置
 */
public class SettingNode {

	/**
	 * 资源地址
	 */
	@Expose
	@SerializedName("resourcesAddr")
	@Since(1.0)
	private String resourcesAddr;

	@Expose
	@SerializedName("pushMaximum")
	@Since(1.0)
	private Integer pushMaximum;

	@Expose
	@SerializedName("pushTimePeriod")
	@Since(1.0)
	private String pushTimePeriod;

	/**
	 * 缓存有效期（秒）
	 */
	@Expose
	@SerializedName("cacheExpires")
	@Since(1.0)
	private String cacheExpires;

	@Expose
	@SerializedName("cwMaxInstall")
	@Since(1.0)
	private String cwMaxInstall;

	@Expose
	@SerializedName("installInterval")
	@Since(1.0)
	private Integer installInterval;

	@Expose
	@SerializedName("pushMinimumInterval")
	@Since(1.0)
	private Integer pushMinimumInterval;

	@Expose
	@SerializedName("firstDelayshow")
	@Since(1.0)
	private Integer firstDelayshow;

	@Expose
	@SerializedName("uninstallInterval")
	@Since(1.0)
	private Integer uninstallInterval;

	/**
	 * 延迟上报的动作：动作 -> 延迟秒数
	 */
	@Expose
	@SerializedName("delayActions")
	@Since(1.0)
	private Map<Integer, Integer> delayActions;

	public String getResourcesAddr() {
		return resourcesAddr;
	}

	public Integer getPushMaximum() {
		return pushMaximum;
	}

	public String getPushTimePeriod() {
		return pushTimePeriod;
	}

	public String getCacheExpires() {
		return cacheExpires;
	}

	public void setCacheExpires(String cacheExpires) {
		this.cacheExpires = cacheExpires;
	}

	public String getCwMaxInstall() {
		return cwMaxInstall;
	}

	public Integer getInstallInterval() {
		return installInterval;
	}

	public Integer getPushMinimumInterval() {
		return pushMinimumInterval;
	}

	public Integer getFirstDelayshow() {
		return firstDelayshow;
	}

	public Integer getUninstallInterval() {
		return uninstallInterval;
	}

	public Map<Integer, Integer> getDelayActions() {
		return delayActions;
	}

	public void setDelayActions(Map<Integer, Integer> delayActions) {
		this.delayActions = delayActions;
	}
}
