/*
 * Forwards a click on the interstitial indicator to the current page's view. Indicator clicks are
 * disabled first, so a second tap cannot forward again before the next page is selected.
 */
package com.fw.tzthree.core;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {
	final TablePageChangeListener pageListener;
	final View view;

	ForwardClickListener(TablePageChangeListener pageListener,View view) {
		this.pageListener = pageListener;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		pageListener.indicator.setClickable(false);
		view.performClick();
	}
	
}
