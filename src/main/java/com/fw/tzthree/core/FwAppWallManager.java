/*
 * Static entry points that pass initialisation, with or without the sec string, to the
 * AppWallBusiness singleton.
 */
package com.fw.tzthree.core;

import android.content.Context;

public class FwAppWallManager {

    public static void init(Context context) {
        AppWallBusiness.getInstance().init(context);
    }

    public static void init(Context context, String sec) {
        AppWallBusiness.getInstance().init(context, sec);
    }

}
