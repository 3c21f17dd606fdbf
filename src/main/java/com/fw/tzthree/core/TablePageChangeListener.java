/*
 * Page-change listener for the interstitial pager. On each selection it records the index on the
 * ad view and re-enables clicks on the selected page and the indicator. It also resets the cycle
 * interval from the ad's show time, decides whether indicator taps forward to the page, and
 * reports action 3.
 */
package com.fw.tzthree.core;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.fw.tzthree.model.bean.TableplaqueAdInfo;
import com.fw.tzthree.util.AdSwitchSelector;
import android.support.v4.view.ViewPager;

import java.util.List;

class TablePageChangeListener implements ViewPager.OnPageChangeListener {
	final AdView adView;
	private Context context;
	LinearLayout indicator;
	private List<TableplaqueAdInfo> ads;
	private TableplaqueAdInfo currentAd;
	private List<View> views;

	public TablePageChangeListener(AdView adView,
			List<TableplaqueAdInfo> ads, LinearLayout indicator,
			Context context, List<View> views) {
		this.adView = adView;
		this.ads = ads;
		this.context = context;
		this.indicator = indicator;
		this.views = views;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// The index is recorded before the empty check, so AdCloseListener stores the latest
		// position even when there are no ads.
		adView.currentIndex = position;
		if (null == ads || ads.size() == 0)
			return;

		currentAd = ads.get(position);
		// views and ads are indexed by the same position, so both lists must match in size and
		// order.
		final View view = views.get(position);
		view.setClickable(true);
		indicator.setClickable(true);

		// Example: a show time of 8 seconds gives an 8000 ms interval before the next page.
		adView.intervalMillis = currentAd.getShowTime().intValue() * 1000;
		adView.autoPager.start(adView.intervalMillis);
		adView.autoPager.setInterval(adView.intervalMillis);

		// 如果开关开启，则将indicator的点击转发给当前页面
		if (null != currentAd.getWifiSwitches() && AdSwitchSelector.selectSwitches(context, currentAd).getFullscreenDown().isOn()) {
			indicator.setOnClickListener(new ForwardClickListener(this,view));
		} else {
			// Clearing the listener stops a forwarder set for an earlier page from firing on this
			// page.
			indicator.setOnClickListener(null);
		}

		// 上报展示号
		InterstitialBusiness.getInstance().postActionRequest(context,
				currentAd, 3);
	}
}
