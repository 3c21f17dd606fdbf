/*
 * Fetches the first list of wall ads off the UI thread and replaces the activity's content with
 * either the ad list or an error view. onPreExecute runs on the UI thread before the background
 * fetch, so it shows the loading view, initialises the wall manager and sets appContext, which
 * fetchAds then reads.
 */
package com.fw.tzthree.activity;

import android.os.AsyncTask;

import com.fw.tzthree.core.AppWallBusiness;
import com.fw.tzthree.core.FwAppWallManager;
import com.fw.tzthree.model.bean.AppWallAdInfo;

import java.util.List;

class WallAdListLoadTask extends AsyncTask<Void, Void, List<AppWallAdInfo>> {
	
	final FwWallAdListActivity activity;

	WallAdListLoadTask(FwWallAdListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List<AppWallAdInfo> doInBackground(Void... params) {
		return fetchAds(params);
	}

	protected List<AppWallAdInfo> fetchAds(Void... params) {
		return AppWallBusiness.getInstance().getAdList(activity.appContext, false, 0);
	}
	
	@Override
	protected void onPostExecute(List<AppWallAdInfo> ads) {
		showAds(ads);
	}
	
	protected void showAds(List<AppWallAdInfo> ads) {
		// Null and empty results both count as failure and show the error view.
		if (ads == null || ads.size() == 0) {
			activity.contentLayout.removeAllViews();//先清空之前的布局，避免多个页面叠在一起
			activity.showErrorView();
		}else {
			activity.contentLayout.removeAllViews();//同上
			activity.showAds(ads);
		}
		super.onPostExecute(ads);
	}
	
	@Override
	protected void onPreExecute() {
		activity.showLoadingView();//显示【正在加载】这个标题
		FwAppWallManager.init(activity);
		activity.appContext = activity;
		super.onPreExecute();
	}
}
