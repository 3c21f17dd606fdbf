package com.fw.tzthree.core;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fw.tzthree.activity.FwWebActivity;
import com.fw.tzthree.ad.strategy.BannerCacheLoader;
import com.fw.tzthree.chain.HandlerChain;
import com.fw.tzthree.db.dao.Setting;
import com.fw.tzthree.model.BusinessDataContext;
import com.fw.tzthree.model.bean.BannerAdInfo;
import com.fw.tzthree.model.node.AdNode;
import com.fw.tzthree.pager.ViewPagerAdapter;
import com.fw.tzthree.util.AdOpener;
import com.fw.tzthree.util.CacheDirHelper;
import com.fw.tzthree.util.DensityUtil;
import com.fw.tzthree.util.ManifestChecker;
import com.fw.tzthree.util.ResourceStrings;
import com.fw.tzthree.widget.AutoScrollViewPager;

import java.util.List;

/**
 * 横幅广告（类型2）：广告图片在容器中自动轮播
 */
public class BannerBusiness extends AdBusiness<BannerAdInfo> {

	private static volatile BannerBusiness instance;
	AutoScrollViewPager pager;
	ViewPagerAdapter adapter;
	ViewGroup container;
	String baseUrl;
	float screenWidth;
	float screenHeight;
	long intervalMillis = 5000;
	int currentIndex;
	long retryDelay = 5 * 60 * 1000L;// 重新请求广告的间隔

	private BannerBusiness() {
	}

	public static BannerBusiness getInstance() {
		if (instance == null) {
			synchronized (BannerBusiness.class) {
				if (instance == null) {
					instance = new BannerBusiness();
				}
			}
		}
		return instance;
	}

	@Override
	protected void configure(ManifestChecker manifestChecker) {
		manifestChecker.checkActivity(FwWebActivity.class.getName());
	}

	@Override
	void onRequestFailed(BusinessDataContext<BannerAdInfo> dataContext) {
	}

	/**
	 * 加载首条广告图片，按图片大小建立轮播视图（BannerLoadCallback）
	 */
	@Override
	void onRequestSuccess(BusinessDataContext<BannerAdInfo> dataContext, List<BannerAdInfo> ads) {
		Context context = dataContext.getContext();
		Setting setting = getSetting(context, getAdType());
		baseUrl = null == setting ? "" : setting.getResourcesAddr();
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		pager = new AutoScrollViewPager(context);
		String path = DensityUtil.resolveCachePath(CacheDirHelper.getCacheDir(context),
				ads.get(0).getBannerImg())[1];
		DensityUtil.loadBitmap(context, baseUrl + path, new BannerLoadCallback(this,
				screenWidth <= screenHeight, dataContext, ads, dm.density, baseUrl));
	}

	@SuppressWarnings("rawtypes")
	@Override
	public HandlerChain addFilterPipelineNode(HandlerChain filterChain, BusinessDataContext dataContext) {
		return filterChain.addHandler(new BannerCacheLoader<BannerAdInfo>());
	}

	@Override
	public int getAdType() {
		return 2;
	}

	public void start(Context context, Handler handler, ViewGroup container, FwBannerListener listener) {
		this.container = container;
		requestAdList(context, handler, listener);
	}

	public void requestAdList(Context context, Handler handler, CallbackListener listener) {
		AdNode<BannerAdInfo> node = new AdNode<BannerAdInfo>();
		node.setAdType(getAdType());
		node.setCategory(0);
		requestAdList(context, node, handler, listener);
	}

	/**
	 * 下载广告应用并上报点击
	 */
	void openAd(Context context, BannerAdInfo adInfo) {
		AdOpener.openAd(context, adInfo, getAdType(), 1);
		postActionRequest(context, adInfo, 4);
	}

	/**
	 * 下载确认层：下载或关闭
	 */
	RelativeLayout buildAdLayout(Context context, AutoScrollViewPager pager,
			RelativeLayout.LayoutParams params, RelativeLayout container, BannerAdInfo adInfo) {
		RelativeLayout adLayout = new RelativeLayout(context);
		adLayout.setLayoutParams(new RelativeLayout.LayoutParams(params.width, params.height));
		adLayout.setBackgroundColor(Color.argb(180, 0, 0, 0));
		adLayout.setClickable(true);

		TextView message = new TextView(context);
		RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		messageParams.addRule(RelativeLayout.CENTER_VERTICAL);
		messageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		message.setLayoutParams(messageParams);
		message.setText(ResourceStrings.startDownloadText + adInfo.getAppName());
		message.setTextColor(Color.WHITE);
		adLayout.addView(message);

		LinearLayout buttons = new LinearLayout(context);
		RelativeLayout.LayoutParams buttonsParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		buttonsParams.addRule(RelativeLayout.CENTER_VERTICAL);
		buttonsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		buttons.setLayoutParams(buttonsParams);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		Button jump = new Button(context);
		jump.setText(ResourceStrings.okayText);
		jump.setOnClickListener(new BannerJumpClickListener(this, pager, container, adLayout, context, adInfo));
		Button close = new Button(context);
		close.setText(ResourceStrings.cancelText);
		close.setOnClickListener(new BannerCloseClickListener(this, pager, container, adLayout, context, adInfo));
		buttons.addView(jump);
		buttons.addView(close);
		adLayout.addView(buttons);
		return adLayout;
	}
}
