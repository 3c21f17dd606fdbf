package com.fw.tzthree.ad.strategy;

import com.fw.tzthree.db.AdRepository;
import com.fw.tzthree.db.dao.AdHinge;
import com.fw.tzthree.model.BusinessDataContext;
import com.fw.tzthree.model.bean.AdInfo;
import com.fw.tzthree.util.PackageUtil;
import com.fw.tzthree.util.TimeUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 逐条轮播缓存广告（全屏、插屏），跳过已过期和应用已安装的广告；服务器返回的广告同样去掉已安装的。
 */
public class PackageCheckAdStrategy<T extends AdInfo> extends BaseCacheLoader<T> {

	/**
	 * 从指针所指广告的下一条开始查找，找到后更新指针。
	 */
	@Override
	List<T> queryAds(BusinessDataContext<T> businessDataContext, AdHinge hinge) {
		AdRepository<T> dbHelper = businessDataContext.getDbHelper();
		int adType = businessDataContext.getAdType();
		List<T> ads = new ArrayList<T>();
		int count = dbHelper.countAds(adType);
		T current = dbHelper.findAdByCategory(adType, hinge.getAdId(), hinge.getCategory().intValue());
		int start = null == current ? 0 : current.getId().intValue();
		for (int i = 0; i < count; i++) {
			int id = (start + i) % count + 1;
			T ad = dbHelper.findAdById(adType, id);
			if (null == ad || (null != ad.getExpires() && TimeUtils.now() - ad.getExpires() >= 0)
					|| PackageUtil.isInstalled(businessDataContext.getContext(), ad.getPackageName())) {
				continue;
			}
			updateHinge(dbHelper, hinge, count, ad);
			ads.add(ad);
			break;
		}
		return ads;
	}

	@Override
	protected void prepareLoad(BusinessDataContext<T> businessDataContext, AdRepository<T> dbHelper) {

	}

	@Override
	protected void handleResponse(BusinessDataContext<T> businessDataContext,
			AdRepository<T> dbHelper) {
		super.handleResponse(businessDataContext, dbHelper);
		if (null == businessDataContext.getResponseData().getAd()) {
			return;
		}
		List<T> ads = businessDataContext.getResponseData().getAd().getAdList();
		if (null == ads) {
			return;
		}
		Iterator<T> iterator = ads.iterator();
		while (iterator.hasNext()) {
			if (PackageUtil.isInstalled(businessDataContext.getContext(), iterator.next().getPackageName())) {
				iterator.remove();
			}
		}
	}
}
