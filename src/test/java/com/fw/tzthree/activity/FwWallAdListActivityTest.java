package com.fw.tzthree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.TextView;

import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.db.AdRepository;
import com.fw.tzthree.db.dao.AppWallAd;
import com.fw.tzthree.db.dao.AppWallAdDao;
import com.fw.tzthree.model.bean.AdInfo;
import com.fw.tzthree.service.FwDservice;
import com.google.gson.JsonArray;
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

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import adserver.AdServer;

/** The app wall, its paging and the ad's detail. */
@RunWith(RobolectricTestRunner.class)
public class FwWallAdListActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private AdServer server;

	@Before
	public void setUp() {
		TestSupport.freshAdCache();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** A tap shows the detail; its button downloads with progress, or opens the installed app. */
	@Test
	public void listsAdsAndOpensTheirDetail() throws Exception {
		server = AdServer.start();
		FwWallAdListActivity wall = openWall();
		TestSupport.installApp("com.example.app102");
		assertEquals(List.of("跳跳乐", "好玩", "消消看", "好玩", "赛车王", "好玩"), texts(wall.listView));

		FwAdDetailActivity detail = tapAd(wall, 0);
		assertTrue(texts(detail.getWindow().getDecorView()).containsAll(List.of("大小：0.1M", "跳跳乐 简介")));
		assertEquals(2, views(detail.getWindow().getDecorView()).stream().filter(GridView.class::isInstance).mapToInt(v -> ((GridView) v).getCount()).sum());
		TestSupport.await("the recommendations", () -> detail.recommendAdapter != null);
		assertEquals(2, detail.recommendAdapter.getCount());
		assertEquals("下载", detail.primaryButton.getText().toString());
		detail.primaryButton.performClick();
		Intent download = shadowOf(app).getNextStartedService();
		assertEquals(101, ((AdInfo) download.getSerializableExtra(StringTable.adInfoKey)).getAdId().intValue());
		assertEquals(View.VISIBLE, detail.progressBar.getVisibility());
		Robolectric.buildService(FwDservice.class, download).create().startCommand(0, 1);
		TestSupport.await("the download", () -> detail.primaryButton.getVisibility() == View.VISIBLE);
		assertEquals("安装", detail.primaryButton.getText().toString());
		assertEquals(2048, detail.progressBar.getProgress());
		TestSupport.await("the install request", () -> shadowOf(app).peekNextStartedActivity() != null);
		assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());

		FwAdDetailActivity installed = tapAd(wall, 1);
		assertEquals("打开", installed.primaryButton.getText().toString());
		installed.primaryButton.performClick();
		assertEquals("com.example.app102", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

		// installed with no launcher activity: "打开" has nothing to start, and the detail stays
		TestSupport.installPackage("com.example.app103");
		FwAdDetailActivity noLauncher = tapAd(wall, 2);
		noLauncher.primaryButton.performClick();
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void showsErrorViewWithoutNetwork() throws Exception {
		server = AdServer.start();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		FwWallAdListActivity wall = openWall();
		assertEquals(List.of("加载失败！", "请检查您的网络配置"), texts(wall.contentLayout));
		assertTrue(server.posts.isEmpty());
	}

	/** 15 ads: all from the server, footer until the end; reopened, ten then five from the cache, none skipped. */
	@Test
	public void loadsTheNextPageAtTheEnd() throws Exception {
		JsonArray groups = JsonParser.parseString(Files.readString(new File("stubs/adserver/ads.json").toPath())).getAsJsonArray();
		JsonArray ads = groups.get(0).getAsJsonObject().getAsJsonArray("ads");
		for (int id = 104; id <= 115; id++) {
			JsonObject ad = ads.get(0).getAsJsonObject().deepCopy();
			ad.addProperty("adId", id);
			ads.add(ad);
		}
		File file = File.createTempFile("ads", ".json");
		file.deleteOnExit();
		Files.writeString(file.toPath(), groups.toString());
		server = new AdServer(0, file);
		StringTable.hostAddresses = new String[] { server.url() };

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

		// past their expiry the rows give way to the server's first page again
		AppWallAdDao rows = new AdRepository<>().obtainDaoSession(app).getAppWallAdDao();
		for (AppWallAd row : rows.loadAll()) {
			row.setExpires(0L);
			rows.update(row);
		}
		FwWallAdListActivity third = openWall();
		assertEquals(15, third.adapter.getCount());
		scrollToEnd(third);
		assertFalse(third.canLoadMore);
	}

	private FwWallAdListActivity openWall() throws InterruptedException {
		FwWallAdListActivity wall = Robolectric.buildActivity(FwWallAdListActivity.class).setup().get();
		TestSupport.await("the wall", () -> !texts(wall.contentLayout).contains("正在加载"));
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

	private static List<View> views(View view) {
		List<View> views = new ArrayList<>(List.of(view));
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			views.addAll(views(((ViewGroup) view).getChildAt(i)));
		}
		return views;
	}

	private static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		for (View v : views(view)) {
			if (v instanceof TextView) {
				texts.add(((TextView) v).getText().toString());
			}
		}
		return texts;
	}
}
