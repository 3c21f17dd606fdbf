/*
 * Cache loader for app-wall ads that treats the stored list as expired once the first ad's expiry
 * time has passed. An expired list is still delivered, through an ExpiredCallback posted to the
 * context's handler. An empty list is then returned, so the base class goes on to a network
 * request. The no-callback flag keeps the normal callback from firing as well. After a response is
 * saved, each ad's icon is preloaded.
 */
package com.fw.tzthree.ad.strategy;

import com.fw.tzthree.db.AdRepository;
import com.fw.tzthree.db.dao.AdHinge;
import com.fw.tzthree.model.BusinessDataContext;
import com.fw.tzthree.model.bean.AdInfo;
import com.fw.tzthree.model.bean.AppWallAdInfo;
import com.fw.tzthree.model.node.SettingNode;
import com.fw.tzthree.util.DensityUtil;
import com.fw.tzthree.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpiredCacheLoader<T extends AdInfo> extends BaseCacheLoader<T> {

    @Override
    List<T> queryAds(BusinessDataContext<T> businessDataContext, AdHinge hinge) {

        List<T> adInfos = businessDataContext.getDbHelper().listAppWallAds();

        // The callback receives this copy, so clearing adInfos below leaves the posted list
        // intact.
        List<T> adInTime = new ArrayList<T>();
        adInTime.addAll(adInfos);
        if (null != adInTime && adInTime.size() != 0) {
            AdInfo appWallAdInfo = adInTime.get(0);
            // Only the first ad's expiry is checked; for example, expires 1000 and now 1000 give
            // 0, which already counts as expired.
            long sinceExpiry = TimeUtils.now() - appWallAdInfo.getExpires();
            // 缓存已过期时，直接回调缓存数据，并返回空列表。
            if (sinceExpiry >= 0) {
                businessDataContext.getHandler().post(
                        new ExpiredCallback(this, adInTime, businessDataContext));
                businessDataContext.setNoNeedCallback(true);
                adInfos.clear();
            }
        }
        return adInfos;
    }

    @Override
    public void beforeLoad(BusinessDataContext<T> businessDataContext) {
        super.beforeLoad(businessDataContext);
    }

    @Override
    protected void prepareLoad(BusinessDataContext<T> businessDataContext, AdRepository<T> dbHelper) {

    }

    @Override
    public void afterLoad(BusinessDataContext<T> businessDataContext) {
        super.afterLoad(businessDataContext);
    }

    /**
     * 保存缓存后，预加载广告图标。
     */
    @Override
    protected void handleResponse(BusinessDataContext<T> businessDataContext,
            AdRepository<T> dbHelper) {

        super.handleResponse(businessDataContext, dbHelper);

        // Stops when the response has no ad node or no list; the base save has already run by
        // then.
        if (null == businessDataContext.getResponseData().getAd()) {
            return;
        }
        List<T> ads = businessDataContext.getResponseData().getAd().getAdList();
        if (null == ads) {
            return;
        }
        SettingNode setting = businessDataContext.getResponseData().getSetting();
        for (T adInfo : ads) {
           AppWallAdInfo appWallAdInfo = (AppWallAdInfo) adInfo;
            // Each ad is cast to AppWallAdInfo, and its icon path is appended to the resource
            // address from the response settings before being preloaded.
            String icon = setting.getResourcesAddr() + appWallAdInfo.getIcon();
            DensityUtil.preloadImage(businessDataContext.getContext(), icon, null);
        }
    }
}
