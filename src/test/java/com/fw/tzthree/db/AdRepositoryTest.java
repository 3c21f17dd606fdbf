package com.fw.tzthree.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fw.tzthree.db.dao.Setting;
import com.fw.tzthree.model.bean.AdInfo;
import com.fw.tzthree.model.bean.AppWallAdInfo;
import com.fw.tzthree.model.node.SettingNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cache rules of AdRepository on a real SQLite database. */
@RunWith(RobolectricTestRunner.class)
public class AdRepositoryTest {

	private final AdRepository<AdInfo> repository = new AdRepository<>();

	@Before
	public void openDatabase() {
		repository.initDaoSession(RuntimeEnvironment.getApplication());
	}

	/** App-wall ads are listed back ten at a time from a row index until expired; the hinge keeps the last ad id. */
	@Test
	public void appWallAdsPageFromAnIndexUntilExpired() {
		Setting before = repository.findSetting(5);
		repository.clearAdsByType(5, 0);
		try {
			repository.saveSettingNode(setting("3600", null), 5);
			repository.saveAdsByType(ads(1, 12), 5, 0);
			List<AdInfo> first = repository.listAppWallAdsFrom(0);
			assertEquals(10, first.size());
			assertEquals(1, first.get(0).getAdId().intValue());
			List<AdInfo> next = repository.listAppWallAdsFrom(10);
			assertEquals(2, next.size());
			assertEquals(11, next.get(0).getAdId().intValue());
			assertEquals(12, repository.findAdHinge(5, 0).getLastAdId().intValue());
			assertEquals(11, repository.findAdByCategory(5, 11, 0).getAdId().intValue());

			repository.clearAdsByType(5, 0);
			repository.saveSettingNode(setting("-1", null), 5);
			repository.saveAdsByType(ads(1, 2), 5, 0);
			assertTrue(repository.listAppWallAdsFrom(0).isEmpty());
		} finally {
			repository.clearAdsByType(5, 0);
			if (before != null) {
				repository.saveSetting(before);
			}
		}
	}

	/** A type's setting is saved (replacing the earlier one) with its delayed actions. */
	@Test
	public void settingIsSavedWithItsDelayActions() {
		repository.saveSettingNode(setting("60", null), 1);
		repository.saveSettingNode(setting("120", Map.of(3, 30, 4, 0)), 1);
		assertEquals("120", repository.findSetting(1).getCacheExpires());
		assertEquals(30, repository.findDelay(3, 1).intValue());
		assertEquals(0, repository.findDelay(4, 1).intValue());
		assertNull(repository.findDelay(5, 1));
	}

	private static SettingNode setting(String cacheExpires, Map<Integer, Integer> delayActions) {
		SettingNode node = new SettingNode();
		node.setCacheExpires(cacheExpires);
		node.setDelayActions(delayActions);
		return node;
	}

	private static List<AdInfo> ads(int firstId, int count) {
		List<AdInfo> ads = new ArrayList<>();
		for (int id = firstId; id < firstId + count; id++) {
			AppWallAdInfo ad = new AppWallAdInfo();
			ad.setAdId(id);
			ad.setPackageName("com.example.cached" + id);
			ads.add(ad);
		}
		return ads;
	}
}
