/*
 * Decides, before any network call, whether an ad request can be answered from the local database,
 * and stores fresh server ads after a response. beforeLoad looks up the stored pointer (hinge) for
 * the request's ad type and key. With no pointer it resets lastAdId to 0 and gathers device data.
 * With a pointer it asks the subclass's queryAds for cached ads; if there are any, it builds the
 * response from them and marks the context as having cache, and otherwise it copies the pointer's
 * lastAdId into the request. handleResponse later replaces or appends the stored ads for that type
 * and key.
 */
package com.fw.tzthree.ad.strategy;

import android.os.SystemClock;

import com.fw.tzthree.db.AdRepository;
import com.fw.tzthree.db.dao.AdHinge;
import com.fw.tzthree.db.dao.DeviceInfo;
import com.fw.tzthree.model.BusinessDataContext;
import com.fw.tzthree.model.bean.AdInfo;
import com.fw.tzthree.model.node.AdNode;
import com.fw.tzthree.model.node.DeviceNode;
import com.fw.tzthree.util.AdInfoMapper;

import java.util.List;

/**
 * 当第x次请求时,如果存在缓存,处理响应的数据为缓存数据。否则,刷新数据库的指针变量。
 */
public abstract class BaseCacheLoader<T extends AdInfo> extends AbstractDbHandler<T> {

    /**
     * Pointer found by the most recent beforeLoad on this loader instance; it is not reset when a
     * request skips the cache.
     */
    protected AdHinge hinge;

    /**
     * 没有缓存时，从数据库指针取出lastAdId放入请求数据。
     */
    private void refreshHinge(BusinessDataContext<T> businessDataContext,
            AdRepository<T> dbHelper) {

        // Reached only when a pointer exists but queryAds returned nothing, so the context is
        // marked as having no cache before the request is filled.
        businessDataContext.setHasCache(false);
        int adType = businessDataContext.getAdType();
        AdHinge hinge;
        // The pointer key depends on ad type: type 3 uses the request's show style, type 6 always
        // uses 0, and every other type uses the category. beforeLoad uses the same rule, so both
        // lookups find the same row.
        if (3 == adType) {
            hinge = dbHelper
                    .findAdHinge(businessDataContext.getAdType(),
                            businessDataContext.getRequestData().getAd().getShowStyle().intValue());
        } else if (6 == adType) {
            hinge = dbHelper.findAdHinge(businessDataContext.getAdType(), 0);
        } else {
            hinge = dbHelper
                    .findAdHinge(businessDataContext.getAdType(),
                            businessDataContext.getRequestData().getAd().getCategory().intValue());
        }
        // beforeLoad calls this only after the same lookup has already returned a pointer.
        businessDataContext.getRequestData().getAd().setLastAdId(hinge.getLastAdId());
        this.attachRequestData(businessDataContext, dbHelper);
    }

    /**
     * 确保设备信息存在。IMEI为空时轮询设备信息，三次都失败则设置中断标识。
     * 
     * @param businessDataContext
     * @param dbHelper
     */
    private void ensureDeviceInfo(BusinessDataContext<T> businessDataContext,
            AdRepository<T> dbHelper) {
        // 将ad的lastAdId置为0。
        businessDataContext.getRequestData().getAd().setLastAdId(0);
        /*
         * 尝试三次获取设备信息。
         */
        DeviceInfo deviceInfo = dbHelper.loadDeviceInfo();
        // A null device row, a null IMEI and an empty IMEI all count as missing.
        if (null == deviceInfo || null == deviceInfo.getImei() || deviceInfo.getImei().equals("")) {
            // Retries at most three more times, two seconds apart, blocking the calling thread for
            // up to six seconds.
            for (int i = 0; i < 3; i++) {
                SystemClock.sleep(2 * 1000L);
                deviceInfo = dbHelper.loadDeviceInfo();
                if (null != deviceInfo
                        && !(null == deviceInfo.getImei() || "".equals(deviceInfo.getImei()))) {
                    break;
                }
                // Set only when the third retry also fails; the interrupt flag then makes the
                // cipher, gzip and HTTP steps skip this request.
                if (i == 2) {
                    businessDataContext.setInterrupt(true);
                }
            }
        }
        // 如果状态为中断模式，则不需要执行下面的操作。
        if (!businessDataContext.isInterrupt()) {
            // The device node combines the stored device row with the installed-app list from the
            // repository.
            DeviceNode node = AdInfoMapper.toDeviceNodeWithApps(deviceInfo,
                    dbHelper.listInstalledAppMaps());
            businessDataContext.getRequestData().setDevice(node);
        }
    }

    /**
     * Subclasses return the cached ads to serve; an empty list means no usable cache and leads to
     * a pointer refresh instead of a cached response.
     */
    abstract List<T> queryAds(BusinessDataContext<T> businessDataContext, AdHinge hinge);

    /**
     * 根据首条广告更新指针并保存。
     */
    protected void updateHinge(AdRepository<T> dbHelper, AdHinge hinge, int lastId, T firstAdInfo) {
        // Once the pointer is over, only adId moves forward; isOver and lastAdId are left as they
        // are.
        if (hinge.getIsOver()) {
            hinge.setAdId(firstAdInfo.getAdId());
            dbHelper.saveAdHinge(hinge);
        } else {
            // Compares the first ad's id, not its adId, with lastId. Example: with lastId 42, a
            // first ad whose id is 42 marks the pointer over; any other id clears the flag.
            if (firstAdInfo.getId().longValue() == lastId) {
                hinge.setIsOver(true);
            } else {
                hinge.setIsOver(false);
            }
            hinge.setAdId(firstAdInfo.getAdId());
            hinge.setLastAdId(firstAdInfo.getAdId());
            dbHelper.saveAdHinge(hinge);
        }
    }

    /**
     * 查找缓存：不存在指针时准备设备信息；存在指针且有缓存数据时，以缓存数据构造响应数据；
     * 没有缓存数据且未中断时，将指针中的lastAdId放入请求数据。
     */
    @Override
    public void beforeLoad(BusinessDataContext<T> businessDataContext) {

        // When the context needs no cache, the whole lookup is skipped and the hinge field keeps
        // whatever value the previous request left.
        if (!businessDataContext.isNotNeedCache()) {

            AdRepository<T> dbHelper = businessDataContext.getDbHelper();

            int adType = businessDataContext.getAdType();
            if (3 == adType) {
                hinge = dbHelper.findAdHinge(businessDataContext.getAdType(),
                        businessDataContext.getRequestData().getAd().getShowStyle().intValue());
            } else if (6 == adType) {
                hinge = dbHelper.findAdHinge(businessDataContext.getAdType(), 0);
            } else {
                hinge = dbHelper.findAdHinge(businessDataContext.getAdType(),
                        businessDataContext.getRequestData().getAd().getCategory().intValue());
            }
            if (hinge == null) {
                // 当前不存在指针，需要准备设备信息。
                this.ensureDeviceInfo(businessDataContext, dbHelper);
            } else {
                List<T> lstAds = queryAds(businessDataContext, hinge);

                // 找出缓存，存入上下文对象。
                if (lstAds.size() != 0) {
                    // 首先标记为本次处理包含缓存信息
                    businessDataContext.setHasCache(true);
                    // Type 3 copies the show style and types 5 and 6 copy the category; for any
                    // other type the node has neither set.
                    AdNode adData = new AdNode<T>();
                    if (3 == businessDataContext.getAdType()) {
                        // 显示样式
                        adData.setShowStyle(businessDataContext.getRequestData().getAd()
                                .getShowStyle());
                    } else if (5 == businessDataContext.getAdType()) {
                        // 广告分类
                        adData.setCategory(businessDataContext.getRequestData().getAd()
                                .getCategory());
                    } else if (6 == businessDataContext.getAdType()) {
                        adData.setCategory(businessDataContext.getRequestData().getAd()
                                .getCategory());
                    }

                    adData.setAdList(lstAds);
                    // The request object itself becomes the response, with its ad node replaced by
                    // the cached list, so request and response are one object from here on.
                    businessDataContext.setResponseData(businessDataContext.getRequestData());
                    businessDataContext.getResponseData().setAd(adData);
                } else {
                    // 如果为中断模式，就不需要再去请求服务器。
                    if (!businessDataContext.isInterrupt()) {
                        this.refreshHinge(businessDataContext, dbHelper);
                    }
                }
            }
        }
    }

    @Override
    public void afterLoad(BusinessDataContext<T> businessDataContext) {
        super.afterLoad(businessDataContext);
    }

    @Override
    protected void handleResponse(BusinessDataContext<T> businessDataContext,
            AdRepository<T> dbHelper) {

        // 对缓存数据的保存
        if (null != businessDataContext.getResponseData().getAd()) {
            List<T> ads = businessDataContext.getResponseData().getAd().getAdList();
            if (null != ads && ads.size() != 0) {
                // Category is the storage key except for ad type 3, where the show style is used
                // instead, matching the pointer lookup rule.
                int category = businessDataContext.getResponseData().getAd().getCategory();
                if (3 == businessDataContext.getResponseData()
                        .getAd().getAdType().intValue()) {
                    // 图片轮播按样式类型区分广告
                    category = businessDataContext.getResponseData().getAd().getShowStyle();
                }
                // When count is 0, the stored ads for this type and key are cleared first, so the
                // response replaces them; with any other count the new ads are added to those
                // already stored.
                if (businessDataContext.getCount() == 0) {
                    dbHelper.clearAdsByType(businessDataContext.getAdType(), category);
                }
                dbHelper.saveAdsByType(ads, businessDataContext.getAdType(), category);
            }
        }
    }
}
