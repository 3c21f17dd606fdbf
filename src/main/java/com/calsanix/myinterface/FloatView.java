package com.calsanix.myinterface;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 悬浮按钮：FloatingService 把它加到 WindowManager 上，图片作底，上面写字。
 */
public class FloatView extends TextView {

	public FloatView(Context context) {
		super(context);
		setText("推荐");
		setTextColor(Color.WHITE);
		// 悬浮窗口按像素定宽高，字也按像素
		setTextSize(TypedValue.COMPLEX_UNIT_PX, 16);
		setGravity(Gravity.CENTER);
	}

	public void setImageBitmap(Bitmap bitmap) {
		setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
	}

}
