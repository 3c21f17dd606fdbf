package com.fw.tzthree.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fw.tzthree.activity.FwAdDetailActivity;
import com.fw.tzthree.activity.FwWallAdListActivity;
import com.fw.tzthree.ad.strategy.CountCacheLoader;
import com.fw.tzthree.ad.strategy.ExpiredCacheLoader;
import com.fw.tzthree.chain.HandlerChain;
import com.fw.tzthree.model.BusinessDataContext;
import com.fw.tzthree.model.bean.AppWallAdInfo;
import com.fw.tzthree.model.node.AdNode;
import com.fw.tzthree.util.ManifestChecker;

import java.util.Iterator;
import java.util.List;

/**
 * 应用墙广告（类型5）：分类0为广告墙列表，1为推荐应用，2为盒子。
 */
public class AppWallBusiness extends AdBusiness<AppWallAdInfo> {

	private static volatile AppWallBusiness instance;

	protected AppWallBusiness() {
	}

	public static AppWallBusiness getInstance() {
		if (instance == null) {
			synchronized (AppWallBusiness.class) {
				if (instance == null) {
					instance = new AppWallBusiness();
				}
			}
		}
		return instance;
	}

	@Override
	protected void configure(ManifestChecker manifestChecker) {
		manifestChecker.checkActivity(FwWallAdListActivity.class.getName());
		manifestChecker.checkActivity(FwAdDetailActivity.class.getName());
	}

	@Override
	void onRequestFailed(BusinessDataContext<AppWallAdInfo> dataContext) {
	}

	@Override
	void onRequestSuccess(BusinessDataContext<AppWallAdInfo> dataContext, List<AppWallAdInfo> data) {
	}

	/**
	 * 盒子整体缓存，过期时先回调旧数据；广告墙按已显示条数分页读取缓存。
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public HandlerChain addFilterPipelineNode(HandlerChain filterChain, BusinessDataContext dataContext) {
		if (Integer.valueOf(2).equals(dataContext.getRequestData().getAd().getCategory())) {
			return filterChain.addHandler(new ExpiredCacheLoader<AppWallAdInfo>());
		}
		return filterChain.addHandler(new CountCacheLoader<AppWallAdInfo>());
	}

	@Override
	public int getAdType() {
		return 5;
	}

	/**
	 * 同步取广告墙列表（在后台线程调用）
	 * 
	 * @param notNeedCache 为true时不读缓存
	 * @param count 已显示的条数
	 */
	public List<AppWallAdInfo> getAdList(Context context, boolean notNeedCache, int count) {
		return loadAds(context, 0, notNeedCache, count);
	}

	public List<AppWallAdInfo> getAdPage(Context context, int count) {
		return getAdList(context, false, count);
	}

	/**
	 * 同步取推荐应用，去掉当前广告本身
	 */
	public List<AppWallAdInfo> getAppWallAds(Context context, boolean notNeedCache, int adId) {
		List<AppWallAdInfo> ads = loadAds(context, 1, notNeedCache, 0);
		if (null != ads) {
			Iterator<AppWallAdInfo> iterator = ads.iterator();
			while (iterator.hasNext()) {
				AppWallAdInfo adInfo = iterator.next();
				if (null != adInfo.getAdId() && adInfo.getAdId().intValue() == adId) {
					iterator.remove();
				}
			}
		}
		return ads;
	}

	private List<AppWallAdInfo> loadAds(Context context, int category, boolean notNeedCache, int count) {
		AdNode<AppWallAdInfo> node = new AdNode<AppWallAdInfo>();
		node.setAdType(getAdType());
		node.setCategory(category);
		node.setCount(count);
		BusinessDataContext<AppWallAdInfo> dataContext = createDataContext(context, node,
				new Handler(Looper.getMainLooper()), null);
		dataContext.setNotNeedCache(notNeedCache);
		runChain(dataContext);
		return getAdList(dataContext);
	}
}
