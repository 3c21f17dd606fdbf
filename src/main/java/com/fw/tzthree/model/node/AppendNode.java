package com.fw.tzthree.model.node;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;

import java.util.Map;

/**
 * 附加数据节点，服务器下发后原样缓存并在下次请求时带回
 */
public class AppendNode {

	@Expose
	@SerializedName("appendData")
	@Since(1.0)
	private Map<String, Object> appendData;

	public Map<String, Object> getAppendData() {
		return appendData;
	}

	public void setAppendData(Map<String, Object> appendData) {
		this.appendData = appendData;
	}
}
