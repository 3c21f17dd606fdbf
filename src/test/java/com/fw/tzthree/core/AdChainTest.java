package com.fw.tzthree.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fw.tzthree.model.BusinessDataContext;
import com.fw.tzthree.model.bean.FullScreenAdInfo;
import com.nordarel.jumper.TestSupport;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

/** The request chain end to end (cache, JSON/gzip/DES over HTTP, failures), through the full-screen business. */
public class AdChainTest extends AdTestBase {

	private final AtomicReference<String> outcome = new AtomicReference<>();

	/** A cached, unexpired list answers without a request; no network or a dead server gives the failure callback. */
	@Test
	public void cacheAnswersAndFailuresReachTheListener() throws Exception {
		FullScreenBusiness.getInstance().init(host);
		FullScreenBusiness.getInstance().setPrimaryListener(new FullScreenAdCallback() {
			@Override
			public void onSuccess(BusinessDataContext<FullScreenAdInfo> dataContext, List<FullScreenAdInfo> ads) {
				outcome.set("ads " + ads.get(0).getAdId());
			}

			@Override
			public void onFailure(BusinessDataContext<FullScreenAdInfo> dataContext) {
				outcome.set("failure");
			}
		});
		Set<String> answers = new TreeSet<>(List.of(load()));
		int posts = server.posts.size();
		answers.add(load());
		assertEquals("no new request for a cached list", posts, server.posts.size());
		assertEquals(Set.of("ads 601", "ads 602"), answers);

		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		offline("com.example.app601", "com.example.app602");
		assertEquals("failure", load());
		assertEquals(posts, server.posts.size());

		shadowOf(connectivity).setActiveNetworkInfo(network);
		server.stop();
		assertEquals("failure", load());
	}

	private String load() throws InterruptedException {
		outcome.set(null);
		FullScreenBusiness.getInstance().loadAd(host, null, 1);
		TestSupport.await("the listener", () -> outcome.get() != null);
		return outcome.get();
	}
}
