package com.fw.tzthree.core;

/**
 * 显示倒计时，点击倒计时可关闭广告
 */
class FullScreenCountdownStartRunnable implements Runnable {
	final FullScreenView view;

	FullScreenCountdownStartRunnable(FullScreenView view) {
		this.view = view;
	}

	@Override
	public void run() {
		if (view.closed) {
			return;
		}
		view.updateCountdownText();
		if (view.countdownView.getParent() == null) {
			view.addView(view.countdownView);
		}
		view.closeView = view.countdownView;
		view.closeView.setOnClickListener(view);
	}
}
