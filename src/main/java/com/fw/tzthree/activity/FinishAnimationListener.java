/*
 * Animation listener that finishes FwBoxDActivity when the animation ends, so the activity closes
 * only after it has played; start and repeat are ignored.
 */
package com.fw.tzthree.activity;

import android.view.animation.Animation;

class FinishAnimationListener implements Animation.AnimationListener {
	final FwBoxDActivity activity;

	FinishAnimationListener(FwBoxDActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.finish();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
