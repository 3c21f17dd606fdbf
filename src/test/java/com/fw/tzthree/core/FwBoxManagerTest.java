package com.fw.tzthree.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.fw.tzthree.activity.FwBoxDActivity;
import com.fw.tzthree.activity.FwWebActivity;
import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.model.bean.AdInfo;
import com.fw.tzthree.service.FwDservice;
import com.nordarel.jumper.TestSupport;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import adserver.AdServer;

/** The box shortcut and its grid of ads. */
@RunWith(RobolectricTestRunner.class)
public class FwBoxManagerTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private AdServer server;

	@Before
	public void startOnFreshCache() throws Exception {
		TestSupport.freshAdCache();
		server = AdServer.start();
		FwBoxManager.init(app);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** The shortcut comes after its delay and opens the box; taps download, ask to open the page, or open the app. */
	@Test
	public void shortcutOpensTheBox() throws Exception {
		TestSupport.installApp("com.example.app123");
		FwBoxManager.createShortcut(app, "我的盒子", 5000, false);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
		assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent shortcut = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
		assertEquals("我的盒子", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));

		Intent launch = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		FwBoxDActivity box = Robolectric.buildActivity(FwBoxDActivity.class, launch).setup().get();
		TestSupport.await("the box", () -> box.findViewById(65672) != null);
		GridView grid = box.findViewById(65672);
		assertEquals("我的盒子", ((TextView) box.findViewById(65670)).getText().toString());
		assertEquals(3, grid.getCount());
		assertEquals("盒子二", name(grid, 1));

		grid.performItemClick(grid.getChildAt(0), 0, 0);
		Intent download = shadowOf(app).getNextStartedService();
		assertEquals(FwDservice.class.getName(), download.getComponent().getClassName());
		assertEquals(121, ((AdInfo) download.getSerializableExtra(StringTable.adInfoKey)).getAdId().intValue());
		progress(121, 1024);
		assertEquals("50%", name(grid, 0));
		progress(121, 2048);
		assertEquals("盒子一", name(grid, 0));

		grid.performItemClick(grid.getChildAt(1), 1, 1);
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("是否浏览 盒子二 的网页？", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent page = shadowOf(app).getNextStartedActivity();
		assertEquals(FwWebActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(122, ((AdInfo) page.getSerializableExtra(StringTable.adInfoKey)).getAdId().intValue());

		grid.performItemClick(grid.getChildAt(2), 2, 2);
		assertEquals("com.example.app123", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

		// installed with no launcher activity: nothing to open, and the box stays
		TestSupport.installPackage("com.example.app121");
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	/** Without a network the box gets no ads and closes. */
	@Test
	public void closesWithoutNetwork() throws Exception {
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		FwBoxDActivity box = Robolectric.buildActivity(FwBoxDActivity.class).setup().get();
		TestSupport.await("the box to close", box::isFinishing);
		assertTrue(server.posts.isEmpty());
	}

	/** What FwDservice broadcasts while it downloads. */
	private void progress(int adId, long done) {
		Intent intent = new Intent(StringTable.downloadProgressAction);
		intent.putExtra(StringTable.downloadedSizeKey, done);
		intent.putExtra(StringTable.totalSizeKey, 2048L);
		intent.putExtra("adid", adId);
		intent.putExtra(StringTable.adTypeKey, 5);
		app.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String name(GridView grid, int position) {
		return ((TextView) ((ViewGroup) grid.getChildAt(position)).getChildAt(1)).getText().toString();
	}
}
