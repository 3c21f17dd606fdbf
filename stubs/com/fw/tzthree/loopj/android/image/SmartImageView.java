// A small stand-in for the loopj android-smart-image-view library.
package com.fw.tzthree.loopj.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SmartImageView extends ImageView {
	private static final ExecutorService threadPool = Executors.newFixedThreadPool(4);

	private SmartImageTask currentTask;

	public SmartImageView(Context context) {
		super(context);
	}

	public void setImageUrl(String url) {
		setImageUrl(url, null);
	}

	public void setImageUrl(String url, final SmartImageTask.OnCompleteListener completeListener) {
		if (currentTask != null) {
			currentTask.cancel();
		}
		currentTask = new SmartImageTask(getContext(), new WebImage(url));
		currentTask.setOnCompleteHandler(new SmartImageTask.OnCompleteHandler() {
			@Override
			public void onComplete(Bitmap bitmap) {
				if (bitmap != null) {
					setImageBitmap(bitmap);
				}
				if (completeListener != null) {
					completeListener.onComplete();
				}
			}
		});
		threadPool.execute(currentTask);
	}
}
