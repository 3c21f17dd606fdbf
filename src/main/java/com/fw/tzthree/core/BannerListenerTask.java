/*
 * Runnable that holds the context, handler, container and listener, and later starts the banner
 * singleton with them. This lets the start be queued instead of called directly.
 */
package com.fw.tzthree.core;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

//调用BannerBusiness的start，并传入listener
final class BannerListenerTask implements Runnable {
	final Context context;
	final Handler handler;
	final ViewGroup container;
	final FwBannerListener listener;

	BannerListenerTask(Context context, Handler handler,
			ViewGroup container, FwBannerListener listener) {
		this.context = context;
		this.handler = handler;
		this.container = container;
		this.listener = listener;
	}

	@Override
	public void run() {
		BannerBusiness.getInstance().start(
				context, handler, container, listener);
	}
}
