package com.nordarel.jumper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.fw.tzthree.db.AdRepository;
import com.fw.tzthree.db.dao.DaoMaster;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/** Lets the SDK's background threads and the main looper run until a condition holds (20 s at most). */
public final class TestSupport {

	private TestSupport() {
	}

	public static void await(String what, BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
	}

	/** Runs the main looper and the background threads for a while, for what has no condition to wait on. */
	public static void settle(long millis) throws InterruptedException {
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The SDK keeps its database open in statics: each test opens its own, empty one. */
	public static void freshAdCache() {
		DaoMaster open = ReflectionHelpers.getStaticField(AdRepository.class, "daoMaster");
		if (open != null) {
			open.getDatabase().close();
		}
		ReflectionHelpers.setStaticField(AdRepository.class, "daoSession", null);
		ReflectionHelpers.setStaticField(AdRepository.class, "daoMaster", null);
	}

	/** Installs packageName with no activity, so it has no launch intent. */
	public static void installPackage(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	/** Installs packageName with a launcher activity. */
	public static void installApp(String packageName) {
		Application app = RuntimeEnvironment.getApplication();
		installPackage(packageName);
		ComponentName main = new ComponentName(packageName, packageName + ".Main");
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
	}
}
