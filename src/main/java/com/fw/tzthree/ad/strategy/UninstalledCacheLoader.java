/*
 * Cache loader whose cached ads are the stored custom ads whose package the repository does not
 * report as installed. Installed apps are filtered out again on every load, so the list shrinks as
 * apps get installed. An empty result sends the base class on to a network request. Saving
 * responses and every other step are the base class's behaviour.
 */
package com.fw.tzthree.ad.strategy;

import com.fw.tzthree.db.AdRepository;
import com.fw.tzthree.db.dao.AdHinge;
import com.fw.tzthree.model.BusinessDataContext;
import com.fw.tzthree.model.bean.AdInfo;

import java.util.ArrayList;
import java.util.List;

public class UninstalledCacheLoader<T extends AdInfo> extends BaseCacheLoader<T> {

    @Override
    List<T> queryAds(BusinessDataContext<T> businessDataContext, AdHinge hinge) {
        AdRepository<T> dbHelper = businessDataContext.getDbHelper();
        List<T> customAds = dbHelper.listCustomAds();
        List<T> uninstalledAds = new ArrayList<T>();
        // A null or empty custom list gives an empty result, never null, so the base class can
        // read its size.
        if (null != customAds && customAds.size() != 0) {
            for (int i = 0; i < customAds.size(); i++) {
                AdInfo adInfo = customAds.get(i);
                // 检测是否已经安装，使用包名来检测。
                boolean hasInstalled = dbHelper.hasInstalledApp(adInfo.getPackageName());
                if (!hasInstalled) {
                    // 数组中的都是没有安装的应用。
                    uninstalledAds.add(customAds.get(i));
                }
            }
        }

        return uninstalledAds;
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

    @Override
    protected void handleResponse(BusinessDataContext<T> businessDataContext,
            AdRepository<T> dbHelper) {

        super.handleResponse(businessDataContext, dbHelper);
    }
}
