package com.fw.tzthree.core;

import android.graphics.Bitmap;

import com.fw.tzthree.util.BitmapCallback;

class FullScreenBitmapCallback implements BitmapCallback {
	final FullScreenView view;

	FullScreenBitmapCallback(FullScreenView view) {
		this.view = view;
	}

	@Override
	public void onBitmapFailed() {
		onBitmapReady(null);
	}

	@Override
	public void onBitmapReady(Bitmap bitmap) {
		if (view.closed) {
			return;
		}
		if (bitmap == null) {
			view.closed = true;
			view.dismissWithFailure("全屏图片加载失败");
		} else {
			view.ready = true;
			view.showBitmap(bitmap);
		}
	}
}
