/*
 * Page-change listener for the banner pager. On each selection it resets the cycle interval from
 * the selected ad's show time, reports action 3, and makes pages clickable again. It also saves
 * the position and, with a growing delay, asks the business to reload the ad list.
 */
package com.fw.tzthree.core;

import android.content.Context;
import android.os.Handler;

import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.model.bean.BannerAdInfo;
import com.fw.tzthree.chain.executor.TaskExecutor;
import com.fw.tzthree.util.TimeUtils;
import android.support.v4.view.ViewPager;

import java.util.List;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

    Context context;
    private List<BannerAdInfo> ads;
    private BannerAdInfo currentAd;
    long createdTime;
    final BannerBusiness owner;
    

    public BannerPageChangeListener(BannerBusiness source, Context context,
            List<BannerAdInfo> ads, String baseUrl) {
        
        this.owner = source;
        this.ads = ads;
        this.context = context;
        // Refresh delays are measured from this moment. It is never reset afterwards.
        createdTime = TimeUtils.now();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        if (null != ads && ads.size() != 0) {
            // Positions are assumed to index the ads list directly, so the pager must hold exactly
            // one page per ad in the same order.
            currentAd = ads.get(position);

            owner.intervalMillis = (currentAd.getShowTime().intValue() * 1000);

            owner.pager.start(owner.intervalMillis);
            owner.pager.setInterval(owner.intervalMillis);
            // 上报计数
            owner.postActionRequest(context, currentAd,
                    3);
            // 点击后停用的广告图片在翻页后恢复点击
            for (int i = 0; i < owner.pager.getChildCount(); i++) {
                // Every child is restored, not just the selected one, because any page may have
                // been disabled by an earlier click.
                owner.pager.getChildAt(i).setClickable(true);
            }
        }

        // 将last展示的广告坐标index存储在shareperference中
        context.getSharedPreferences(
                StringTable.prefsName,
                Context.MODE_PRIVATE).edit()
                .putInt(StringTable.bannerIndexKey, position)
                .commit();

        // 距创建超过retryDelay时重新请求广告数据
        if (TimeUtils.now() - createdTime >= owner.retryDelay) {
            // Because createdTime stays fixed, a starting delay D triggers reloads at elapsed
            // times D, 2D, 4D, and so on.
            owner.retryDelay += owner.retryDelay; // doubly delayed

            // A Handler built with no arguments binds to the current thread's Looper. This is the
            // UI thread, where the pager delivers page selections.
            Handler handler = new Handler();
            TaskExecutor.getInstance().execute(
            		new BannerRequestTask(this,handler));
        }
    }
}
