/*
 * Close handler for the interstitial pager overlay. It stops auto-scrolling, detaches the overlay,
 * and reports action code 4 through the interstitial business singleton, using the ad view's
 * context. It mirrors the banner close handler.
 */
package com.fw.tzthree.core;

import android.view.View;
import android.widget.RelativeLayout;

import com.fw.tzthree.model.bean.TableplaqueAdInfo;
import com.fw.tzthree.widget.AutoScrollViewPager;

class PagerCloseClickListener implements View.OnClickListener {
    final AdView adView;
    final AutoScrollViewPager pager;
    final RelativeLayout parentLayout;
    final RelativeLayout adLayout;
    final TableplaqueAdInfo adInfo;

    PagerCloseClickListener(AdView adView,
            AutoScrollViewPager autoScrollViewPager,
            RelativeLayout ownerContainer, RelativeLayout adLayout,
            TableplaqueAdInfo adInfo) {
        this.adView = adView;
        this.pager = autoScrollViewPager;
        this.parentLayout = ownerContainer;
        this.adLayout = adLayout;
        this.adInfo = adInfo;
    }

    @Override
    public void onClick(View v) {
        pager.stop();
        parentLayout.removeView(adLayout);
        InterstitialBusiness.getInstance().postActionRequest(
                adView.context, adInfo,
                4);
    }
}
