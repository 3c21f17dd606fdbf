/*
 * Dialog button handler that cancels the dialog and then asks FwBoxDActivity to launch the web
 * page for the ad it holds.
 */
package com.fw.tzthree.activity;

import android.content.DialogInterface;

import com.fw.tzthree.model.bean.AppWallAdInfo;

class AppDialogWebPageListener implements DialogInterface.OnClickListener {
	final FwBoxDActivity activity;
	final AppWallAdInfo appInfo;

	AppDialogWebPageListener(FwBoxDActivity activity,
			AppWallAdInfo appInfo) {
		this.activity = activity;
		this.appInfo = appInfo;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		this.activity.launchWebPage(this.appInfo);
	}
}
