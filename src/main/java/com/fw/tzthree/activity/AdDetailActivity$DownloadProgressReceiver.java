package com.fw.tzthree.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fw.tzthree.config.StringTable;

import java.io.File;

public class AdDetailActivity$DownloadProgressReceiver extends BroadcastReceiver {
	final FwAdDetailActivity activity;
	File apkFile;
	
	public AdDetailActivity$DownloadProgressReceiver(FwAdDetailActivity paramActivity,File file) {
		this.activity = paramActivity;
		this.apkFile = file;
	}

	@Override
	public void onReceive(Context paramContext, Intent paramIntent) {

		Bundle localBundle = paramIntent.getExtras();
		long progress = localBundle.getLong(StringTable.downloadedSizeKey);
		long total = localBundle.getLong(StringTable.totalSizeKey);
		int adId = localBundle.getInt("adid");
		int bt = localBundle.getInt(StringTable.businessTypeKey);

		if ((adId != activity.adInfo.getAdId())
				|| (bt != activity.businessType)) {
			return;
		}
		activity.progressBar.setMax(Long.valueOf(total).intValue());
		activity.progressBar.setProgress(Long.valueOf(progress).intValue());

		if (progress == total) {
			activity.progressBar.setVisibility(View.GONE);
			activity.primaryButton.setVisibility(View.VISIBLE);
			activity.highSpeedButton.setVisibility(View.GONE);
			activity.primaryButton.setText("安装");
			activity.primaryButton.setOnClickListener(new DownloadClickListener(this));
			return;
		}

	}
}
