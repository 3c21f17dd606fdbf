/*
 * Completes the download-finished notification that InstallDownloadedClickListener creates, once
 * its icon fetch ends, successfully or not. It reaches the activity and APK file through that
 * listener's DownloadProgressReceiver. It makes the notification launch the package installer,
 * swaps in the icon when a bitmap arrived, chooses sticky or auto-cancel from the ad switches, and
 * posts it.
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

class DownloadCompleteHandler extends SmartImageTask.OnCompleteHandler {
  final InstallDownloadedClickListener parent;

  DownloadCompleteHandler(InstallDownloadedClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void onComplete(Bitmap bitmap) {
    Intent installApkIntent = new Intent();
    installApkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    installApkIntent.setAction(Intent.ACTION_VIEW);
    installApkIntent.setDataAndType(Uri.fromFile(parent.receiver.apkFile),
        "application/vnd.android.package-archive");
    PendingIntent contentApkIntent = PendingIntent.getActivity(parent.receiver.activity.getApplicationContext(),
                  new Random().nextInt(1000), installApkIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    // setLatestEventInfo runs before the icon step because it fills in notification.contentView,
    // which that step writes to.
    parent.receiver.activity.notification.setLatestEventInfo(
        parent.receiver.activity.getApplicationContext(), parent.receiver.activity.adInfo.getAppName(),
        "\u4e0b\u8f7d\u5b8c\u6210\uff0c\u70b9\u51fb\u5b89\u88c5", contentApkIntent);
    // 图标加载成功后替换通知图标
    if (null != bitmap) {
      // The bitmap is scaled to a 45 dp square before it goes into the layout's standard icon
      // view.
      parent.receiver.activity.iconBitmap = bitmap;
      int iconLen = DensityUtil.dpToPx(parent.receiver.activity.getApplicationContext(),
          45.0F);
      parent.receiver.activity.iconBitmap = DensityUtil.scaleBitmap(parent.receiver.activity.iconBitmap,
          iconLen, iconLen);
      NotificationUtil.findImageView(View.inflate(parent.receiver.activity.getApplicationContext(), parent.receiver.activity.notification.contentView.getLayoutId(), null));
      parent.receiver.activity.notification.contentView.setImageViewBitmap(android.R.id.icon,
          parent.receiver.activity.iconBitmap);
    }
    parent.receiver.activity.notification.icon = android.R.drawable.stat_sys_download_done;
    // 卸载栏开关打开时通知不可清除，否则点击后自动清除
    AdSwitches adSwitches = AdSwitchSelector.selectSwitches(parent.receiver.activity,
        parent.receiver.activity.adInfo);
    if (null != adSwitches && null != adSwitches.getUninstallBar() && adSwitches
        .getUninstallBar().isOn()) {
      // Flags are assigned rather than OR-ed, so whatever flags the notification had are replaced.
      parent.receiver.activity.notification.flags = Notification.FLAG_NO_CLEAR;
    } else {
      parent.receiver.activity.notification.flags = Notification.FLAG_AUTO_CANCEL;
    }
    parent.receiver.activity.notificationManager =
                (NotificationManager) parent.receiver.activity.getSystemService(Context.NOTIFICATION_SERVICE);
    // The id is 3038375 + adId + businessType * 1000; adId 40 with businessType 5 gives 3043415,
    // and posting again with that id replaces the earlier notification.
    parent.receiver.activity.notificationManager.notify(
        3038375 + parent.receiver.activity.adInfo.getAdId()
            + parent.receiver.activity.businessType * 1000, parent.receiver.activity.notification);
  }
}
