/*
 * Static entry points for box ads. init passes on to the BoxBusiness singleton, and createShortcut
 * schedules a delayed shortcut through ShortcutManager and records a shortcut flag in preferences.
 */
package com.fw.tzthree.core;

import android.content.Context;

import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.util.PrefsUtils;

public class FwBoxManager {

    public static void createShortcut(Context context, String sec, long delayMillis, boolean localVer) {
        ShortcutManager.getInstance().scheduleDelayedShortcut(context, sec, delayMillis);
        // localVer true stores the flag-on value, and false stores an empty string, clearing any
        // earlier flag.
        if (localVer) {
            PrefsUtils.putString(context, StringTable.SHORTCUT_PREFS_NAME, StringTable.SHORTCUT_PREFS_FILE, StringTable.KEY_SHORTCUT_FLAG, StringTable.SHORTCUT_FLAG_ON);
        } else {
            PrefsUtils.putString(context, StringTable.SHORTCUT_PREFS_NAME, StringTable.SHORTCUT_PREFS_FILE, StringTable.KEY_SHORTCUT_FLAG, "");
        }
    }

    public static void init(Context context) {
        BoxBusiness.getInstance().init(context);
    }

    public static void init(Context context, String sec) {
        BoxBusiness.getInstance().init(context, sec);
    }

}
