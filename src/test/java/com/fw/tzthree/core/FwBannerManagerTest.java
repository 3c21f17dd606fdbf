package com.fw.tzthree.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fw.tzthree.activity.FwWebActivity;
import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.model.bean.AdInfo;
import com.fw.tzthree.service.FwDservice;
import com.nordarel.jumper.TestSupport;

import java.time.Duration;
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
import org.robolectric.util.ReflectionHelpers;

import adserver.AdServer;

/** The banner pager. */
@RunWith(RobolectricTestRunner.class)
public class FwBannerManagerTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final List<String> heard = new ArrayList<>();
	private AdServer server;
	private FrameLayout container;

	@Before
	public void startOnFreshCache() throws Exception {
		TestSupport.freshAdCache();
		server = AdServer.start();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		container = new FrameLayout(activity);
		activity.setContentView(container);
		FwBannerManager.init(activity);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** The ads fill the container as pages that turn by themselves; a tap opens, shows the page or downloads. */
	@Test
	public void showsTheBannerPager() throws Exception {
		load();
		TestSupport.await("the banner", () -> container.getChildCount() > 0);
		assertEquals(List.of("success"), heard);
		BannerBusiness banner = BannerBusiness.getInstance();
		assertEquals(4, banner.adapter.getCount());
		int first = banner.pager.getCurrentItem();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals((first + 1) % 4, banner.pager.getCurrentItem());

		page(0).performClick();
		Intent download = shadowOf(app).getNextStartedService();
		assertEquals(FwDservice.class.getName(), download.getComponent().getClassName());
		assertEquals(201, ((AdInfo) download.getSerializableExtra(StringTable.adInfoKey)).getAdId().intValue());
		page(1).performClick();
		Intent web = shadowOf(app).getNextStartedActivity();
		assertEquals(FwWebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals(202, ((AdInfo) web.getSerializableExtra(StringTable.adInfoKey)).getAdId().intValue());
		page(2).performClick();
		Intent browser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(server.url() + "/files/page.html", browser.getDataString());

		// a download whose click switch is off asks first: close removes the question, OK downloads
		ViewGroup frame = (ViewGroup) container.getChildAt(0);
		page(3).performClick();
		assertEquals(2, frame.getChildCount());
		TextView ask = (TextView) ((ViewGroup) frame.getChildAt(1)).getChildAt(0);
		assertEquals("是否下载 横幅四", ask.getText().toString());
		button(frame, 1).performClick();
		assertEquals(1, frame.getChildCount());
		assertNull(shadowOf(app).peekNextStartedService());
		page(3).performClick();
		button(frame, 0).performClick();
		assertEquals(1, frame.getChildCount());
		assertEquals(204, ((AdInfo) shadowOf(app).getNextStartedService().getSerializableExtra(StringTable.adInfoKey)).getAdId().intValue());

		// a second load comes from the unexpired cache, with no request, and fills the slot as well
		container.removeAllViews();
		load();
		TestSupport.await("the second banner", () -> heard.size() == 2);
		assertEquals(List.of("success", "success"), heard);
		TestSupport.await("the second pager", () -> container.getChildCount() > 0);
		assertEquals(1, Collections.frequency(server.posts, "/ad/list/2"));
	}

	/** Without a network the listener hears the failure and the container stays empty. */
	@Test
	public void failsWithoutNetwork() throws Exception {
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		load();
		TestSupport.await("the listener", () -> !heard.isEmpty());
		assertEquals(List.of("failure"), heard);
		TestSupport.settle(200);
		assertEquals(0, container.getChildCount());
	}

	private void load() {
		FwBannerManager.loadBannerAD(container.getContext(), container, new FwBannerListener() {
			@Override
			public void onSuccess() {
				heard.add("success");
			}

			@Override
			public void onFailure() {
				heard.add("failure");
			}
		});
	}

	private static View button(ViewGroup frame, int index) {
		return ((ViewGroup) ((ViewGroup) frame.getChildAt(1)).getChildAt(1)).getChildAt(index);
	}

	private static View page(int position) {
		List<View> pages = ReflectionHelpers.getField(BannerBusiness.getInstance().adapter, "views");
		return pages.get(position);
	}
}
