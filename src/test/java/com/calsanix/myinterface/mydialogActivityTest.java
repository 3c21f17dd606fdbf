package com.calsanix.myinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rate prompt. */
@RunWith(RobolectricTestRunner.class)
public class mydialogActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final mydialogActivity activity = Robolectric.buildActivity(mydialogActivity.class).setup().get();
	private final ViewGroup row = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	private final TextView ok = (TextView) ((ViewGroup) row.getChildAt(1)).getChildAt(0);

	/** Its text and "ok"; "ok" opens the app's market page. */
	@Test
	public void okOpensTheMarketPage() {
		assertEquals("具有优秀提示功能的四人麻将", ((TextView) row.getChildAt(0)).getText().toString());
		assertEquals("ok", ok.getText().toString());
		ok.performClick();
		Intent market = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.nordarel.jumper", market.getDataString());
	}

	/** With no market app to open the page, "ok" does nothing and the prompt stays. */
	@Test
	public void noMarketAppIsNoCrash() {
		shadowOf(app).checkActivities(true);
		ok.performClick();
		assertNull(shadowOf(app).getNextStartedActivity());
		assertFalse(activity.isFinishing());
	}
}
