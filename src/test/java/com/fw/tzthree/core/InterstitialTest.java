package com.fw.tzthree.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fw.tzthree.activity.FwMA;
import com.fw.tzthree.activity.FwWebActivity;
import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.model.bean.TableplaqueAdInfo;
import com.fw.tzthree.service.FwDservice;
import com.fw.tzthree.widget.AutoScrollViewPager;
import com.nordarel.jumper.TestSupport;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The interstitial, from InterstitialBusiness to FwMA with its AdView. */
public class InterstitialTest extends AdTestBase {

	/** The server's two table-plaque ads page over the screen; a tap acts by kind; the close button finishes. */
	@Test
	public void showsAdsInAPagerAndActsOnTaps() throws Exception {
		InterstitialBusiness.getInstance().init(host);
		InterstitialBusiness.getInstance().loadAd(host);
		TestSupport.await("the interstitial activity", () -> shadowOf(app).peekNextStartedActivity() != null);
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(FwMA.class.getName(), intent.getComponent().getClassName());
		List<Integer> ids = new ArrayList<>();
		for (TableplaqueAdInfo ad : ((AdResultHolder) intent.getSerializableExtra(StringTable.adInfoKey)).getAdList()) {
			ids.add(ad.getAdId() * 10 + ad.getShowStyle());
		}
		assertEquals("ids and show styles", List.of(3012, 3022), ids);

		FwMA activity = Robolectric.buildActivity(FwMA.class, intent).setup().get();
		ViewGroup adView = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		ViewGroup container = (ViewGroup) adView.getChildAt(1);
		AutoScrollViewPager pager = (AutoScrollViewPager) container.getChildAt(0);
		TestSupport.await("both images and the first show report", () -> pager.getChildCount() == 2
				&& pager.getChildAt(0).getVisibility() == View.VISIBLE && pager.getChildAt(1).getVisibility() == View.VISIBLE
				&& count("/ad/action/3") == 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(1, pager.getCurrentItem());
		TestSupport.await("the second show report", () -> count("/ad/action/3") == 2);

		pager.getChildAt(0).performClick();
		pager.getChildAt(1).performClick();
		assertEquals(FwDservice.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(FwWebActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		TestSupport.await("the two click reports", () -> count("/ad/action/3") == 4);

		TextView close = (TextView) container.getChildAt(1);
		assertEquals("×", close.getText().toString());
		close.performClick();
		assertTrue(activity.isFinishing());
	}

	/** No network and no usable cached ad (its apps are installed): no interstitial. */
	@Test
	public void noNetworkShowsNothing() throws Exception {
		InterstitialBusiness.getInstance().init(host);
		offline("com.example.app301", "com.example.app302");
		InterstitialBusiness.getInstance().loadAd(host);
		TestSupport.settle(1000);
		assertNull(shadowOf(app).getNextStartedActivity());
		assertTrue(server.posts.isEmpty());
	}
}
