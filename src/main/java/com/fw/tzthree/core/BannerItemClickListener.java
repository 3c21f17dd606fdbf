/*
 * Click handler for one banner page. It picks a behaviour from the ad's kind: kind 1 opens the
 * in-app web activity, kind 2 shows an overlay or opens the ad, and kind 3 hands the URL to
 * UrlOpener. Any other kind does nothing.
 */
package com.fw.tzthree.core;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.fw.tzthree.activity.FwWebActivity;
import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.loopj.android.image.SmartImageView;
import com.fw.tzthree.model.bean.BannerAdInfo;
import com.fw.tzthree.util.AdSwitchSelector;
import com.fw.tzthree.util.UrlOpener;
import com.fw.tzthree.widget.MyRelativeLayout;

class BannerItemClickListener implements View.OnClickListener {
	final BannerLoadCallback parent;
	final SmartImageView imageView;
	final BannerAdInfo adInfo;
	final RelativeLayout.LayoutParams params;
	final MyRelativeLayout layout;

	BannerItemClickListener(final BannerLoadCallback parent,
			SmartImageView image, BannerAdInfo adInfo,
			RelativeLayout.LayoutParams params, MyRelativeLayout layout) {
		this.parent = parent;
		this.imageView = image;
		this.adInfo = adInfo;
		this.params = params;
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		// The page stops taking clicks, which blocks repeated taps. BannerPageChangeListener makes
		// every pager child clickable again on the next page change.
		imageView.setClickable(false);
		if (adInfo.getKind().intValue() == 1) {
			Intent intent = new Intent(parent.dataContext.getContext(),
					FwWebActivity.class);
			intent.putExtra(StringTable.adInfoKey, adInfo);
			intent.putExtra(StringTable.adTypeKey, parent
					.business.getAdType());
			// The context may not be an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK to
			// start an activity from a non-Activity context.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			parent.dataContext.getContext().startActivity(intent);

			parent.business.postActionRequest(
					parent.dataContext.getContext(), adInfo,
					4);
		} else if (adInfo.getKind().intValue() == 2) {
			// The overlay path is taken only when the ad has wifi switches and the selected
			// switch's click-down state is off. A null switch set skips straight to openAd.
			if (null != adInfo.getWifiSwitches() && 
					AdSwitchSelector
					.selectSwitches(parent.dataContext.getContext(), adInfo).getClickDown().isOff()) {
				RelativeLayout adLayout = parent.business.buildAdLayout(
						parent.dataContext.getContext(),
						parent.business.pager,
						params, layout, adInfo);
				// Removing the layout first keeps addView from failing if that same layout is
				// already a child of this container.
				layout.removeView(adLayout);
				layout.addView(adLayout);
				// Scrolling resumes once the overlay is shown.
				parent.business.pager.restart();
			} else
				parent.business.openAd(
						parent.dataContext.getContext(), adInfo);
		} else if (3 == adInfo.getKind().intValue()) {

			UrlOpener.open(parent.dataContext.getContext(),
					adInfo.getUrl());

			parent.business.postActionRequest(
					parent.dataContext.getContext(), adInfo,
					4);
		}
	}
}
