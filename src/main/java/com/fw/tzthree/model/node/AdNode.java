package com.fw.tzthree.model.node;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;

import com.fw.tzthree.model.bean.AdInfo;

import java.util.List;

/**
 * 广告节点：请求时携带广告类型、分类、样式和指针，响应时携带广告列表
 */
public class AdNode<T extends AdInfo> {

	@Expose
	@SerializedName("adType")
	@Since(1.0)
	private Integer adType;

	@Expose
	@SerializedName("category")
	@Since(1.0)
	private Integer category;

	@Expose
	@SerializedName("showStyle")
	@Since(1.0)
	private Integer showStyle;

	@Expose
	@SerializedName("lastAdId")
	@Since(1.0)
	private Integer lastAdId;

	@Expose
	@SerializedName("count")
	@Since(1.0)
	private Integer count;

	@Expose
	@SerializedName("adList")
	@Since(1.0)
	private List<T> adList;

	public Integer getAdType() {
		return adType;
	}

	public void setAdType(Integer adType) {
		this.adType = adType;
	}

	public Integer getCategory() {
		return category;
	}

	public void setCategory(Integer category) {
		this.category = category;
	}

	public Integer getShowStyle() {
		return showStyle;
	}

	public void setShowStyle(Integer showStyle) {
		this.showStyle = showStyle;
	}

	public void setLastAdId(Integer lastAdId) {
		this.lastAdId = lastAdId;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public List<T> getAdList() {
		return adList;
	}

	public void setAdList(List<T> adList) {
		this.adList = adList;
	}
}
