/*
 * Turns download-progress broadcasts into handler messages for FwBoxDActivity. A broadcast is
 * acted on only when its ad type matches BoxBusiness's current one. The message has what 0x10089,
 * the ad id in arg1 and a percentage string in obj.
 */
package com.fw.tzthree.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.core.BoxBusiness;

class DownloadProgressReceiver extends BroadcastReceiver {
	final FwBoxDActivity activity;

	public DownloadProgressReceiver(FwBoxDActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		int type = bundle.getInt(StringTable.adTypeKey);
		if(type == BoxBusiness.getInstance()
				.getAdType()){
			Message msg = activity.handler.obtainMessage(0x10089);
			long progress = bundle.getLong(StringTable.downloadedSizeKey);
			long max = bundle.getLong(StringTable.totalSizeKey);
			msg.arg1 = bundle.getInt("adid");
			// Example: 512 of 2048 gives 25.0, sent as "25%". The cast truncates, so 99.9 becomes
			// "99%". A max of 0 yields Infinity or NaN, which the cast turns into
			// Integer.MAX_VALUE or 0.
			double res = 1.0 * progress / max * 100;
			msg.obj = (int)res + "%";
			activity.handler.sendMessage(msg);
		}
	

	}
}
