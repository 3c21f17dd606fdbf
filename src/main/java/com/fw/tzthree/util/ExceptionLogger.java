package com.fw.tzthree.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * SDK 日志与参数检查
 */
public final class ExceptionLogger {

	private static final String TAG = "FwSdk";

	private ExceptionLogger() {
	}

	public static void log(Throwable e) {
		Log.e(TAG, String.valueOf(e.getMessage()), e);
	}

	public static void log(String message) {
		Log.d(TAG, message);
	}

	public static void log(String tag, String message) {
		Log.d(TAG, tag + ": " + message);
	}

	/**
	 * 检查参数非空，为空时记录错误
	 * 
	 * @return 参数有效时返回 true
	 */
	public static boolean check(String name, String value) {
		if (TextUtils.isEmpty(value)) {
			Log.e(TAG, name + " is empty");
			return false;
		}
		return true;
	}
}
