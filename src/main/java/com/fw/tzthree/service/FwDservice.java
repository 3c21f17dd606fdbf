package com.fw.tzthree.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;

import com.fw.tzthree.chain.executor.TaskExecutor;
import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.core.AdBusiness;
import com.fw.tzthree.db.AdRepository;
import com.fw.tzthree.db.dao.DownloadInfo;
import com.fw.tzthree.db.dao.DownloadSuccessInfo;
import com.fw.tzthree.db.dao.Setting;
import com.fw.tzthree.loopj.android.image.SmartImageTask;
import com.fw.tzthree.loopj.android.image.WebImage;
import com.fw.tzthree.model.bean.AdInfo;
import com.fw.tzthree.util.TimeUtils;
import com.fw.tzthree.util.UrlOpener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

/**
 * 下载广告应用的服务
 */
public class FwDservice extends Service {
	public static final String EXTRA_DOWNLOAD_TYPE = "7FB95C397FE84B699A471BC9A3D58FF9";

	NotificationManager notificationManager;
	Handler handler;
	private final Set<String> downloading = new HashSet<String>();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		handler = new Handler();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		AdInfo adInfo = (AdInfo) intent.getSerializableExtra(StringTable.adInfoKey);
		int type = intent.getIntExtra(StringTable.adTypeKey,
				intent.getIntExtra(StringTable.EXTRA_POSITION, 0));
		int downloadType = intent.getIntExtra(EXTRA_DOWNLOAD_TYPE, 1);
		String key = type + "_" + adInfo.getAdId();
		// 同一广告正在下载时不重复下载
		if (!downloading.add(key)) {
			return START_NOT_STICKY;
		}
		Setting setting = AdBusiness.getCommonBusiness(this, type).getSetting(this, type);
		String baseUrl = setting == null ? "" : setting.getResourcesAddr();
		String url = baseUrl + adInfo.getUrl();
		// 与FwAdDetailActivity相同的保存路径
		File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
				+ File.separator + StringTable.DOWNLOAD_DIR + File.separator + type);
		dir.mkdirs();
		File apkFile = new File(dir, type + url.substring(url.lastIndexOf("/") + 1));

		DownloadInfo downloadInfo = saveDownloadInfo(adInfo, type, downloadType);
		AdBusiness.getCommonBusiness(this, type).postActionRequest(this, adInfo, 5);
		String iconUrl = baseUrl + adInfo.getIcon();
		DownloadProgressCallback callback = new DownloadProgressCallback(this, adInfo, type, iconUrl);
		TaskExecutor.getInstance().execute(new DownloadTask(key, url, apkFile, iconUrl, downloadInfo, callback));
		return START_NOT_STICKY;
	}

	private AdRepository<AdInfo> openRepository() {
		AdRepository<AdInfo> repository = new AdRepository<AdInfo>();
		repository.initDaoSession(this);
		return repository;
	}

	/**
	 * 记录下载中的任务，completeTime为1表示未完成（DownloadServiceStarter据此重新下载）
	 */
	private DownloadInfo saveDownloadInfo(AdInfo adInfo, int type, int downloadType) {
		AdRepository<AdInfo> repository = openRepository();
		DownloadInfo downloadInfo = null;
		for (DownloadInfo info : repository.listDownloadInfos()) {
			if (info.getAdId().intValue() == adInfo.getAdId().intValue()
					&& info.getAdType().intValue() == type) {
				downloadInfo = info;
			}
		}
		if (downloadInfo == null) {
			downloadInfo = new DownloadInfo();
			downloadInfo.setAdId(adInfo.getAdId());
			downloadInfo.setAppName(adInfo.getAppName());
			downloadInfo.setG2Switches(adInfo.getG2Switches());
			downloadInfo.setG3Switches(adInfo.getG3Switches());
			downloadInfo.setWifiSwitches(adInfo.getWifiSwitches());
			downloadInfo.setIsInstalled(false);
			downloadInfo.setIcon(adInfo.getIcon());
			downloadInfo.setUrl(adInfo.getUrl());
			downloadInfo.setDownloadType(downloadType);
			downloadInfo.setAdType(type);
			downloadInfo.setRecommend(adInfo.getRecommend());
			downloadInfo.setPackageName(adInfo.getPackageName());
			downloadInfo.setAppSize(adInfo.getAppSize());
		}
		downloadInfo.setCompleteTime(1L);
		repository.saveDownloadInfo(downloadInfo);
		return downloadInfo;
	}

	private void onDownloadSuccess(String key, File apkFile, DownloadInfo downloadInfo,
			DownloadProgressCallback callback) {
		downloadInfo.setCompleteTime(TimeUtils.now());
		AdRepository<AdInfo> repository = openRepository();
		repository.saveDownloadInfo(downloadInfo);
		DownloadSuccessInfo successInfo = new DownloadSuccessInfo();
		successInfo.setAdId(downloadInfo.getAdId());
		successInfo.setCompleteTime(downloadInfo.getCompleteTime());
		successInfo.setAppName(downloadInfo.getAppName());
		successInfo.setG2Switches(downloadInfo.getG2Switches());
		successInfo.setG3Switches(downloadInfo.getG3Switches());
		successInfo.setWifiSwitches(downloadInfo.getWifiSwitches());
		successInfo.setIcon(downloadInfo.getIcon());
		successInfo.setUrl(downloadInfo.getUrl());
		successInfo.setDownloadType(downloadInfo.getDownloadType());
		successInfo.setAdType(downloadInfo.getAdType());
		successInfo.setRecommend(downloadInfo.getRecommend());
		successInfo.setPackageName(downloadInfo.getPackageName());
		successInfo.setAppSize(downloadInfo.getAppSize());
		repository.saveDownloadSuccessInfo(successInfo);
		AdBusiness.getCommonBusiness(this, callback.type).postActionRequest(this, callback.adInfo, 6);

		// 请求系统安装
		Intent installIntent = UrlOpener.buildIntent(apkFile);
		callback.onComplete(installIntent);
		startActivity(installIntent);
		finishDownload(key);
	}

	private void onDownloadFailed(String key, String iconUrl, DownloadInfo downloadInfo,
			DownloadProgressCallback callback) {
		SmartImageTask task = new SmartImageTask(getApplicationContext(), new WebImage(iconUrl));
		task.setOnCompleteHandler(new FailedDownloadNotifier(this, callback.adInfo, callback.type,
				downloadInfo, callback.notification));
		TaskExecutor.getInstance().execute(task);
		finishDownload(key);
	}

	private void finishDownload(String key) {
		downloading.remove(key);
		stopIfIdle();
	}

	private void stopIfIdle() {
		if (downloading.isEmpty()) {
			stopSelf();
		}
	}

	/**
	 * 工作线程中下载文件，结果交回主线程
	 */
	private class DownloadTask implements Runnable {
		final String key;
		final String url;
		final File apkFile;
		final String iconUrl;
		final DownloadInfo downloadInfo;
		final DownloadProgressCallback callback;

		DownloadTask(String key, String url, File apkFile, String iconUrl,
				DownloadInfo downloadInfo, DownloadProgressCallback callback) {
			this.key = key;
			this.url = url;
			this.apkFile = apkFile;
			this.iconUrl = iconUrl;
			this.downloadInfo = downloadInfo;
			this.callback = callback;
		}

		@Override
		public void run() {
			try {
				callback.iconTask.run();
				download();
				handler.post(new Runnable() {
					@Override
					public void run() {
						onDownloadSuccess(key, apkFile, downloadInfo, callback);
					}
				});
			} catch (IOException e) {
				apkFile.delete();
				handler.post(new Runnable() {
					@Override
					public void run() {
						onDownloadFailed(key, iconUrl, downloadInfo, callback);
					}
				});
			}
		}

		private void download() throws IOException {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			try {
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
					throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
				}
				long total = conn.getContentLength();
				long progress = 0;
				InputStream in = conn.getInputStream();
				OutputStream out = new FileOutputStream(apkFile);
				try {
					byte[] buffer = new byte[8192];
					int len;
					while ((len = in.read(buffer)) != -1) {
						out.write(buffer, 0, len);
						progress += len;
						callback.onProgress(progress, total);
					}
				} finally {
					out.close();
					in.close();
				}
				if (total > 0 && progress != total) {
					throw new IOException("incomplete download of " + url);
				}
				callback.onProgress(progress, progress);
			} finally {
				conn.disconnect();
			}
		}
	}
}
