/*
 * Supplies the banner case of the cache loader. Cached ads come from the repository's banner list,
 * and the pointer passed in is not used. Every other step of the load is the base class's
 * behaviour.
 */
package com.fw.tzthree.ad.strategy;

import com.fw.tzthree.db.AdRepository;
import com.fw.tzthree.db.dao.AdHinge;
import com.fw.tzthree.model.BusinessDataContext;
import com.fw.tzthree.model.bean.AdInfo;

import java.util.List;

public class BannerCacheLoader<T extends AdInfo> extends BaseCacheLoader<T> {

    @Override
    List<T> queryAds(BusinessDataContext<T> businessDataContext, AdHinge hinge) {
        return businessDataContext.getDbHelper().listBannerAds();
    }

    @Override
    public void beforeLoad(BusinessDataContext<T> businessDataContext) {
        super.beforeLoad(businessDataContext);
    }


    /**
     * Left empty so a banner load adds no preparation of its own before loading.
     */
    @Override
    protected void prepareLoad(BusinessDataContext<T> businessDataContext, AdRepository<T> dbHelper) {
        

    }

    @Override
    public void afterLoad(BusinessDataContext<T> businessDataContext) {
        super.afterLoad(businessDataContext);
    }

}
