package com.calsanix.myinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import com.fw.tzthree.activity.FwWallAdListActivity;
import com.nordarel.jumper.TestSupport;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import adserver.AdServer;

/** Job 3: the floating button over the screen that opens the app wall. */
@RunWith(RobolectricTestRunner.class)
public class FloatingServiceTest {

	private AdServer server;
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void startServer() throws Exception {
		server = AdServer.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** The button sits at the top right; a tap opens a working app wall and removes it; the service then stops cleanly. */
	@Test
	public void tapOpensTheWallAndRemovesTheButton() throws Exception {
		ServiceController<FloatingService> controller = startAsMcinterface();
		FloatView button = floatView();
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) button.getLayoutParams();
		assertEquals(Gravity.TOP | Gravity.RIGHT, params.gravity);
		assertEquals(WindowManager.LayoutParams.TYPE_PHONE, params.type);
		assertNotNull("image from mySidebarbt.png", button.getDrawable());

		button.performClick();
		Intent wall = shadowOf(app).getNextStartedActivity();
		assertEquals(FwWallAdListActivity.class.getName(), wall.getComponent().getClassName());
		assertEquals(null, floatView());
		FwWallAdListActivity activity = Robolectric.buildActivity(FwWallAdListActivity.class, wall).setup().get();
		TestSupport.await("the wall's list", () -> list(activity.getWindow().getDecorView()) != null);
		assertEquals(3, list(activity.getWindow().getDecorView()).getAdapter().getCount());

		shadowOf(android.os.Looper.getMainLooper()).idle();
		controller.destroy();
	}

	/** Stopped before any tap, the service takes its button away. */
	@Test
	public void stoppingRemovesTheButton() {
		ServiceController<FloatingService> controller = startAsMcinterface();
		assertNotNull(floatView());
		controller.destroy();
		assertEquals(null, floatView());
	}

	private ServiceController<FloatingService> startAsMcinterface() {
		Intent intent = new Intent(app, FloatingService.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return Robolectric.buildService(FloatingService.class, intent).create().startCommand(0, 1);
	}

	private FloatView floatView() {
		WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
		List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
		for (View view : views) {
			if (view instanceof FloatView) {
				return (FloatView) view;
			}
		}
		return null;
	}

	private static ListView list(View view) {
		if (view instanceof ListView) {
			return (ListView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			ListView found = list(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
