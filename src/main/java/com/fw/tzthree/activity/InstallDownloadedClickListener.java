/*
 * Handles a tap to install an already downloaded APK. It launches the installer at once, then
 * builds a fresh notification on the activity and fetches the app icon on a new thread.
 * DownloadCompleteHandler then finishes and posts that notification.
 */
package com.fw.tzthree.activity;

import android.app.Notification;
import android.content.Intent;
import android.view.View;

import com.fw.tzthree.loopj.android.image.SmartImageTask;
import com.fw.tzthree.loopj.android.image.WebImage;
import com.fw.tzthree.util.TimeUtils;
import com.fw.tzthree.util.UrlOpener;

class InstallDownloadedClickListener implements View.OnClickListener {

  final FwAdDetailActivity.DownloadProgressReceiver receiver;

  InstallDownloadedClickListener(FwAdDetailActivity.DownloadProgressReceiver receiver) {
    this.receiver = receiver;
  }

  @Override
  public void onClick(View v) {
    Intent installApkIntent = UrlOpener.buildIntent(receiver.apkFile);
    receiver.activity.startActivity(installApkIntent);
    // The notification must be assigned before the thread starts, because DownloadCompleteHandler
    // reads and fills this same object.
    receiver.activity.notification = new Notification(android.R.drawable.stat_sys_download
        , "\u4e0b\u8f7d\u5b8c\u6210\uff0c\u70b9\u51fb\u5b89\u88c5", TimeUtils.now());
    String iconUrl = receiver.activity.resourceUrl + receiver.activity.adInfo.getIcon();
    SmartImageTask task = new SmartImageTask(receiver.activity.getApplicationContext(), new WebImage(iconUrl));
    //Sets an OnCompleteHandler to be called upon successful or unsuccessful task completion.
    task.setOnCompleteHandler(new DownloadCompleteHandler(this));
    new Thread(task).start();
  }
  
}
