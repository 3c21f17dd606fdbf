package com.fw.tzthree.util;

import android.content.Context;

import com.fw.tzthree.model.bean.AdInfo;
import com.fw.tzthree.model.bean.AdSwitches;

/**
 * 按当前网络选择广告的开关
 */
public final class AdSwitchSelector {

	private AdSwitchSelector() {
	}

	/**
	 * 2G 用 2G 开关，3G 及以上用 3G 开关，其余用 Wi-Fi 开关
	 */
	public static AdSwitches selectSwitches(Context context, AdInfo adInfo) {
		switch (NetworkUtils.getNetworkType(context)) {
		case NetworkUtils.TYPE_2G:
			return new AdSwitches(adInfo.getG2Switches());
		case NetworkUtils.TYPE_3G:
			return new AdSwitches(adInfo.getG3Switches());
		default:
			return new AdSwitches(adInfo.getWifiSwitches());
		}
	}
}
