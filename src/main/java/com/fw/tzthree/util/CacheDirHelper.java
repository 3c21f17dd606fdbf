package com.fw.tzthree.util;

import android.content.Context;

import java.io.File;

public final class CacheDirHelper {

	private CacheDirHelper() {
	}

	/**
	 * 图片缓存目录
	 */
	public static File getCacheDir(Context context) {
		File dir = new File(context.getCacheDir(), "fwimages");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}
}
