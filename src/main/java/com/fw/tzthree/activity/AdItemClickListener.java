/*
 * Handles taps on rows of the wall ad list: the tapped ad is read from the activity's adapter by
 * position, and its kind decides whether a request with action code 4 is posted and its URL opened
 * directly, or a detail screen is started with the ad source, type 5 and the ad itself as extras.
 */
package com.fw.tzthree.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.core.AppWallBusiness;
import com.fw.tzthree.model.bean.AppWallAdInfo;
import com.fw.tzthree.util.UrlOpener;

class AdItemClickListener implements AdapterView.OnItemClickListener {
	
	final FwWallAdListActivity activity;
	
	AdItemClickListener(FwWallAdListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AppWallAdInfo ad = activity.adapter.getAd(position);
		// 类型为3的广告直接打开链接，其余进入详情页
		if (3 == ad.getKind().intValue()) {
			AppWallBusiness.getInstance().postActionRequest(activity, ad, 4);
			UrlOpener.open(activity, ad.getUrl());
		} else {
			Intent intent = new Intent(activity, FwAdDetailActivity.class);
			intent.putExtra(StringTable.adSourceKey, activity.adSource);
			intent.putExtra(StringTable.adTypeKey, 5);
			intent.putExtra(StringTable.adInfoKey, activity.adapter.getAd(position));
			activity.startActivity(intent);
		}
	}
}
