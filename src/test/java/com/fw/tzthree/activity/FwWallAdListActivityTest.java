package com.fw.tzthree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.TextView;

import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.db.AdRepository;
import com.fw.tzthree.db.dao.DaoMaster;
import com.fw.tzthree.model.bean.AdInfo;
import com.fw.tzthree.service.FwDservice;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nordarel.jumper.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import adserver.AdServer;

/** Job 6: the app wall, its paging and the ad's detail. */
@RunWith(RobolectricTestRunner.class)
public class FwWallAdListActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private AdServer server;

	@Before
	public void freshCache() {
		// the SDK keeps its database open in statics: start each test on this test's own (empty) database
		DaoMaster open = ReflectionHelpers.getStaticField(AdRepository.class, "daoMaster");
		if (open != null) {
			open.getDatabase().close();
		}
		ReflectionHelpers.setStaticField(AdRepository.class, "daoSession", null);
		ReflectionHelpers.setStaticField(AdRepository.class, "daoMaster", null);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** The wall lists the ads; a tap shows the detail, whose button downloads with progress or opens an installed app. */
	@Test
	public void listsAdsAndOpensTheirDetail() throws Exception {
		server = AdServer.start();
		installApp("com.example.app102");
		FwWallAdListActivity wall = openWall();
		assertEquals(3, wall.listView.getCount());
		assertEquals("跳跳乐", ((TextView) ((ViewGroup) wall.listView.getChildAt(0)).getChildAt(2)).getText().toString());
		assertEquals("赛车王", ((TextView) ((ViewGroup) wall.listView.getChildAt(2)).getChildAt(2)).getText().toString());

		FwAdDetailActivity detail = tapAd(wall, 0);
		assertTrue(texts(detail.getWindow().getDecorView()).containsAll(java.util.List.of("跳跳乐", "大小：0.1M", "跳跳乐 简介")));
		assertEquals(2, ((GridView) find(detail.getWindow().getDecorView(), GridView.class)).getAdapter().getCount());
		TestSupport.await("the recommendations", () -> detail.recommendAdapter != null);
		assertEquals(2, detail.recommendAdapter.getCount());
		assertEquals("下载", detail.primaryButton.getText().toString());
		detail.primaryButton.performClick();
		Intent download = shadowOf(app).getNextStartedService();
		assertEquals(FwDservice.class.getName(), download.getComponent().getClassName());
		assertEquals(101, ((AdInfo) download.getSerializableExtra(StringTable.EXTRA_AD_INFO)).getAdId().intValue());
		assertEquals(View.VISIBLE, detail.progressBar.getVisibility());
		Robolectric.buildService(FwDservice.class, download).create().startCommand(0, 1);
		TestSupport.await("the finished download", () -> detail.primaryButton.getVisibility() == View.VISIBLE);
		assertEquals("安装", detail.primaryButton.getText().toString());
		assertEquals(2048, detail.progressBar.getProgress());

		FwAdDetailActivity installed = tapAd(wall, 1);
		assertEquals("打开", installed.primaryButton.getText().toString());
		installed.primaryButton.performClick();
		assertEquals("com.example.app102", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
	}

	/** Without a network the wall asks nobody and shows its error view. */
	@Test
	public void showsErrorViewWithoutNetwork() throws Exception {
		server = AdServer.start();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		FwWallAdListActivity wall = openWall();
		assertNull(wall.listView);
		assertTrue(texts(wall.contentLayout).contains("加载失败！"));
		assertTrue(server.posts.isEmpty());
	}

	/**
	 * Fifteen ads: the first opening gets them all from the server and keeps the footer until the end is reached;
	 * the next opening pages them from the cache, ten and then the other five, none skipped.
	 */
	@Test
	public void loadsTheNextPageAtTheEnd() throws Exception {
		server = serverWithWallAds(15);
		FwWallAdListActivity first = openWall();
		assertEquals(15, first.adapter.getCount());
		assertEquals(1, first.listView.getFooterViewsCount());
		scrollToEnd(first);
		assertEquals(2, server.posts.size());
		assertEquals(0, first.listView.getFooterViewsCount());
		assertFalse(first.canLoadMore);

		FwWallAdListActivity second = openWall();
		assertEquals(10, second.adapter.getCount());
		scrollToEnd(second);
		assertEquals(15, second.adapter.getCount());
		for (int i = 0; i < 15; i++) {
			assertEquals(101 + i, second.adapter.getAd(i).getAdId().intValue());
		}
		assertEquals(2, server.posts.size());
	}

	private FwWallAdListActivity openWall() throws InterruptedException {
		FwWallAdListActivity wall = Robolectric.buildActivity(FwWallAdListActivity.class).setup().get();
		TestSupport.await("the wall", () -> wall.listView != null || !texts(wall.contentLayout).contains("正在加载"));
		return wall;
	}

	private FwAdDetailActivity tapAd(FwWallAdListActivity wall, int position) {
		wall.listView.performItemClick(wall.listView.getChildAt(position), position, position);
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(FwAdDetailActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(FwAdDetailActivity.class, intent).setup().get();
	}

	private static void scrollToEnd(FwWallAdListActivity wall) throws InterruptedException {
		int count = wall.listView.getCount();
		wall.onScroll(wall.listView, 0, count, count);
		wall.onScrollStateChanged(wall.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		TestSupport.await("the next page", () -> !wall.isLoading);
	}

	private void installApp(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(app.getPackageManager()).installPackage(info);
		ComponentName main = new ComponentName(packageName, packageName + ".Main");
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
	}

	/** The shipped ads with the wall's first ad repeated up to count wall ads (ids 101...). */
	private static AdServer serverWithWallAds(int count) throws Exception {
		JsonArray groups = JsonParser.parseString(Files.readString(new File("stubs/adserver/ads.json").toPath())).getAsJsonArray();
		for (JsonElement group : groups) {
			JsonObject g = group.getAsJsonObject();
			if (g.get("adType").getAsInt() == 5 && g.get("category").getAsInt() == 0) {
				JsonArray ads = g.getAsJsonArray("ads");
				for (int id = 101 + ads.size(); id < 101 + count; id++) {
					JsonObject ad = ads.get(0).getAsJsonObject().deepCopy();
					ad.addProperty("adId", id);
					ads.add(ad);
				}
			}
		}
		File file = File.createTempFile("ads", ".json");
		file.deleteOnExit();
		Files.writeString(file.toPath(), groups.toString());
		AdServer adServer = new AdServer(0, file);
		StringTable.hostAddresses = new String[] { adServer.url() };
		return adServer;
	}

	static java.util.List<String> texts(View view) {
		java.util.List<String> texts = new java.util.ArrayList<>();
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}

	static View find(View view, Class<?> type) {
		if (type.isInstance(view)) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
