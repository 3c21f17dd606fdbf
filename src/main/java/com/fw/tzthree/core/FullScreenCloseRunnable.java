package com.fw.tzthree.core;

class FullScreenCloseRunnable implements Runnable {
	final FullScreenView view;
	final int seconds;

	FullScreenCloseRunnable(FullScreenView view, int seconds) {
		this.view = view;
		this.seconds = seconds;
	}

	@Override
	public void run() {
		if (view.closed) {
			return;
		}
		// 对话框打开时稍后再关
		if (view.dialogShown) {
			view.scheduleClose(1);
			return;
		}
		view.closed = true;
		view.dismissWithSuccess("展示" + seconds + "秒后关闭");
	}
}
