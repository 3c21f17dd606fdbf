/*
 * After a successful server response, restarts the download service for stored downloads whose
 * completeTime is 1. finish checks for HTTP 200 and passes the work to TaskExecutor through
 * DownloadServiceTask. That task calls startDownloadServices with the context's Android Context.
 * Each restart rebuilds an AdInfo from the saved download row and sends it in the Intent's extras,
 * together with the ad type, the download type and a restart flag.
 */
package com.fw.tzthree.ad.strategy;

import android.content.Context;
import android.content.Intent;

import com.fw.tzthree.chain.executor.TaskExecutor;
import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.db.AdRepository;
import com.fw.tzthree.db.dao.DownloadInfo;
import com.fw.tzthree.model.BusinessDataContext;
import com.fw.tzthree.model.bean.AdInfo;
import com.fw.tzthree.service.FwDservice;

import java.net.HttpURLConnection;
import java.util.List;

public class DownloadServiceStarter<T extends AdInfo> implements
        ResponseHandler<BusinessDataContext<T>>, Processor<BusinessDataContext<T>> {

    /**
     * 为数据库中未完成的下载任务启动下载服务。
     * 
     * @param context
     */
    void startDownloadServices(Context context) {

        // A new repository with its own session is opened for each call instead of using the
        // context's repository.
        AdRepository<AdInfo> dbHelper = new AdRepository<>();
        dbHelper.initDaoSession(context);
        List<DownloadInfo> apks = dbHelper.listDownloadInfos();
        for (DownloadInfo downloadInfo : apks) {

            // Only rows whose completeTime is exactly 1 are restarted; every other row is skipped.
            if (downloadInfo.getCompleteTime().longValue() == 1L) {
                Intent intent = new Intent(context, FwDservice.class);

                AdInfo adInfo = new AdInfo();
                adInfo.setAdId(downloadInfo.getAdId());
                adInfo.setAppName(downloadInfo.getAppName());
                adInfo.setG2Switches(downloadInfo.getG2Switches());
                adInfo.setG3Switches(downloadInfo.getG3Switches());
                adInfo.setPackageName(downloadInfo.getPackageName());
                adInfo.setIcon(downloadInfo.getIcon());
                adInfo.setUrl(downloadInfo.getUrl());
                adInfo.setRecommend(downloadInfo.getRecommend());
                adInfo.setWifiSwitches(downloadInfo.getWifiSwitches());

                // The rebuilt AdInfo carries only the fields copied above; all others keep their
                // defaults.
                intent.putExtra(StringTable.adInfoKey, adInfo);
                intent.putExtra(StringTable.adTypeKey, downloadInfo.getAdType());
                intent.putExtra(FwDservice.EXTRA_DOWNLOAD_TYPE, downloadInfo.getDownloadType());
                intent.putExtra(StringTable.extraRestart, true);
                context.startService(intent);
            }
        }
    }

    @Override
    public void process(BusinessDataContext<T> businessDataContext) {

        if (!businessDataContext.isInterrupt()) {
            if (businessDataContext.isHasCache()) {
            }
        }
    }

    @Override
    public void finish(BusinessDataContext<T> businessDataContext) {

        // Restarts happen only after HTTP 200; the database scan and the service starts run on the
        // executor, not on the caller's thread.
        if (HttpURLConnection.HTTP_OK == businessDataContext.getStateCode()) {
            TaskExecutor.getInstance().execute(new DownloadServiceTask(this, businessDataContext));
        }
    }

}
