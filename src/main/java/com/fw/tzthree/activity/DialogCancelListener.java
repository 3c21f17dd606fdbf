/*
 * Dialog button handler that only cancels the dialog it belongs to; the activity is left
 * untouched.
 */
package com.fw.tzthree.activity;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
	final FwBoxDActivity activity;

	DialogCancelListener(FwBoxDActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
