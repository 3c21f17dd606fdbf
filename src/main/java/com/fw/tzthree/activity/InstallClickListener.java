/*
 * Handles the detail screen's install button. It hands the downloaded APK to the system package
 * installer and then records the download. A DownloadInfo is saved, and action requests 5 and 6
 * are posted, only when no earlier record exists for the same package, ad id and business type. A
 * DownloadSuccessInfo is saved on every click. Last, it creates the activity's notification and
 * loads the ad icon on a new thread, handing completion to ApkDownloadCompleteHandler.
 */
package com.fw.tzthree.activity;

import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fw.tzthree.core.AdBusiness;
import com.fw.tzthree.db.AdRepository;
import com.fw.tzthree.db.dao.DownloadInfo;
import com.fw.tzthree.db.dao.DownloadSuccessInfo;
import com.fw.tzthree.loopj.android.image.SmartImageTask;
import com.fw.tzthree.loopj.android.image.WebImage;
import com.fw.tzthree.util.TimeUtils;

import java.io.File;
import java.util.List;

class InstallClickListener implements View.OnClickListener {
    final FwAdDetailActivity activity;
    final File apkFile;

    InstallClickListener(FwAdDetailActivity activity, File apkFile) {
        this.activity = activity;
        this.apkFile = apkFile;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(this.apkFile), "application/vnd.android.package-archive");
        this.activity.startActivity(intent);

        boolean isExist = false;
        AdRepository adRepository = new AdRepository<>();
        adRepository.initDaoSession(activity);
        // Records are looked up by package name and then filtered by ad id and business type.
        List<DownloadInfo> downloadInfos = adRepository.findDownloadInfos(activity.adInfo.getPackageName());

        for (DownloadInfo downloadInfo : downloadInfos) {
            if (downloadInfo.getAdId() == activity.adInfo.getAdId()
                    && downloadInfo.getAdType().intValue() == activity.businessType) {
                isExist = true;
                break;
            }
        }

        // Built whether or not a record exists, because the success record below is derived from
        // it.
        DownloadInfo newDownloadInfo = activity.createDownloadInfo(1, activity.adInfo, activity.businessType, TimeUtils.now());
        if (!isExist) {
            activity.commonBusiness.saveDownloadInfo(newDownloadInfo);
            AdBusiness.getCommonBusiness(activity, activity.businessType).postActionRequest(this.activity, this.activity.adInfo, 5);
            AdBusiness.getCommonBusiness(activity, activity.businessType).postActionRequest(this.activity, this.activity.adInfo, 6);
        }
        DownloadSuccessInfo downloadSuccessInfo = activity.toSuccessInfo(newDownloadInfo);
        activity.commonBusiness.saveDownloadSuccessInfo(downloadSuccessInfo);


        // The notification is stored on the activity rather than posted here.
        this.activity.notification = new Notification(
                android.R.drawable.stat_sys_download,
                "下载完成，点击安装", TimeUtils.now());
        String strIcon = this.activity.resourceUrl + this.activity.adInfo.getIcon();
        SmartImageTask imageTask = new SmartImageTask(this.activity.getApplicationContext(), new WebImage(strIcon));
        imageTask.setOnCompleteHandler(new ApkDownloadCompleteHandler(this));
        // A plain thread keeps the icon download off the UI thread.
        new Thread(imageTask).start();
    }
}
