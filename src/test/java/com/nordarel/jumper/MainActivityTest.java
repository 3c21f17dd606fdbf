package com.nordarel.jumper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsanix.myinterface.FloatingService;
import com.calsanix.myinterface.mcinterface;
import com.fw.tzthree.activity.FwSActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import adserver.AdServer;

/** The launcher, the promotion gate and the exit dialog. Also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private AdServer server;

	@Before
	public void startServer() throws Exception {
		server = AdServer.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** The launcher starts the full-screen ad, the floating button and the box shortcut; prints what it shows. */
	@Test
	public void start() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Application app = RuntimeEnvironment.getApplication();
		TestSupport.await("the full-screen ad", () -> shadowOf(app).peekNextStartedActivity() != null);
		System.out.println("== Screen of " + activity.getClass().getName());
		print(activity.getWindow().getDecorView(), "  ");
		Intent started = shadowOf(app).getNextStartedActivity();
		System.out.println("== Started activity: " + started.getComponent().getClassName());
		Intent service = shadowOf(app).getNextStartedService();
		System.out.println("== Started service: " + service.getComponent().getClassName());
		Intent shortcut = shadowOf(app).getBroadcastIntents().get(0);
		System.out.println("== Shortcut: " + shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		System.out.println("== Ad server asked for: " + server.posts);
		assertEquals(FwSActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(FloatingService.class.getName(), service.getComponent().getClassName());
		assertEquals("热门推荐", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
	}

	/** Past the set time the exit call leaves the activity running. */
	@Test
	public void exitGateKeepsActivityAfterTheSetTime() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		new mcinterface().setmyinterfaceeSexit3(activity);
		assertFalse(activity.isFinishing());
	}

	/** Back shows the exit dialog: "取消" dismisses it, "确定" finishes the activity. */
	@Test
	public void backKeyAsksBeforeExit() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("确定退出游戏吗?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	private static void print(View v, String indent) {
		System.out.println(indent + v.getClass().getSimpleName()
				+ (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
			}
		}
	}
}
