package com.fw.tzthree.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;

import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.loopj.android.image.SmartImageTask;
import com.fw.tzthree.loopj.android.image.WebImage;
import com.fw.tzthree.model.bean.AdInfo;
import com.fw.tzthree.util.TimeUtils;

import java.util.Random;

/**
 * 一个下载任务的进度：通知栏和进度广播
 */
class DownloadProgressCallback implements Runnable {
	final FwDservice service;
	final AdInfo adInfo;
	final int type;
	final Notification notification;
	final SmartImageTask iconTask;
	Bitmap bitmap;
	private volatile int percent = -1;

	DownloadProgressCallback(FwDservice service, AdInfo adInfo, int type, String iconUrl) {
		this.service = service;
		this.adInfo = adInfo;
		this.type = type;
		notification = new Notification(android.R.drawable.stat_sys_download,
				adInfo.getAppName(), TimeUtils.now());
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		run();
		// 图标加载后替换通知图标（下载线程在下载前加载，完成或失败的通知总在其后）
		iconTask = new SmartImageTask(service.getApplicationContext(), new WebImage(iconUrl));
		iconTask.setOnCompleteHandler(new NotificationIconHandler(this));
	}

	int notificationId() {
		return adInfo.getAdId().intValue() + 3038375 + type * 1000;
	}

	/**
	 * 下载线程中调用：百分比变化时发进度广播并更新通知
	 */
	void onProgress(long progress, long total) {
		int current = total > 0 ? (int) (progress * 100 / total) : 0;
		if (current == percent && progress != total) {
			return;
		}
		percent = current;
		Intent intent = new Intent(StringTable.downloadProgressAction);
		intent.putExtra(StringTable.downloadedSizeKey, progress);
		intent.putExtra(StringTable.totalSizeKey, total);
		intent.putExtra("adid", adInfo.getAdId().intValue());
		intent.putExtra(StringTable.adTypeKey, type);
		service.sendBroadcast(intent);
		service.handler.post(this);
	}

	/**
	 * 主线程中更新下载中的通知
	 */
	@Override
	public void run() {
		String text = percent < 0 ? "\u6b63\u5728\u4e0b\u8f7d" : "\u6b63\u5728\u4e0b\u8f7d " + percent + "%";
		notification.setLatestEventInfo(service.getApplicationContext(), adInfo.getAppName(), text, null);
		service.notificationManager.notify(notificationId(), notification);
	}

	/**
	 * 下载完成：点击通知安装
	 */
	void onComplete(Intent installIntent) {
		PendingIntent contentIntent = PendingIntent.getActivity(service.getApplicationContext(),
				new Random().nextInt(1000), installIntent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		notification.icon = android.R.drawable.stat_sys_download_done;
		notification.setLatestEventInfo(service.getApplicationContext(), adInfo.getAppName(),
				"\u4e0b\u8f7d\u5b8c\u6210\uff0c\u70b9\u51fb\u5b89\u88c5", contentIntent);
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		service.notificationManager.notify(notificationId(), notification);
	}
}
