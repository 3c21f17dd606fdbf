package com.fw.tzthree.core;

public interface FwSplashAdListener {

	void onSplashDismiss();

	void onSplashLoadFailed();

	void onSplashPresent();
}
