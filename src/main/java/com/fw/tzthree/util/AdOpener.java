package com.fw.tzthree.util;

import android.content.Context;
import android.content.Intent;

import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.model.bean.AdInfo;
import com.fw.tzthree.service.FwDservice;

/**
 * 启动下载服务下载广告应用
 */
public final class AdOpener {

	private AdOpener() {
	}

	/**
	 * @param adType 广告（业务）类型
	 * @param downloadType 下载类型
	 * @param restart 是否为重新开始的下载
	 */
	public static void open(Context context, AdInfo adInfo, int adType, int downloadType, boolean restart) {
		Intent intent = new Intent(context, FwDservice.class);
		intent.putExtra(StringTable.adInfoKey, adInfo);
		intent.putExtra(StringTable.adTypeKey, adType);
		intent.putExtra(FwDservice.EXTRA_DOWNLOAD_TYPE, downloadType);
		intent.putExtra(StringTable.extraRestart, restart);
		context.startService(intent);
	}

	public static void openAd(Context context, AdInfo adInfo, int adType, int downloadType) {
		open(context, adInfo, adType, downloadType, false);
	}
}
