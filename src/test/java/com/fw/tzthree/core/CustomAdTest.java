package com.fw.tzthree.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import org.junit.Test;

/** Custom ads, from FwCustomManager.getAdList to FwCustomRelativelayout's click holder. */
public class CustomAdTest extends AdTestBase {

	private final List<Object> response = new ArrayList<>();

	/** Both ads come back with icon and materials; a click hands a holder that opens the page or downloads. */
	@Test
	public void returnsAdsWithMaterialsAndClicksThroughTheHolder() throws Exception {
		FwCustomManager.init(host);
		List<FwDiyAdInfo> ads = request();
		assertEquals(Boolean.TRUE, response.get(1));
		assertEquals(List.of(701, 702), List.of(ads.get(0).getAppId(), ads.get(ads.size() - 1).getAppId()));
		assertTrue(ads.get(0).getIconUrl().endsWith("/files/icon.png"));
		List<String> materials = new ArrayList<>();
		for (Material m : ads.get(0).getMaterialList()) {
			materials.add(m.getWidth() + "*" + m.getHeight() + ":" + m.getImageUrl().replaceAll(".*/files/", ""));
		}
		assertEquals(List.of("320*50:banner.png", "72*72:icon.png"), materials);
		assertEquals(1, ads.get(1).getMaterialList().size());

		List<FwCustomRelativelayout.Holder> holders = new ArrayList<>();
		FwCustomRelativelayout layout = new FwCustomRelativelayout(host, ads, (info, holder) -> holders.add(holder));
		host.setContentView(layout);
		shadowOf(Looper.getMainLooper()).idle();
		ViewPager pager = (ViewPager) layout.getChildAt(0);
		pager.getChildAt(0).performClick();
		pager.setCurrentItem(1); // swiped on before the holder acts: the clicked ad is still the one
		holders.get(0).executeNext();
		holders.get(0).executeNext();
		Intent download = shadowOf(app).getNextStartedService();
		assertEquals(FwDservice.class.getName(), download.getComponent().getClassName());
		assertEquals(701, ((AdInfo) download.getSerializableExtra(StringTable.adInfoKey)).getAdId().intValue());
		assertNull("a holder acts once", shadowOf(app).getNextStartedService());

		pager.setCurrentItem(1);
		pager.getChildAt(1).performClick();
		holders.get(1).executeNext();
		assertEquals(FwWebActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		TestSupport.await("the two click reports", () -> count("/ad/action/7") == 2);
	}

	/** No cached ad and no network: onResponse(null, false). The cache is put back afterwards. */
	@Test
	public void noAdsGivesNullAndFalse() throws Exception {
		FwCustomManager.init(host);
		AdRepository<CustomAdInfo> repository = new AdRepository<>();
		repository.initDaoSession(app);
		List<CustomAdInfo> cached = repository.listCustomAds();
		repository.clearAdsByType(7, 0);
		try {
			offline();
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
