/*
 * Callback that scales a downloaded banner image the same way BannerLoadCallback scales the first
 * bitmap, then sets the result on its page's image view. It reads the scaling axis and screen size
 * through the parent callback.
 */
package com.fw.tzthree.core;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.fw.tzthree.loopj.android.image.SmartImageView;
import com.fw.tzthree.util.BitmapCallback;

class ImageSetCallback implements BitmapCallback {
	final BannerLoadCallback parent;
	final SmartImageView imageView;

	ImageSetCallback(BannerLoadCallback loadCallback, SmartImageView image) {
		this.parent = loadCallback;
		this.imageView = image;
	}

	@Override
	public void onBitmapReady(Bitmap bitmap) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Matrix matrix = new Matrix();
		if (parent.scaleByWidth) {
			// Example: a screen width of 720 and an image width of 360 give a uniform factor of 2,
			// so a 360×120 image becomes 720×240.
			float scaleWidth = parent.business.screenWidth / w;
			matrix.postScale(scaleWidth, scaleWidth);
		} else {
			float scaleHeight = parent.business.screenHeight / h;
			matrix.postScale(scaleHeight, scaleHeight);
		}
		// The final argument, true, turns on bilinear filtering, which smooths the scaled image.
		Bitmap bitmapRes = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix,
				true);
		imageView.setImageBitmap(bitmapRes);
	}
}
