package com.fw.tzthree.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageUtil {

	private PackageUtil() {
	}

	/**
	 * 应用是否已安装
	 */
	public static boolean isInstalled(Context context, String packageName) {
		if (packageName == null) {
			return false;
		}
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
