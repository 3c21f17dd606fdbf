package com.fw.tzthree.core;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fw.tzthree.activity.JsInterface;
import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.db.dao.Setting;
import com.fw.tzthree.loopj.android.image.SmartImageView;
import com.fw.tzthree.model.bean.TableplaqueAdInfo;
import com.fw.tzthree.pager.ViewPagerAdapter;
import com.fw.tzthree.util.AdOpener;
import com.fw.tzthree.util.ResourceStrings;
import com.fw.tzthree.widget.AutoScrollViewPager;
import com.fw.tzthree.widget.MyRelativeLayout;
import com.fw.tzthree.widget.ProgressWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * 插屏广告视图：居中的自动翻页广告，带关闭按钮
 */
public class AdView extends RelativeLayout {
	final Context context;
	final ActionCallback callback;
	int currentIndex;
	long intervalMillis = 5000;
	AutoScrollViewPager autoPager;

	public AdView(Context context, List<TableplaqueAdInfo> ads, ActionCallback callback) {
		super(context);
		this.context = context;
		this.callback = callback;

		// 铺满屏幕的底层，开关打开时点击转发给当前广告
		LinearLayout indicator = new LinearLayout(context);
		indicator.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		indicator.setClickable(false);
		addView(indicator);

		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int width = Math.min(dm.widthPixels, dm.heightPixels) * 5 / 6;
		int height = width * 5 / 6;
		LayoutParams params = new LayoutParams(width, height);

		MyRelativeLayout container = new MyRelativeLayout(context);
		LayoutParams containerParams = new LayoutParams(width, height);
		containerParams.addRule(CENTER_IN_PARENT);
		container.setLayoutParams(containerParams);
		autoPager = new AutoScrollViewPager(context);
		autoPager.setLayoutParams(params);
		container.setAutoScrollViewPager(autoPager);
		container.addView(autoPager);

		Setting setting = InterstitialBusiness.getInstance().getSetting(context, 3);
		String baseUrl = setting == null ? "" : setting.getResourcesAddr();
		List<View> views = new ArrayList<View>();
		for (TableplaqueAdInfo adInfo : ads) {
			if (4 == adInfo.getKind().intValue()) {
				ProgressWebView webView = new ProgressWebView(context);
				webView.setLayoutParams(params);
				webView.addJavascriptInterface(new JsInterface<>(context, adInfo,
						InterstitialBusiness.getInstance()), StringTable.jsInterfaceName);
				webView.loadUrl(adInfo.getUrl());
				views.add(webView);
			} else {
				SmartImageView image = new SmartImageView(context);
				image.setLayoutParams(params);
				image.setScaleType(ImageView.ScaleType.FIT_XY);
				image.setVisibility(View.INVISIBLE);
				image.setImageUrl(baseUrl + adInfo.getTablePlaqueImg(), new ImageReadyListener(this, image));
				image.setOnClickListener(new TablePlaqueClickListener(this, image, adInfo, params, container, context));
				views.add(image);
			}
		}

		TextView closeView = new TextView(context);
		int closeSize = (int) (30 * dm.density);
		LayoutParams closeParams = new LayoutParams(closeSize, closeSize);
		closeParams.addRule(ALIGN_PARENT_TOP);
		closeParams.addRule(ALIGN_PARENT_RIGHT);
		closeView.setLayoutParams(closeParams);
		closeView.setText("×");
		closeView.setTextSize(20);
		closeView.setTextColor(Color.WHITE);
		closeView.setGravity(Gravity.CENTER);
		closeView.setBackgroundColor(Color.argb(120, 0, 0, 0));
		closeView.setOnClickListener(new AdCloseListener(this));
		container.addView(closeView);
		addView(container);

		TablePageChangeListener pageListener = new TablePageChangeListener(this, ads, indicator, context, views);
		autoPager.setAdapter(new ViewPagerAdapter(views));
		autoPager.setOnPageChangeListener(pageListener);
		autoPager.setCycle(true);

		// 从上次关闭时展示的下一条广告开始
		int lastIndex = context.getSharedPreferences(StringTable.prefsName, Context.MODE_PRIVATE)
				.getInt(StringTable.plaqueIndexKey, -1);
		currentIndex = lastIndex + 1 >= ads.size() ? 0 : lastIndex + 1;
		if (currentIndex == 0) {
			pageListener.onPageSelected(0);
		} else {
			autoPager.setCurrentItem(currentIndex);
		}
	}

	/**
	 * 下载确认层：下载或关闭
	 */
	RelativeLayout buildAdLayout(Context context, AutoScrollViewPager pager,
			LayoutParams params, RelativeLayout container, TableplaqueAdInfo adInfo) {
		RelativeLayout adLayout = new RelativeLayout(context);
		adLayout.setLayoutParams(new LayoutParams(params.width, params.height));
		adLayout.setBackgroundColor(Color.argb(180, 0, 0, 0));
		adLayout.setClickable(true);

		TextView message = new TextView(context);
		LayoutParams messageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		messageParams.addRule(CENTER_IN_PARENT);
		message.setLayoutParams(messageParams);
		message.setText(ResourceStrings.startDownloadText + adInfo.getAppName());
		message.setTextColor(Color.WHITE);
		message.setTextSize(18);
		adLayout.addView(message);

		LinearLayout buttons = new LinearLayout(context);
		LayoutParams buttonsParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		buttonsParams.addRule(ALIGN_PARENT_BOTTOM);
		buttons.setLayoutParams(buttonsParams);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		Button jump = new Button(context);
		jump.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
		jump.setText(ResourceStrings.okayText);
		jump.setOnClickListener(new PagerJumpClickListener(this, pager, container, adLayout, adInfo));
		Button close = new Button(context);
		close.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
		close.setText(ResourceStrings.cancelText);
		close.setOnClickListener(new PagerCloseClickListener(this, pager, container, adLayout, adInfo));
		buttons.addView(jump);
		buttons.addView(close);
		adLayout.addView(buttons);
		return adLayout;
	}

	/**
	 * 下载广告应用并上报点击
	 */
	void openAd(Context context, TableplaqueAdInfo adInfo) {
		AdOpener.openAd(context, adInfo, 3, 1);
		InterstitialBusiness.getInstance().postActionRequest(context, adInfo, 4);
	}
}
