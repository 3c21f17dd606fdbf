package com.fw.tzthree.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.fw.tzthree.activity.FwWebActivity;
import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.db.AdRepository;
import com.fw.tzthree.model.bean.AdInfo;
import com.fw.tzthree.model.bean.CustomAdInfo;
import com.fw.tzthree.service.FwDservice;
import com.nordarel.jumper.TestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adserver.AdServer;

/** Job 10: custom ads, from FwCustomManager.getAdList to FwCustomRelativelayout's click holder. */
@RunWith(RobolectricTestRunner.class)
public class CustomAdTest {

	private AdServer server;
	private Application app;
	private Activity host;
	private final List<Object> response = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		server = AdServer.start();
		app = RuntimeEnvironment.getApplication();
		host = Robolectric.buildActivity(Activity.class).setup().get();
		FwCustomManager.init(host);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Both ads come back with icon and materials; a click hands a holder that opens the page or downloads. */
	@Test
	public void returnsAdsWithMaterialsAndClicksThroughTheHolder() throws Exception {
		List<FwDiyAdInfo> ads = request();
		assertEquals(Boolean.TRUE, response.get(1));
		assertEquals(2, ads.size());
		assertEquals(701, ads.get(0).getAppId().intValue());
		assertEquals(702, ads.get(1).getAppId().intValue());
		assertTrue(ads.get(0).getIconUrl().endsWith("/files/icon.png"));
		List<Material> materials = ads.get(0).getMaterialList();
		assertEquals(2, materials.size());
		assertEquals(320, materials.get(0).getWidth());
		assertEquals(50, materials.get(0).getHeight());
		assertTrue(materials.get(0).getImageUrl().endsWith("/files/banner.png"));
		assertEquals(72, materials.get(1).getHeight());
		assertTrue(materials.get(1).getImageUrl().endsWith("/files/icon.png"));
		assertEquals(1, ads.get(1).getMaterialList().size());

		List<FwCustomRelativelayout.Holder> holders = new ArrayList<>();
		List<FwDiyAdInfo> clicked = new ArrayList<>();
		FwCustomRelativelayout layout = new FwCustomRelativelayout(host, ads, (info, holder) -> {
			clicked.add(info);
			holders.add(holder);
		});
		host.setContentView(layout);
		shadowOf(Looper.getMainLooper()).idle();
		ViewPager pager = (ViewPager) layout.getChildAt(0);
		pager.getChildAt(0).performClick();
		holders.get(0).executeNext();
		holders.get(0).executeNext();
		Intent download = shadowOf(app).getNextStartedService();
		assertEquals(FwDservice.class.getName(), download.getComponent().getClassName());
		assertEquals(701, ((AdInfo) download.getSerializableExtra(StringTable.EXTRA_AD_INFO)).getAdId().intValue());
		assertNull("a holder acts once", shadowOf(app).getNextStartedService());

		pager.setCurrentItem(1);
		pager.getChildAt(1).performClick();
		assertEquals(ads.get(1), clicked.get(1));
		holders.get(1).executeNext();
		assertEquals(FwWebActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		TestSupport.await("the two click reports", () -> server.posts.stream().filter("/ad/action/7"::equals).count() == 2);
	}

	/** No cached ad and no network: onResponse(null, false). The cache is put back afterwards. */
	@Test
	public void noAdsGivesNullAndFalse() throws Exception {
		AdRepository<CustomAdInfo> repository = new AdRepository<>();
		repository.initDaoSession(app);
		List<CustomAdInfo> cached = repository.listCustomAds();
		repository.clearAdsByType(7, 0);
		try {
			shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
			assertNull(request());
			assertEquals(Boolean.FALSE, response.get(1));
			assertTrue(server.posts.isEmpty());
		} finally {
			if (!cached.isEmpty()) {
				repository.saveAdsByType(cached, 7, 0);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private List<FwDiyAdInfo> request() throws InterruptedException {
		FwCustomManager.getAdList(host, (ads, success) -> {
			response.add(ads);
			response.add(success);
		});
		TestSupport.await("the custom ads", () -> !response.isEmpty());
		return (List<FwDiyAdInfo>) response.get(0);
	}
}
