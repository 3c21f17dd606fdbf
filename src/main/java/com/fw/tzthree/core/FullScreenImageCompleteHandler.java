package com.fw.tzthree.core;

import android.graphics.Bitmap;

import com.fw.tzthree.loopj.android.image.SmartImageTask;

class FullScreenImageCompleteHandler extends SmartImageTask.OnCompleteHandler {
	final FullScreenView view;

	FullScreenImageCompleteHandler(FullScreenView view) {
		this.view = view;
	}

	@Override
	public void onComplete(Bitmap bitmap) {
		new FullScreenBitmapCallback(view).onBitmapReady(bitmap);
	}
}
