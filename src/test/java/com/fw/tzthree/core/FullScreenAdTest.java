package com.fw.tzthree.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.fw.tzthree.activity.FwSActivity;
import com.fw.tzthree.activity.FwWebActivity;
import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.model.bean.FullScreenAdInfo;
import com.fw.tzthree.service.FwDservice;
import com.nordarel.jumper.TestSupport;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adserver.AdServer;

/** Job 5: the full-screen ad, from FwFSManager to FwSActivity. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenAdTest {

	private AdServer server;
	private Application app;
	private Activity host;

	@Before
	public void setUp() throws Exception {
		server = AdServer.start();
		app = RuntimeEnvironment.getApplication();
		host = Robolectric.buildActivity(Activity.class).setup().get();
		FwFSManager.init(host);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Two calls show the two ads in turn (the second from the cache); each is shown, reported, clicked and closed. */
	@Test
	public void showsAdsInTurnReportsAndCloses() throws Exception {
		Set<Integer> shownIds = new HashSet<>();
		int[] slots = { 289, 288 };
		for (int slot : slots) {
			int lists = count("/ad/list/6");
			FwFSManager.showFullScreenAd(host, slot);
			TestSupport.await("the full-screen activity", () -> shadowOf(app).peekNextStartedActivity() != null);
			Intent intent = shadowOf(app).getNextStartedActivity();
			assertEquals(FwSActivity.class.getName(), intent.getComponent().getClassName());
			assertTrue(intent.getStringExtra(StringTable.adSourceKey).endsWith("/files/full.png"));
			if (slot == 288) {
				assertEquals("the second ad comes from the cache", lists, count("/ad/list/6"));
			}
			// the cached setting may name an earlier test's stand-in
			intent.putExtra(StringTable.adSourceKey, server.url() + "/files/full.png");
			FullScreenAdInfo ad = (FullScreenAdInfo) intent.getSerializableExtra(StringTable.fullScreenAdKey);
			shownIds.add(ad.getAdId());

			int actions = count("/ad/action/6");
			FwSActivity activity = Robolectric.buildActivity(FwSActivity.class, intent).setup().get();
			FullScreenView view = find(activity.getWindow().getDecorView());
			TestSupport.await("the image and its show report",
					() -> view.imageView.getDrawable() != null && count("/ad/action/6") == actions + 1);

			view.imageView.performClick();
			if (ad.getKind() == 1) {
				assertEquals(FwWebActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
				TestSupport.await("the click report", () -> count("/ad/action/6") == actions + 2);
			} else {
				assertEquals(FwDservice.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
			}

			if (slot == 289) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(ad.getShowTime() - 1));
				assertFalse(activity.isFinishing());
			} else {
				assertEquals("剩余" + ad.getShowTime() + "秒", view.countdownView.getText().toString());
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
				assertEquals("剩余" + (ad.getShowTime() - 1) + "秒", view.countdownView.getText().toString());
				assertFalse(activity.isFinishing());
				view.countdownView.performClick();
			}
			TestSupport.await("the ad closes", () -> {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
				return activity.isFinishing();
			});
		}
		assertEquals(Set.of(601, 602), shownIds);
	}

	/** No network and no usable cached ad (its apps are installed): no activity, no request. */
	@Test
	public void noNetworkShowsNothing() throws Exception {
		for (String pkg : new String[] { "com.example.app601", "com.example.app602" }) {
			PackageInfo info = new PackageInfo();
			info.packageName = pkg;
			shadowOf(app.getPackageManager()).installPackage(info);
		}
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		FwFSManager.showFullScreenAd(host, 289);
		TestSupport.settle(1000);
		assertNull(shadowOf(app).getNextStartedActivity());
		assertTrue(server.posts.isEmpty());
	}

	private int count(String path) {
		int n = 0;
		for (String p : server.posts) {
			n += p.equals(path) ? 1 : 0;
		}
		return n;
	}

	static FullScreenView find(View v) {
		if (v instanceof FullScreenView) {
			return (FullScreenView) v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			FullScreenView found = find(((ViewGroup) v).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
