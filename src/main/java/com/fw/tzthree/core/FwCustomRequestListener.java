package com.fw.tzthree.core;

import java.util.List;

public interface FwCustomRequestListener {

	/**
	 * @param ads 自定义广告，没有广告时为null
	 * @param success 是否取得广告
	 */
	void onResponse(List<FwDiyAdInfo> ads, boolean success);
}
