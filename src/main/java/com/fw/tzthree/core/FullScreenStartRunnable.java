package com.fw.tzthree.core;

/**
 * 不显示倒计时：展示showTime秒后关闭
 */
class FullScreenStartRunnable implements Runnable {
	final FullScreenView view;

	FullScreenStartRunnable(FullScreenView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.scheduleClose(view.showTime);
	}
}
