/*
 * Updates an ad's download notification into a retry notification once the icon image task
 * completes, with bitmap possibly null. onComplete points the shared Notification's tap at
 * FwDservice with the ad, position, download type and restart flag. When a bitmap is given, it
 * puts a 45 dp copy into the icon view. It then reposts the notification as ongoing under the same
 * per-ad id that NotificationIconHandler uses, so it replaces that in-progress notification.
 */
package com.fw.tzthree.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.util.DensityUtil;
import com.fw.tzthree.util.NotificationUtil;
import com.fw.tzthree.db.dao.DownloadInfo;
import com.fw.tzthree.loopj.android.image.SmartImageTask;
import com.fw.tzthree.model.bean.AdInfo;

import java.util.Random;

/**
 * 处理下载失败的句柄
 */
class FailedDownloadNotifier extends SmartImageTask.OnCompleteHandler {
    /**
     * All five come from the constructor and are only read in onComplete; the notification object
     * is changed in place and then reposted.
     */
    final Notification notification;
    final DownloadInfo downloadInfo;
    final int type;
    final AdInfo adInfo;
    final FwDservice service;

    FailedDownloadNotifier(FwDservice service, AdInfo adInfo, int type,
            DownloadInfo downloadInfo, Notification notification) {
        this.service = service;
        this.adInfo = adInfo;
        this.type = type;
        this.downloadInfo = downloadInfo;
        this.notification = notification;
    }

    @Override
    public void onComplete(Bitmap bitmap) {
        Intent serviceIntent = new Intent(service.getApplicationContext(), FwDservice.class);
        serviceIntent.putExtra(StringTable.adInfoKey, adInfo);
        serviceIntent.putExtra(StringTable.EXTRA_POSITION, type);
        serviceIntent.putExtra(FwDservice.EXTRA_DOWNLOAD_TYPE, downloadInfo.getDownloadType());
        serviceIntent.putExtra(StringTable.extraRestart, true);
        // The random code is in 0..999 and is passed as 1..1000; with FLAG_UPDATE_CURRENT, a
        // PendingIntent with a different code is not matched, so its extras are not overwritten.
        int requestCode = new Random().nextInt(1000);
        PendingIntent retryIntent = PendingIntent.getService(
                service.getApplicationContext(), requestCode + 1, serviceIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        notification.setLatestEventInfo(service.getApplicationContext(),
                adInfo.getAppName(), "\u4e0b\u8f7d\u5931\u8d25\uff0c\u70b9\u51fb\u91cd\u8bd5", retryIntent);
        if (null != bitmap) {
            if (null != bitmap) {
                // The icon is a 45 dp square; the layout is inflated only to find the ImageView's
                // id, which is then set on the notification's RemoteViews.
                int width = DensityUtil.dpToPx(service.getApplicationContext(), 45.0F);
                ImageView icon = NotificationUtil
                        .findImageView(View.inflate(service.getApplicationContext(),
                                notification.contentView.getLayoutId(), null));
                Bitmap scaledIcon = DensityUtil.scaleBitmap(bitmap, width, width);
                if (scaledIcon != null) {
                    notification.contentView.setImageViewBitmap(icon.getId(), scaledIcon);
                }
            }
        }
        // Assignment replaces any earlier flags and leaves the notification ongoing, so the user
        // cannot swipe it away.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        // The id is 3038375 + ad id + type * 1000, so ad 12 with type 2 gives 3040387, the same
        // formula NotificationIconHandler posts under.
        service.notificationManager.notify(3038375
                + adInfo.getAdId().intValue() + type * 1000, notification);
    }
}
