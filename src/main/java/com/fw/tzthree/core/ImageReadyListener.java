/*
 * Completion listener for an image load. When the load finishes, it makes an INVISIBLE image view
 * visible. A view that is GONE or already visible is left unchanged.
 */
package com.fw.tzthree.core;

import android.view.View;
import android.widget.ImageView;

import com.fw.tzthree.loopj.android.image.SmartImageTask;

class ImageReadyListener extends SmartImageTask.OnCompleteListener {
	final AdView adView;
	final ImageView imageView;

	ImageReadyListener(AdView adView, ImageView imageView) {
		this.adView = adView;
		this.imageView = imageView;
	}

	@Override
	public void onComplete() {
		if (imageView.getVisibility() == View.INVISIBLE) {
			imageView.setVisibility(View.VISIBLE);
		}

	}
}
