package com.fw.tzthree.activity;

import android.content.DialogInterface;

import com.fw.tzthree.model.bean.AppWallAdInfo;

class AppDialogInstallListener implements DialogInterface.OnClickListener {
	final FwBoxDActivity activity;
	final AppWallAdInfo appInfo;

	AppDialogInstallListener(FwBoxDActivity activity,
			AppWallAdInfo appInfo) {
		this.activity = activity;
		this.appInfo = appInfo;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		this.activity.launchWebPage(this.appInfo);
	}
}
