/*
 * Static entry points for custom ads that pass on to the CustomBusiness singleton for setup and
 * for fetching the ad list.
 */
package com.fw.tzthree.core;

import android.content.Context;

public class FwCustomManager {

    public static void init(Context context) {
        CustomBusiness.getInstance().init(context);
    }

    public static void init(Context context, String sec) {
        CustomBusiness.getInstance().init(context, sec);
    }



    /**
     * 获取自定义广告
     *
     * @param context  上下文
     * @param listener 请求回调
     */
    public static void getAdList(Context context, FwCustomRequestListener listener) {
        // The listener is stored on the shared singleton, so a second call before the first
        // answers replaces it, and both results reach the newer listener.
        CustomBusiness.getInstance().getAdList(context, listener);
    }

}
