/*
 * Click handler for one interstitial page. It branches on the ad's kind: kind 1 opens the web
 * activity with ad type 3, kind 2 shows an overlay or opens the ad, kind 3 opens the URL. Kind 4
 * and unknown kinds do nothing.
 */
package com.fw.tzthree.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.fw.tzthree.activity.FwWebActivity;
import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.loopj.android.image.SmartImageView;
import com.fw.tzthree.model.bean.TableplaqueAdInfo;
import com.fw.tzthree.util.AdSwitchSelector;
import com.fw.tzthree.util.UrlOpener;
import com.fw.tzthree.widget.MyRelativeLayout;

class TablePlaqueClickListener implements View.OnClickListener {
	final AdView adView;
	final SmartImageView image;
	final TableplaqueAdInfo adInfo;
	final RelativeLayout.LayoutParams params;
	final MyRelativeLayout container;
	final Context context;

	TablePlaqueClickListener(AdView adView, SmartImageView image,
			TableplaqueAdInfo adInfo,
			RelativeLayout.LayoutParams params, MyRelativeLayout container,
			Context context) {
		this.adView = adView;
		this.image = image;
		this.adInfo = adInfo;
		this.params = params;
		this.container = container;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		// Disabling blocks repeated taps. TablePageChangeListener makes the view clickable again
		// when its page is next selected.
		image.setClickable(false);
		if (adInfo.getKind().intValue() == 1) {
			
			// No new-task flag is added here, so adView.context must be able to start activities
			// directly.
			Intent intent = new Intent(adView.context,FwWebActivity.class);
			intent.putExtra(StringTable.adInfoKey, adInfo);
			intent.putExtra(StringTable.adTypeKey, 3);
			adView.context.startActivity(intent);
			
			InterstitialBusiness.getInstance().postActionRequest(
					adView.context, adInfo,
					4);
		} else if (adInfo.getKind().intValue() == 2) {
			// The overlay is shown only when switches exist and the selected click-down switch is
			// off. Otherwise the ad opens immediately.
			if (null != adInfo.getWifiSwitches() && AdSwitchSelector.selectSwitches(adView.context, adInfo).getClickDown().isOff()) {
				RelativeLayout adLayout = adView.buildAdLayout(adView.context,
						adView.autoPager, params, container,
						adInfo);
				// Removing before adding avoids a failure if that same layout instance is already
				// attached.
				container.removeView(adLayout);
				container.addView(adLayout);
				adView.autoPager.restart();
			}
			else
				adView.openAd(adView.context, adInfo);
		} else if (3 == adInfo.getKind().intValue()) {
			// Unlike the other branches, the URL opens with this listener's own context rather
			// than the ad view's context.
			UrlOpener.open(context, adInfo.getUrl());

			InterstitialBusiness.getInstance().postActionRequest(
					adView.context, adInfo,
					4);
		} else if (4 == adInfo.getKind().intValue()) {

		}

	}
}
