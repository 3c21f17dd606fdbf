package com.fw.tzthree.util;

import android.graphics.Bitmap;

/**
 * 图片加载完成的回调，在主线程调用
 */
public interface BitmapCallback {

	void onBitmapReady(Bitmap bitmap);

	/**
	 * 图片下载或解码失败，默认不处理
	 */
	default void onBitmapFailed() {
	}
}
