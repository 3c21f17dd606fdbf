/*
 * Fetches a further page of wall ads, starting at the given offset, off the UI thread, then
 * appends it to the activity's adapter back on the UI thread. It first clears the activity's
 * loading flag, and a null or empty page ends paging by removing the list footer and clearing
 * canLoadMore.
 */
package com.fw.tzthree.activity;

import android.os.AsyncTask;

import com.fw.tzthree.core.AppWallBusiness;
import com.fw.tzthree.model.bean.AppWallAdInfo;

import java.util.List;

class AdPageLoadTask extends AsyncTask<Void, Void, List<AppWallAdInfo>> {
	
	final int offset;
	final FwWallAdListActivity activity;

	AdPageLoadTask(FwWallAdListActivity activity, int offset) {
		this.activity = activity;
		this.offset = offset;
	}

	@Override
	protected List<AppWallAdInfo> doInBackground(Void... params) {
		return fetchPage(params);
	}

	protected List<AppWallAdInfo> fetchPage(Void... params) {
		return AppWallBusiness.getInstance().getAdPage(activity.appContext, offset);
	}
	
	@Override
	protected void onPostExecute(List<AppWallAdInfo> ads) {
		showPage(ads);
	}
	
	protected void showPage(List<AppWallAdInfo> ads) {
		activity.isLoading = false;
		if (ads == null || ads.isEmpty()) {
			activity.listView.removeFooterView(activity.footerView);
			activity.canLoadMore = false;
		} else {
			activity.adapter.addAds(ads);
			activity.adapter.notifyDataSetChanged();
			// The footer also goes when the list holds 10 or fewer ads after adding, e.g. 4 added
			// to 5 gives 9; canLoadMore is left unchanged in that case.
			if (activity.adapter.getCount() <= 10) {
				activity.listView.removeFooterView(activity.footerView);
			}
		}
		super.onPostExecute(ads);
	}
}
