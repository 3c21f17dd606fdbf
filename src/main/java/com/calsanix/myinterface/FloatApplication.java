package com.calsanix.myinterface;

import android.view.WindowManager;

public class FloatApplication {
	private static WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();

	public static WindowManager.LayoutParams getWindowParams() {
		return windowParams;
	}

}
