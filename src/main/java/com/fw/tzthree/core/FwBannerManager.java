/*
 * Static entry points for banner ads. init passes on to the BannerBusiness singleton, and
 * loadBannerAD queues a banner task on the shared TaskExecutor with the target ViewGroup,
 * optionally with a listener.
 */
package com.fw.tzthree.core;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.fw.tzthree.chain.executor.TaskExecutor;

public class FwBannerManager {

    public static void init(Context context) {
        BannerBusiness.getInstance().init(context);
    }

    public static void init(Context context, String sec) {
        BannerBusiness.getInstance().init(context, sec);
    }

    public static void loadBannerAD(Context context, ViewGroup viewGroup) {
        // Made on the calling thread, so loadBannerAD must be called from a thread with a Looper,
        // such as the main thread.
        Handler handler = new Handler();
        TaskExecutor.getInstance().execute(new BannerLoadTask(context, handler, viewGroup));
    }

    public static void loadBannerAD(Context context, ViewGroup viewGroup, FwBannerListener listener) {
        Handler handler = new Handler();
        TaskExecutor.getInstance().execute(new BannerListenerTask(context, handler, viewGroup, listener));
    }

}
