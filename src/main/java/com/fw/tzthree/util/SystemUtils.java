package com.fw.tzthree.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * 读取 assets 中的图片并缩放到指定的 dp 尺寸
 */
public final class SystemUtils {

	private SystemUtils() {
	}

	public static Bitmap loadScaledBitmap(Context context, int widthDp, int heightDp, String assetName) {
		Bitmap bitmap = null;
		try {
			InputStream in = context.getAssets().open(assetName);
			try {
				bitmap = BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			ExceptionLogger.log(e);
		}
		if (bitmap == null) {
			return null;
		}
		return DensityUtil.scaleBitmap(bitmap, DensityUtil.dpToPx(context, widthDp),
				DensityUtil.dpToPx(context, heightDp));
	}

	public static Drawable loadScaledDrawable(Context context, int widthDp, int heightDp, String assetName) {
		Bitmap bitmap = loadScaledBitmap(context, widthDp, heightDp, assetName);
		return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
	}
}
