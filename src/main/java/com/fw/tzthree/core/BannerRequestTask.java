/*
 * Runnable that has the banner business reload its ad list, using the page listener's context, the
 * supplied handler and a null callback.
 */
package com.fw.tzthree.core;

import android.os.Handler;

class BannerRequestTask implements Runnable {
	final BannerPageChangeListener owner;
	final Handler handler;

	BannerRequestTask(BannerPageChangeListener listener,Handler handler) {
		owner = listener;
		this.handler = handler;
	}

	@Override
	public void run() {
		owner.owner.requestAdList(owner.context, handler, null);
	}
}
