/*
 * Splash ad callbacks for FwSActivity: the activity finishes when the splash is dismissed or fails
 * to load, and presenting needs no action.
 */
package com.fw.tzthree.activity;

import com.fw.tzthree.core.FwSplashAdListener;

class SplashListener implements FwSplashAdListener {
	final FwSActivity activity;

	SplashListener(FwSActivity fwSplashActivity) {
		this.activity = fwSplashActivity;
	}

	@Override
	public void onSplashDismiss() {
		activity.finish();
	}

	@Override
	public void onSplashLoadFailed() {
		activity.finish();
	}

	@Override
	public void onSplashPresent() {

	}

}
