// A small stand-in for the loopj android-smart-image-view library.
package com.fw.tzthree.loopj.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class SmartImageTask implements Runnable {
	private static final int BITMAP_READY = 0;

	private final Context context;
	private final WebImage image;
	private OnCompleteHandler onCompleteHandler;
	private volatile boolean cancelled;

	public SmartImageTask(Context context, WebImage image) {
		this.context = context;
		this.image = image;
	}

	@Override
	public void run() {
		Bitmap bitmap = image.getBitmap(context);
		if (!cancelled && onCompleteHandler != null) {
			onCompleteHandler.sendMessage(onCompleteHandler.obtainMessage(BITMAP_READY, bitmap));
		}
	}

	public void setOnCompleteHandler(OnCompleteHandler handler) {
		this.onCompleteHandler = handler;
	}

	public void cancel() {
		cancelled = true;
	}

	/**
	 * 在主线程上收到图片（失败时为null）
	 */
	public static class OnCompleteHandler extends Handler {
		public OnCompleteHandler() {
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			onComplete((Bitmap) msg.obj);
		}

		public void onComplete(Bitmap bitmap) {
		}
	}

	public abstract static class OnCompleteListener {
		public abstract void onComplete();
	}
}
