package com.fw.tzthree.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.fw.tzthree.activity.FwBoxDActivity;
import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.util.DensityUtil;
import com.fw.tzthree.util.PrefsUtils;

/**
 * 盒子的桌面快捷方式
 */
public class ShortcutManager {

	private static ShortcutManager instance;

	private ShortcutManager() {
	}

	public static synchronized ShortcutManager getInstance() {
		if (instance == null) {
			instance = new ShortcutManager();
		}
		return instance;
	}

	/**
	 * 延时创建名为name的快捷方式，打开FwBoxDActivity
	 */
	public void scheduleDelayedShortcut(final Context context, final String name, long delayMillis) {
		PrefsUtils.putString(context, StringTable.SHORTCUT_PREFS_NAME, StringTable.SHORTCUT_PREFS_FILE,
				StringTable.KEY_SHORTCUT_NAME, name);
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				installShortcut(context, name);
			}
		}, delayMillis);
	}

	/**
	 * 网络变化后在后台静默刷新盒子广告
	 */
	public void scheduleAdCheck(final Handler handler, final Context context) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				BoxBusiness.getInstance().start(context, handler, null, true);
			}
		});
	}

	public String getShortcutName(Context context) {
		return PrefsUtils.getString(context, StringTable.SHORTCUT_PREFS_NAME, StringTable.SHORTCUT_PREFS_FILE,
				StringTable.KEY_SHORTCUT_NAME, "");
	}

	void installShortcut(Context context, String name) {
		Intent launchIntent = new Intent(context, FwBoxDActivity.class);
		launchIntent.setAction(Intent.ACTION_MAIN);
		launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		// 以应用图标作为快捷方式图标
		int size = DensityUtil.dpToPx(context, 48);
		Bitmap icon = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Drawable drawable = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
		drawable.setBounds(0, 0, size, size);
		drawable.draw(new Canvas(icon));

		Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
		shortcut.putExtra("duplicate", false);
		context.sendBroadcast(shortcut);
	}
}
