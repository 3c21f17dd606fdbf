package com.fw.tzthree.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fw.tzthree.activity.FwSActivity;
import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.db.dao.Setting;
import com.fw.tzthree.model.BusinessDataContext;
import com.fw.tzthree.model.bean.FullScreenAdInfo;

import java.util.List;

/**
 * 全屏广告入口
 */
public class FwFSManager {

	public static void init(Context context) {
		FullScreenBusiness.getInstance().init(context);
	}

	/**
	 * 请求全屏广告（缓存或服务器），取得后在FwSActivity中显示首条
	 * 
	 * @param slot 展示方式，传给FullScreenView
	 */
	public static void showFullScreenAd(final Activity activity, final int slot) {
		FullScreenBusiness business = FullScreenBusiness.getInstance();
		business.setPrimaryListener(new FullScreenAdCallback() {
			@Override
			public void onSuccess(BusinessDataContext<FullScreenAdInfo> dataContext, List<FullScreenAdInfo> ads) {
				FullScreenAdInfo adInfo = ads.get(0);
				Setting setting = FullScreenBusiness.getInstance().getSetting(activity, 6);
				Intent intent = new Intent(activity, FwSActivity.class);
				intent.putExtra(StringTable.adSourceKey,
						(null == setting ? "" : setting.getResourcesAddr()) + adInfo.getFullScreenImg());
				intent.putExtra(StringTable.showTimeKey, slot);
				intent.putExtra(StringTable.fullScreenAdKey, adInfo);
				activity.startActivity(intent);
			}

			@Override
			public void onFailure(BusinessDataContext<FullScreenAdInfo> dataContext) {
			}
		});
		business.loadAd(activity, null, 1);
	}
}
