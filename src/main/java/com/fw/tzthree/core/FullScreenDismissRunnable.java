package com.fw.tzthree.core;

class FullScreenDismissRunnable implements Runnable {
	final FullScreenView view;

	FullScreenDismissRunnable(FullScreenView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.dismissWithSuccess("关闭全屏广告");
	}
}
