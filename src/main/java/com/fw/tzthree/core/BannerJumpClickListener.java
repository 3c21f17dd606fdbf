/*
 * Click handler for the "jump" control on the banner overlay. It stops the pager, removes the
 * overlay, and opens the ad through the business. Unlike the close handler, it posts no action
 * report of its own.
 */
package com.fw.tzthree.core;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.fw.tzthree.model.bean.BannerAdInfo;
import com.fw.tzthree.widget.AutoScrollViewPager;

class BannerJumpClickListener implements View.OnClickListener {
	final BannerBusiness business;
	final AutoScrollViewPager pager;
	final RelativeLayout parentLayout;
	final RelativeLayout adLayout;
	final Context context;
	final BannerAdInfo adInfo;

	BannerJumpClickListener(BannerBusiness business,
			AutoScrollViewPager autoScrollViewPager,
			RelativeLayout ownerContainer, RelativeLayout adLayout,
			Context context, BannerAdInfo adInfo) {
		this.business = business;
		this.pager = autoScrollViewPager;
		this.parentLayout = ownerContainer;
		this.adLayout = adLayout;
		this.context = context;
		this.adInfo = adInfo;
	}

	@Override
	public void onClick(View v) {
		pager.stop();
		parentLayout.removeView(adLayout);
		// The ad is opened only after the overlay is gone, so the overlay is never left covering
		// the banner.
		business.openAd(context, adInfo);
	}
}
