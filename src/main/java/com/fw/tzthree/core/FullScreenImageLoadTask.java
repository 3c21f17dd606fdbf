package com.fw.tzthree.core;

import android.os.Handler;

import com.fw.tzthree.loopj.android.image.SmartImageTask;
import com.fw.tzthree.loopj.android.image.WebImage;

/**
 * 在工作线程中下载全屏广告图片，结果交给view.completeHandler
 */
class FullScreenImageLoadTask implements Runnable {
	final FullScreenView view;
	final Handler handler;

	FullScreenImageLoadTask(FullScreenView view, Handler handler) {
		this.view = view;
		this.handler = handler;
	}

	@Override
	public void run() {
		if (view.adInfo == null) {
			view.closed = true;
			handler.post(new FullScreenFailureRunnable(view, "没有全屏广告"));
			return;
		}
		view.setting = FullScreenBusiness.getInstance().getSetting(view.getContext(), 6);
		String baseUrl = view.setting == null ? "" : view.setting.getResourcesAddr();
		SmartImageTask task = new SmartImageTask(view.getContext(),
				new WebImage(baseUrl + view.adInfo.getFullScreenImg()));
		task.setOnCompleteHandler(view.completeHandler);
		view.imageTask = task;
		task.run();
	}
}
