package com.fw.tzthree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.db.AdRepository;
import com.fw.tzthree.model.bean.AdInfo;
import com.nordarel.jumper.TestSupport;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import adserver.AdServer;

/** The ad's web page and its JavaScript reports. */
@RunWith(RobolectricTestRunner.class)
public class FwWebActivityTest {

	private AdServer server;
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void startServer() throws Exception {
		server = AdServer.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** The page loads the ad's URL; the page's install and clicks are reported, a clicked link opens the browser. */
	@Test
	public void pageReportsInstallAndClicks() throws Exception {
		WebView web = open(1101);
		assertEquals(server.url() + "/files/page.html", shadowOf(web).getLastLoadedUrl());
		JsInterface<?> js = (JsInterface<?>) shadowOf(web).getJavascriptInterface("fwad");
		js.onAdInstall();
		js.onAdClicked();
		js.onAdClicked("http://example.com/game");
		TestSupport.await("three reports", () -> Collections.frequency(server.posts, "/ad/action/2") == 3);
		assertEquals("http://example.com/game", shadowOf(app).getNextStartedActivity().getDataString());

		// a page of another site that the ad leads to gets no answer from the bridge
		shadowOf(web).getWebViewClient().onPageStarted(web, "http://example.com/other.html", null);
		js.onAdInstall();
		js.onAdClicked("http://example.com/game");
		TestSupport.settle(200);
		assertEquals(3, Collections.frequency(server.posts, "/ad/action/2"));
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	/** Offline, the reports are kept to send later (install 7, click 4); a failed load shows the toast. */
	@Test
	public void offlineReportsAreKeptAndFailedLoadToasts() throws Exception {
		WebView web = open(1102);
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		JsInterface<?> js = (JsInterface<?>) shadowOf(web).getJavascriptInterface("fwad");
		js.onAdInstall();
		js.onAdClicked();
		AdRepository<AdInfo> repository = new AdRepository<AdInfo>();
		repository.initDaoSession(app);
		TestSupport.await("kept reports", () -> repository.findActionInfo(2, 7, 1102) != null
				&& repository.findActionInfo(2, 4, 1102) != null);
		assertFalse(server.posts.contains("/ad/action/2"));

		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host lookup", shadowOf(web).getLastLoadedUrl());
		assertEquals("页面加载失败", ShadowToast.getTextOfLatestToast());
	}

	/** Opens a page ad as a banner tap does. */
	private WebView open(int adId) {
		AdInfo ad = new AdInfo();
		ad.setAdId(adId);
		ad.setKind(1);
		ad.setUrl(server.url() + "/files/page.html");
		Intent intent = new Intent(app, FwWebActivity.class);
		intent.putExtra(StringTable.adInfoKey, ad);
		intent.putExtra(StringTable.adTypeKey, 2);
		FwWebActivity activity = Robolectric.buildActivity(FwWebActivity.class, intent).setup().get();
		return (WebView) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
	}
}
