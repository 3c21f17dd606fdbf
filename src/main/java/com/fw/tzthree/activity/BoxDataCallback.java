/*
 * Receives the result of an ad request for the box screen: success stores the ad list on the
 * activity and builds its content from it, while failure closes the activity.
 */
package com.fw.tzthree.activity;

import com.fw.tzthree.core.AppWallAdCallback;
import com.fw.tzthree.model.BusinessDataContext;
import com.fw.tzthree.model.bean.AppWallAdInfo;

import java.util.List;

class BoxDataCallback implements AppWallAdCallback {
	
	final FwBoxDActivity activity;

	BoxDataCallback(FwBoxDActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BusinessDataContext<AppWallAdInfo> bdc, List<AppWallAdInfo> ads) {
		this.activity.ads = ads;
		this.activity.buildContentView();
	}

	@Override
	public void onFailure(BusinessDataContext<AppWallAdInfo> bdc) {
		this.activity.finish();
	}
}
