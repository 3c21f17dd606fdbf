package com.fw.tzthree.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * 检查应用清单是否声明了 SDK 需要的权限和组件，缺少时记录错误
 */
public class ManifestChecker {

	private static final String TAG = "FwSdk";

	private final Context context;

	public ManifestChecker(Context context) {
		this.context = context;
	}

	public boolean checkPermission(String permission) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
					PackageManager.GET_PERMISSIONS);
			if (info.requestedPermissions != null) {
				for (String requested : info.requestedPermissions) {
					if (permission.equals(requested)) {
						return true;
					}
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			ExceptionLogger.log(e);
		}
		Log.e(TAG, "missing permission " + permission + " in AndroidManifest.xml");
		return false;
	}

	public boolean checkActivity(String className) {
		try {
			context.getPackageManager().getActivityInfo(new ComponentName(context, className), 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "missing activity " + className + " in AndroidManifest.xml");
			return false;
		}
	}
}
