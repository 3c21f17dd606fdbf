/*
 * Closes the wall ad list activity when the view it is attached to is clicked.
 */
package com.fw.tzthree.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	
	final FwWallAdListActivity activity;
	
	CloseClickListener(FwWallAdListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
