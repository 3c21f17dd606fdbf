package com.fw.tzthree.core;

/**
 * 每秒递减一次倒计时，到0时关闭
 */
class FullScreenCountdownRunnable implements Runnable {
	final FullScreenView view;

	FullScreenCountdownRunnable(FullScreenView view) {
		this.view = view;
	}

	@Override
	public void run() {
		if (view.closed) {
			return;
		}
		// 对话框打开时暂停倒计时
		if (!view.dialogShown) {
			view.showTime--;
		}
		if (view.showTime <= 0) {
			view.closed = true;
			view.dismissWithSuccess("倒计时结束");
			return;
		}
		view.updateCountdownText();
		view.scheduleCountdown(1L);
	}
}
