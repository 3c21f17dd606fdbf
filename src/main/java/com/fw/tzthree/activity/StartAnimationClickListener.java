/*
 * On click, plays the activity's animation on its ad container, doing nothing while either is
 * still null.
 */
package com.fw.tzthree.activity;

import android.view.View;

class StartAnimationClickListener implements View.OnClickListener {
	final FwBoxDActivity activity;

	StartAnimationClickListener(FwBoxDActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.animation != null && activity.adContainer != null) {
			activity.adContainer.startAnimation(activity.animation);
		}
	}
}
