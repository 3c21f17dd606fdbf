/*
 * Runnable that later starts the banner singleton with a context, handler and container, passing a
 * null listener.
 */
package com.fw.tzthree.core;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

//调用BannerBusiness的start，不带listener
final class BannerLoadTask implements Runnable {
	final Context context;
	final Handler handler;
	final ViewGroup container;

	BannerLoadTask(Context context, Handler handler,
			ViewGroup container) {
		this.context = context;
		this.handler = handler;
		this.container = container;
	}

	@Override
	public void run() {
		BannerBusiness.getInstance().start(
				context, handler, container, null);
	}
}
