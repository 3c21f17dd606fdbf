package com.calsanix.myinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.fw.tzthree.activity.FwWallAdListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The floating button that opens the app wall. */
@RunWith(RobolectricTestRunner.class)
public class FloatingServiceTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** The button sits at the top right; a tap opens the wall and removes it; the service then stops cleanly. */
	@Test
	public void tapOpensTheWallAndRemovesTheButton() {
		ServiceController<FloatingService> controller = startAsMcinterface();
		FloatView button = floatView();
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) button.getLayoutParams();
		assertEquals(Gravity.TOP | Gravity.RIGHT, params.gravity);
		assertEquals(WindowManager.LayoutParams.TYPE_PHONE, params.type);
		assertNotNull("image from mySidebarbt.png", button.getBackground());
		assertEquals("推荐", button.getText().toString());

		button.performClick();
		assertEquals(FwWallAdListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertNull(floatView());
		shadowOf(Looper.getMainLooper()).idle();
		controller.destroy();
	}

	/** Stopped before any tap, the service takes its button away. */
	@Test
	public void stoppingRemovesTheButton() {
		ServiceController<FloatingService> controller = startAsMcinterface();
		assertNotNull(floatView());
		controller.destroy();
		assertNull(floatView());
	}

	private ServiceController<FloatingService> startAsMcinterface() {
		Intent intent = new Intent(app, FloatingService.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return Robolectric.buildService(FloatingService.class, intent).create().startCommand(0, 1);
	}

	private FloatView floatView() {
		WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
		for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
			if (view instanceof FloatView) {
				return (FloatView) view;
			}
		}
		return null;
	}
}
