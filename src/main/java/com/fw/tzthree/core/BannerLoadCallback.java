/*
 * Bitmap callback that builds the whole banner once a bitmap arrives. It scales that bitmap to fit
 * the screen and uses the result to size the pager and its container. It then creates one page per
 * ad: a web view for kind 4, a lazily loaded image for any other kind. Next it attaches the
 * adapter and the page listener, starts cycling, and chooses a start page from the index saved
 * last time. Finally it swaps the built container into the business container.
 */
package com.fw.tzthree.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fw.tzthree.activity.JsInterface;
import com.fw.tzthree.pager.ViewPagerAdapter;
import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.loopj.android.image.SmartImageView;
import com.fw.tzthree.model.BusinessDataContext;
import com.fw.tzthree.model.bean.BannerAdInfo;
import com.fw.tzthree.util.BitmapCallback;
import com.fw.tzthree.util.CacheDirHelper;
import com.fw.tzthree.util.DensityUtil;
import com.fw.tzthree.widget.MyRelativeLayout;
import com.fw.tzthree.widget.ProgressWebView;

import java.util.ArrayList;
import java.util.List;

class BannerLoadCallback implements BitmapCallback {
	final BannerBusiness business;
	/**
	 * True scales by screen width, false by screen height. The scale is uniform, so the aspect
	 * ratio is kept either way.
	 */
	final boolean scaleByWidth;
	final BusinessDataContext dataContext;
	/**
	 * Raw list whose elements are cast to BannerAdInfo. It must be non-empty, because the first
	 * element is read without a check.
	 */
	final List ads;
	/**
	 * Converts pixel sizes into density-independent sizes for web page URLs.
	 */
	final float density;
	final String baseUrl;

	BannerLoadCallback(BannerBusiness business, boolean scaleByWidth,
			BusinessDataContext dataContext, List ads, float density,
			String baseUrl) {
		this.business = business;
		this.scaleByWidth = scaleByWidth;
		this.dataContext = dataContext;
		this.ads = ads;
		this.density = density;
		this.baseUrl = baseUrl;
	}

	@Override
	public void onBitmapReady(Bitmap bitmap) {
		int w = bitmap.getWidth();

		int h = bitmap.getHeight();
		Matrix matrix = new Matrix();
		if (scaleByWidth) {
			// Example: a screen width of 1080 and a bitmap width of 540 give a factor of 2, so the
			// scaled bitmap is twice the original size in both dimensions.
			float scaleWidth = business.screenWidth / w;
			matrix.postScale(scaleWidth, scaleWidth);
		} else {
			float scaleHeight = business.screenHeight / h;
			matrix.postScale(scaleHeight, scaleHeight);
		}
		Bitmap bitmapRes = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix,
				true);
		int bitmapResWidth = bitmapRes.getWidth();
		int bitmapResHeight = bitmapRes.getHeight();

		// The scaled bitmap's size becomes the one set of layout params shared by the pager, the
		// container and every page.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				bitmapResWidth, bitmapResHeight);
		business.pager.setLayoutParams(params);// pagerview的宽高与图片大小相同
		MyRelativeLayout controlContainer = new MyRelativeLayout(
				dataContext.getContext());
		controlContainer.setLayoutParams(params);// 无缝滚动与pagerview的宽高与图片大小相同
		controlContainer.setAutoScrollViewPager(business.pager);
		controlContainer.setLayoutParams(params);
		controlContainer.addView(business.pager);

		// 为每条广告创建页面视图
		List<View> imageList = new ArrayList<View>();
		int len = ads.size();
		for (int i = 0; i < len; i++) {
			final BannerAdInfo adInfo = (BannerAdInfo) ads.get(i);
			// Kind 4 ads become web pages that get a JavaScript bridge. Every other kind becomes
			// an image page.
			if (4 == adInfo.getKind().intValue()) {
				ProgressWebView webView = new ProgressWebView(
						dataContext.getContext());
				webView.setLayoutParams(params);

				webView.addJavascriptInterface(new JsInterface<BannerAdInfo>(
						dataContext.getContext(), adInfo, BannerBusiness
								.getInstance()), StringTable.jsInterfaceName);
				// Sizes are passed in dp. Example: a 1080×360 px bitmap at density 3 appends
				// "?w=360.0&h=120.0", because dividing by the float density yields floats.
				webView.loadUrl(adInfo.getUrl() + "?w="
						+ (bitmapResWidth / density) + "&h="
						+ (bitmapResHeight / density));

				imageList.add(webView);
			} else {
				SmartImageView image = new SmartImageView(
						dataContext.getContext());
				image.setLayoutParams(params);
				image.setAdjustViewBounds(true);
				image.setScaleType(ImageView.ScaleType.FIT_XY);

				// Element [1] of the resolved cache path is appended to the business base URL to
				// fetch the image. ImageSetCallback scales the image the same way once it loads.
				String filepath = DensityUtil.resolveCachePath(
						CacheDirHelper.getCacheDir(dataContext.getContext()),
						adInfo.getBannerImg())[1];

				DensityUtil.loadBitmap(dataContext.getContext(),
						business.baseUrl + filepath, new ImageSetCallback(this,
								image));

				image.setOnClickListener(new BannerItemClickListener(this,
						image, adInfo, params, controlContainer));
				imageList.add(image);
			}
		}

		business.adapter = new ViewPagerAdapter(imageList);
		business.pager.setAdapter(business.adapter);
		business.pager
				.setOnPageChangeListener(new BannerPageChangeListener(business,
						dataContext.getContext(), ads, baseUrl));

		// The first ad's show time, in seconds, sets the initial cycle interval. Example: 5
		// becomes 5000 ms. If the show time is null, the existing interval is kept.
		BannerAdInfo firstItem = (BannerAdInfo) ads.get(0);
		if (null != firstItem && null != firstItem.getShowTime()) {
			business.intervalMillis = firstItem.getShowTime().intValue() * 1000;
		}
		business.pager.setCycle(true); // 设置循环
		business.pager.start(business.intervalMillis);
		business.pager.setInterval(business.intervalMillis);

		// 读取上次展示的广告索引index，计算本次的起始索引
		SharedPreferences prefs = dataContext.getContext()
				.getSharedPreferences(
						StringTable.prefsName,
						Context.MODE_PRIVATE);
		// 100 is the default when nothing has been stored yet.
		business.currentIndex = prefs.getInt(
				StringTable.bannerIndexKey,
				100);
		// The page after the saved one is shown, wrapping to 0. Example with 3 ads: saved 0 gives
		// 1, and saved 2 gives 0. With nothing saved, 100 + 1 ≥ 3 also gives 0. The second branch
		// covers lists longer than 101 ads.
		if (business.currentIndex + 1 >= ads.size())
			business.currentIndex = 0;
		else if (business.currentIndex == 100)
			business.currentIndex = 0;
		else
			business.currentIndex = business.currentIndex + 1;

		business.pager.setCurrentItem(business.currentIndex);

		// 保存当前的广告索引index
		dataContext
				.getContext()
				.getSharedPreferences(
						StringTable.prefsName,
						Context.MODE_PRIVATE)
				.edit()
				.putInt(StringTable.bannerIndexKey,
						business.currentIndex)
				.commit();

		// Old content is cleared so that only the newly built banner remains in the container.
		business.container.removeAllViews();
		business.container.addView(controlContainer);
	}
}
