/*
 * Posts the in-progress download notification for an ad once the icon image task completes. It
 * reads the service, notification, ad and type from its owning DownloadProgressCallback. It writes
 * the scaled bitmap back into that owner's bitmap field. It posts under the per-ad id that
 * FailedDownloadNotifier later reuses.
 */
package com.fw.tzthree.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.fw.tzthree.util.DensityUtil;
import com.fw.tzthree.util.NotificationUtil;
import com.fw.tzthree.loopj.android.image.SmartImageTask;

import java.util.Random;

/**
 * Notification回调句柄
 */
class NotificationIconHandler extends SmartImageTask.OnCompleteHandler {
	final DownloadProgressCallback owner;

	NotificationIconHandler(DownloadProgressCallback callback){
		this.owner = callback;
	}

    @Override
    public void onComplete(Bitmap bitmap) {
        // The Intent names no component or action.
        Intent intent = new Intent();
        int requestCode = new Random().nextInt(1000);//随机请求码
        PendingIntent contentIntent = PendingIntent.getActivity(owner.service.getApplicationContext(),
                requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        owner.notification.setLatestEventInfo(owner.service.getApplicationContext(), owner.adInfo.getAppName(), "\u6b63\u5728\u4e0b\u8f7d", contentIntent);
        if (bitmap!=null){
        	// owner.bitmap ends up as the scaled copy, or null when scaleBitmap returns null.
        	owner.bitmap = bitmap;
            if(owner.bitmap != null){
                int width = DensityUtil.dpToPx(owner.service.getApplicationContext(), 45.0F);
                ImageView icon = NotificationUtil.findImageView(View.inflate(owner.service.getApplicationContext(), owner.notification.contentView.getLayoutId(), null));
                owner.bitmap = DensityUtil.scaleBitmap(owner.bitmap, width, width);
                if (owner.bitmap != null && icon != null) {
                    owner.notification.contentView.setImageViewBitmap(icon.getId(), owner.bitmap);
                }
            }
        }
        owner.notification.flags = Notification.FLAG_ONGOING_EVENT;
        // Removes any notification under the bare base id 3038375 before posting the per-ad one.
        NotificationUtil.cancelNotification(owner.service.getApplicationContext(), 3038375);
        // For ad 7 with type 0, the id is 3038382.
        owner.service.notificationManager.notify(owner.adInfo.getAdId().intValue() + 3038375 + owner.type * 1000, owner.notification);
    }
};
