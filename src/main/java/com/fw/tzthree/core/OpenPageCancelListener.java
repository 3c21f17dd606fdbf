package com.fw.tzthree.core;

import android.content.DialogInterface;

class OpenPageCancelListener implements DialogInterface.OnClickListener {
	final FullScreenView view;

	OpenPageCancelListener(FullScreenView view) {
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		view.dialogShown = false;
		dialog.dismiss();
	}
}
