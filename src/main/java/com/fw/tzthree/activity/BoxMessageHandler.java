/*
 * Drives the box screen from posted messages: one code rewrites the matching ad's name with a
 * progress text and refreshes the adapter, and another finishes the activity.
 */
package com.fw.tzthree.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.fw.tzthree.model.bean.AppWallAdInfo;

class BoxMessageHandler extends Handler {
	
	final FwBoxDActivity activity;

	BoxMessageHandler(FwBoxDActivity activity) {
		super();
		this.activity = activity;
	}

	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 进度更新：arg1为广告id，obj为进度文本，到100%时恢复原名称
		case 65673:
			if (this.activity.adapter != null) {
				int appId = msg.arg1;
				String progress = (String) msg.obj;
				if (this.activity.ads != null && this.activity.ads.size() != 0) {
					for (int i = 0; i < this.activity.ads.size(); i++) {
						AppWallAdInfo ad = this.activity.ads.get(i);
						if (ad.getAdId().intValue() == appId) {
							// The first update saves the real app name in the show-period field so
							// that the final 100% message can put it back; e.g. "45%" replaces the
							// name, then "100%" restores it.
							if (TextUtils.isEmpty(ad.getShowPeriod())) {
								ad.setShowPeriod(ad.getAppName());
							}
							if (!TextUtils.equals(progress, "100%")) {
								ad.setAppName(progress);
							} else {
								ad.setAppName(ad.getShowPeriod());
							}
							break;
						}
					}
					this.activity.adapter.notifyDataSetChanged();
				}
			}
			break;
		 
		case 65681:
			this.activity.finish();
			break;
		}
	} 
}
