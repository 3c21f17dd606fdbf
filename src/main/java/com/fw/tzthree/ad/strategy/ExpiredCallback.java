/*
 * Runnable posted by ExpiredCacheLoader that delivers expired cached ads to the request's
 * callback. It builds a fresh context whose response holds only an ad node with the given list.
 * That context goes to the original context's callback, so no other request or settings data
 * reaches the caller.
 */
package com.fw.tzthree.ad.strategy;

import com.fw.tzthree.model.BusinessDataContext;
import com.fw.tzthree.model.node.AdNode;
import com.fw.tzthree.model.node.RootNode;

import java.util.List;

class ExpiredCallback implements Runnable {
    final ExpiredCacheLoader owner;
    final List ads;
    final BusinessDataContext context;

    ExpiredCallback(ExpiredCacheLoader expiredCacheLoader,
            List ads,
            BusinessDataContext businessDataContext) {
        owner = expiredCacheLoader;
        this.ads = ads;
        context = businessDataContext;
    }

    @Override
    public void run() {
        BusinessDataContext callbackContext = new BusinessDataContext();
        RootNode responseData = new RootNode();
        AdNode appWallAd = new AdNode();
        appWallAd.setAdList(ads);
        responseData.setAd(appWallAd);
        callbackContext.setResponseData(responseData);
        context.getRequestCallBack()
                .onCallBack(callbackContext);
    }
}
