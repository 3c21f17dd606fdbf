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
			Context context2, List<View> views) {
		this.adView = adView;
		this.ads = ads;
		this.context = context2;
		this.indicator = indicator;
		this.views = views;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		adView.currentIndex = arg0;
		if (null == ads || ads.size() == 0)
			return;

		currentAd = ads.get(arg0);
		final View view = views.get(arg0);
		view.setClickable(true);
		indicator.setClickable(true);

		adView.intervalMillis = currentAd.getShowTime().intValue() * 1000;
		adView.autoPager.start(adView.intervalMillis);
		adView.autoPager.setInterval(adView.intervalMillis);

		// 如果开关开启，则将indicator的点击转发给当前页面
		if (null != currentAd.getWifiSwitches() && AdSwitchSelector.selectSwitches(context, currentAd).getFullscreenDown().isOn()) {
			indicator.setOnClickListener(new ForwardClickListener(this,view));
		} else {
			indicator.setOnClickListener(null);
		}

		// 上报展示号
		InterstitialBusiness.getInstance().postActionRequest(context,
				currentAd, 3);
	}
}
