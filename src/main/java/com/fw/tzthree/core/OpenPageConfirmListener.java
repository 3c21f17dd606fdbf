package com.fw.tzthree.core;

import android.content.DialogInterface;

class OpenPageConfirmListener implements DialogInterface.OnClickListener {
	final FullScreenView view;

	OpenPageConfirmListener(FullScreenView view) {
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		view.dialogShown = false;
		dialog.dismiss();
		view.openWebPage();
	}
}
