package com.calsanix.myinterface;

import android.content.Context;
import android.widget.ImageView;

/**
 * 悬浮按钮：FloatingService 把它加到 WindowManager 上。
 */
public class FloatView extends ImageView {

	public FloatView(Context context) {
		super(context);
	}

}
