/*
 * Opens the installed app named by the detail screen's ad package through its launch intent.
 * Nothing happens when the package has no launch intent, and a failed start is only logged.
 */
package com.fw.tzthree.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

class OpenAppClickListener implements View.OnClickListener {
	final FwAdDetailActivity activity;

	OpenAppClickListener(FwAdDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		PackageManager packageManager = this.activity.getPackageManager();
		Intent intent = new Intent();
		try {
			intent = packageManager
					.getLaunchIntentForPackage(this.activity.adInfo
							.getPackageName());
			if (intent != null)
				this.activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
}
