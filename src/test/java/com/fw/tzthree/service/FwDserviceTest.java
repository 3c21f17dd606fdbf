package com.fw.tzthree.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.core.AppWallBusiness;
import com.fw.tzthree.core.FwAppWallManager;
import com.fw.tzthree.db.AdRepository;
import com.fw.tzthree.db.dao.DownloadInfo;
import com.fw.tzthree.model.bean.AdInfo;
import com.fw.tzthree.model.bean.AppWallAdInfo;
import com.fw.tzthree.util.AdOpener;
import com.nordarel.jumper.TestSupport;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adserver.AdServer;

/** The apk download service. */
@RunWith(RobolectricTestRunner.class)
public class FwDserviceTest {

	private AdServer server;
	private final Application app = RuntimeEnvironment.getApplication();
	private final AdRepository<AdInfo> repository = new AdRepository<AdInfo>();
	private final List<Intent> installs = new ArrayList<Intent>();

	@Before
	public void startServer() throws Exception {
		server = AdServer.start();
		repository.initDaoSession(app);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Two wall ads download from the setting's resourcesAddr with progress, are recorded and handed to the installer. */
	@Test
	public void downloadsAreRecordedAndInstalled() throws Exception {
		List<AppWallAdInfo> ads = wallAds();
		int before = repository.findDownloadSuccessInfos("com.example.app101").size();
		FwDservice service = startDownloads(ads.get(0), ads.get(1));
		TestSupport.await("two installs", () -> installs() == 2 && shadowOf(service).isStoppedBySelf());
		for (Intent install : installs) {
			assertEquals("application/vnd.android.package-archive", install.getType());
			assertEquals(2048, new File(install.getData().getPath()).length());
		}
		for (int adId : new int[] { 101, 102 }) {
			assertEquals("下载完成，点击安装", text(adId));
			assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(b -> b.getIntExtra("adid", 0) == adId
					&& b.getLongExtra(StringTable.downloadedSizeKey, 0) == 2048 && b.getLongExtra(StringTable.totalSizeKey, 0) == 2048));
			assertNotEquals(Long.valueOf(1), downloadInfo(adId).getCompleteTime());
		}
		assertEquals(before + 1, repository.findDownloadSuccessInfos("com.example.app101").size());
		TestSupport.await("started and done reports", () -> Collections.frequency(server.posts, "/ad/action/5") >= 4);
	}

	/** A missing file (404): a retry notice, no install, and the next ad request restarts the download. */
	@Test
	public void missingFileFailsAndRestartsLater() throws Exception {
		AppWallAdInfo ad = wallAds().get(2);
		ad.setUrl("missing.apk");
		try {
			startDownloads(ad);
			TestSupport.await("the failure notice", () -> "下载失败，点击重试".equals(text(103)));
			assertEquals(0, installs());
			assertEquals(Long.valueOf(1), downloadInfo(103).getCompleteTime());
			while (shadowOf(app).getNextStartedService() != null) {
			}
			wallAds();
			TestSupport.await("the restart", () -> {
				Intent restart = shadowOf(app).getNextStartedService();
				return restart != null && restart.getBooleanExtra(StringTable.extraRestart, false)
						&& ((AdInfo) restart.getSerializableExtra(StringTable.adInfoKey)).getAdId() == 103;
			});
		} finally {
			DownloadInfo info = downloadInfo(103);
			info.setCompleteTime(0L); // leaves no unfinished download for other tests
			repository.saveDownloadInfo(info);
		}
	}

	private List<AppWallAdInfo> wallAds() {
		FwAppWallManager.init(app);
		return AppWallBusiness.getInstance().getAdList(app, true, 0);
	}

	/** Taps as the box does, then runs the service with the intents asking for these ads. */
	private FwDservice startDownloads(AdInfo... ads) {
		for (AdInfo ad : ads) {
			AdOpener.open(app, ad, 5, 1, false);
		}
		FwDservice service = Robolectric.buildService(FwDservice.class).create().get();
		for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null;) {
			if (!intent.getBooleanExtra(StringTable.extraRestart, false)) {
				service.onStartCommand(intent, 0, 1);
			}
		}
		return service;
	}

	private int installs() {
		for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; installs.add(intent)) {
		}
		return installs.size();
	}

	private String text(int adId) {
		Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(3038375 + adId + 5000);
		return n == null ? null : String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
	}

	private DownloadInfo downloadInfo(int adId) {
		for (DownloadInfo info : repository.listDownloadInfos()) {
			if (info.getAdId() == adId && info.getAdType() == 5) {
				return info;
			}
		}
		return null;
	}
}
