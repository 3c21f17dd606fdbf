package com.fw.tzthree.core;

class FullScreenTimeoutRunnable implements Runnable {
	final FullScreenView view;

	FullScreenTimeoutRunnable(FullScreenView view) {
		this.view = view;
	}

	@Override
	public void run() {
		// 超时仍未显示图片则放弃
		if (!view.ready && !view.closed) {
			view.closed = true;
			view.dismissWithFailure("加载全屏广告超时");
		}
	}
}
