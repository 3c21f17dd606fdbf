/*
 * Finishes the download-complete notification once the app icon fetch ends. It points the
 * notification stored on the downloader's activity at an APK install intent, and swaps in a scaled
 * icon when a bitmap arrived. It then picks sticky or auto-cancel behaviour from the ad switches
 * and posts the notification. The notification, manager and icon bitmap all live on the activity,
 * so the notification must already exist when onComplete runs.
 */
package com.fw.tzthree.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.fw.tzthree.loopj.android.image.SmartImageTask;
import com.fw.tzthree.model.bean.AdSwitches;
import com.fw.tzthree.util.AdSwitchSelector;
import com.fw.tzthree.util.DensityUtil;
import com.fw.tzthree.util.NotificationUtil;

import java.util.Random;

class ApkDownloadCompleteHandler extends SmartImageTask.OnCompleteHandler {
  final InstallClickListener downloader;

  ApkDownloadCompleteHandler(InstallClickListener downloader) {
    this.downloader = downloader;
  }

  @Override
  public void onComplete(Bitmap bitmap) {
    // Viewing the file with the APK MIME type hands it to the package installer. NEW_TASK is
    // required because the intent is launched from a pending intent outside any activity task.
    Intent installApkIntent = new Intent();
    installApkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    installApkIntent.setAction(Intent.ACTION_VIEW);
    installApkIntent.setDataAndType(Uri.fromFile(downloader.apkFile),
        "application/vnd.android.package-archive");
    // The request code is random in 0 to 999, so the pending intents for repeated completions
    // usually stay separate instead of being overwritten through FLAG_UPDATE_CURRENT.
    PendingIntent contentApkIntent = PendingIntent.getActivity(downloader.activity.getApplicationContext(),
                  new Random().nextInt(1000), installApkIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    downloader.activity.notification.setLatestEventInfo(
        downloader.activity.getApplicationContext(), downloader.activity.adInfo.getAppName(),
        "\u4e0b\u8f7d\u5b8c\u6210\uff0c\u70b9\u51fb\u5b89\u88c5", contentApkIntent);
    // 图标加载成功后替换通知图标
    if (null != bitmap) {
      downloader.activity.iconBitmap = bitmap;
      int iconLen = DensityUtil.dpToPx(downloader.activity.getApplicationContext(),
          45.0F);
      downloader.activity.iconBitmap = DensityUtil.scaleBitmap(downloader.activity.iconBitmap,
          iconLen, iconLen);
      NotificationUtil.findImageView(View.inflate(downloader.activity.getApplicationContext(),
          downloader.activity.notification.contentView.getLayoutId(), null));
      downloader.activity.notification.contentView.setImageViewBitmap(android.R.id.icon,
          downloader.activity.iconBitmap);
    }
    downloader.activity.notification.icon = android.R.drawable.stat_sys_download_done;
    // 卸载栏开关打开时通知不可清除，否则点击后自动清除
    AdSwitches adSwitches = AdSwitchSelector.selectSwitches(downloader.activity,
        downloader.activity.adInfo);
    if (null != adSwitches && null != adSwitches.getUninstallBar() && adSwitches
        .getUninstallBar().isOn()) {
      // Flags are assigned, not OR-ed, so any flags set earlier on this notification are dropped.
      downloader.activity.notification.flags = Notification.FLAG_NO_CLEAR;
    } else {
      downloader.activity.notification.flags = Notification.FLAG_AUTO_CANCEL;
    }
    downloader.activity.notificationManager =
                (NotificationManager) downloader.activity.getSystemService(Context.NOTIFICATION_SERVICE);
    // The id is 3038375 + adId + businessType * 1000; adId 12 with businessType 1 gives 3039387,
    // and posting again with the same id replaces the shown notification.
    downloader.activity.notificationManager.notify(
        3038375 + downloader.activity.adInfo.getAdId()
            + downloader.activity.businessType * 1000, downloader.activity.notification);
  }
}
