package com.fw.tzthree.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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

import org.junit.Test;
import org.robolectric.Robolectric;

/** The full-screen ad, from FwFSManager to FwSActivity. */
public class FullScreenAdTest extends AdTestBase {

	/** Two calls show the two ads in turn (the second from the cache); each is shown, reported, clicked and closed. */
	@Test
	public void showsAdsInTurnReportsAndCloses() throws Exception {
		FwFSManager.init(host);
		Set<Integer> shownIds = new HashSet<>();
		for (int slot : new int[] { 289, 288 }) {
			long lists = count("/ad/list/6");
			FwFSManager.showFullScreenAd(host, slot);
			TestSupport.await("the full-screen activity", () -> shadowOf(app).peekNextStartedActivity() != null);
			Intent intent = shadowOf(app).getNextStartedActivity();
			assertEquals(FwSActivity.class.getName(), intent.getComponent().getClassName());
			assertTrue(intent.getStringExtra(StringTable.adSourceKey).endsWith("/files/full.png"));
			assertTrue("the second ad comes from the cache", slot == 289 || lists == count("/ad/list/6"));
			// the cached setting may name an earlier test's stand-in
			intent.putExtra(StringTable.adSourceKey, server.url() + "/files/full.png");
			FullScreenAdInfo ad = (FullScreenAdInfo) intent.getSerializableExtra(StringTable.fullScreenAdKey);
			shownIds.add(ad.getAdId());

			long actions = count("/ad/action/6");
			FwSActivity activity = Robolectric.buildActivity(FwSActivity.class, intent).setup().get();
			FullScreenView view = (FullScreenView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
			TestSupport.await("the image and its show report",
					() -> view.imageView.getDrawable() != null && count("/ad/action/6") == actions + 1);
			view.imageView.performClick();
			if (ad.getKind() == 1) {
				assertEquals(FwWebActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
				TestSupport.await("the click report", () -> count("/ad/action/6") == actions + 2);
			} else {
				assertEquals(FwDservice.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
			}

			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(ad.getShowTime() - 1));
			assertFalse(activity.isFinishing());
			if (slot == 288) {
				assertEquals("剩余1秒", view.countdownView.getText().toString());
				view.countdownView.performClick();
				assertTrue("closed by its countdown", view.closed);
			}
			TestSupport.await("the ad closes", () -> {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
				return activity.isFinishing();
			});
		}
		assertEquals(Set.of(601, 602), shownIds);
	}

	/** An image the server doesn't have: the ad fails and FwSActivity finishes. */
	@Test
	public void deadImageLinkFinishes() throws Exception {
		FwFSManager.init(host);
		FwFSManager.showFullScreenAd(host, 289);
		TestSupport.await("the full-screen activity", () -> shadowOf(app).peekNextStartedActivity() != null);
		Intent intent = shadowOf(app).getNextStartedActivity().putExtra(StringTable.adSourceKey, server.url() + "/files/none.png");
		FwSActivity activity = Robolectric.buildActivity(FwSActivity.class, intent).setup().get();
		TestSupport.await("the failure", () -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			return activity.isFinishing();
		});
	}

	/** FwSActivity started without an ad finishes without a view. */
	@Test
	public void activityWithoutAnAdFinishes() {
		Intent intent = new Intent(app, FwSActivity.class).putExtra(StringTable.adSourceKey, server.url() + "/files/full.png");
		FwSActivity activity = Robolectric.buildActivity(FwSActivity.class, intent).setup().get();
		assertTrue(activity.isFinishing());
		assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
	}
}
