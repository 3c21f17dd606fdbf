package com.fw.tzthree.core;

import android.content.DialogInterface;

class DownloadConfirmListener implements DialogInterface.OnClickListener {
	final FullScreenView view;

	DownloadConfirmListener(FullScreenView view) {
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		view.dialogShown = false;
		dialog.dismiss();
		view.reportClick();
		view.startDownload();
	}
}
