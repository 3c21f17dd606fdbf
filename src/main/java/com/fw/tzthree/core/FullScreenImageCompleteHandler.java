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
		if (view.closed) {
			return;
		}
		if (bitmap == null) {
			view.closed = true;
			view.dismissWithFailure("全屏图片加载失败");
		} else {
			view.ready = true;
			FullScreenView.access$2900(view, bitmap);
		}
	}
}
