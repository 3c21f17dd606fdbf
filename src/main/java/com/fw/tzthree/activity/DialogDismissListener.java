/*
 * Dialog button handler that just cancels its dialog, whichever button was pressed; the activity
 * is not touched.
 */
package com.fw.tzthree.activity;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
	final FwBoxDActivity activity;

	DialogDismissListener(FwBoxDActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
