package com.fw.tzthree.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.nordarel.jumper.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adserver.AdServer;

/** The ad-server stand-in, the application and a host activity for the SDK's tests. */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestBase {

	AdServer server;
	Application app;
	Activity host;

	@Before
	public void startServer() throws Exception {
		server = AdServer.start();
		app = RuntimeEnvironment.getApplication();
		host = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	long count(String path) {
		return server.posts.stream().filter(path::equals).count();
	}

	/** Cuts the network; the named apps count as installed, so their cached ads are skipped. */
	void offline(String... installed) {
		for (String pkg : installed) {
			TestSupport.installApp(pkg);
		}
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}
}
