package com.fw.tzthree.core;

class FullScreenFailureRunnable implements Runnable {
	final FullScreenView view;
	final String msg;

	FullScreenFailureRunnable(FullScreenView view, String msg) {
		this.view = view;
		this.msg = msg;
	}

	@Override
	public void run() {
		view.dismissWithFailure(msg);
	}
}
