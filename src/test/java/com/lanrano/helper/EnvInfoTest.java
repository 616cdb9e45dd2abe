/*
 * Exercises EnvInfo against Robolectric's application and shadow package manager: platform facts,
 * cache files, URL handling, installed packages and version codes, and launching other apps. Each
 * test registers only the packages, activities, features and filters it needs through the shadow.
 * Its results therefore depend on what that test added.
 */
package com.lanrano.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.UiModeManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class EnvInfoTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Shadows the application's own PackageManager, so whatever is installed here is what EnvInfo
	 * sees through the app context.
	 */
	private final ShadowPackageManager packages = Shadows.shadowOf(app.getPackageManager());

	// An activity of packageName that answers intents matching the filter.
	private ActivityInfo addActivity(String packageName, IntentFilter filter) {
		// The class name is always packageName + ".Main";
		// applicationsOpenThroughTheirLaunchComponent later checks for this name.
		ComponentName component = new ComponentName(packageName, packageName + ".Main");
		ActivityInfo info = packages.addActivityIfNotPresent(component);
		packages.addIntentFilterForActivity(component, filter);
		return info;
	}

	private static IntentFilter filter(String action, String category, String scheme) {
		IntentFilter filter = new IntentFilter(action);
		filter.addCategory(category);
		// A null scheme leaves the filter with no data scheme, so it matches intents that carry no
		// data, as a launcher entry does.
		if (scheme != null)
			filter.addDataScheme(scheme);
		return filter;
	}

	@Test
	public void platformFacts() {
		// The mode is set to television first, so getCurrentModeType has to read the
		// UiModeManager's current value to pass.
		Shadows.shadowOf(app.getSystemService(UiModeManager.class)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
		assertEquals(Build.VERSION.SDK_INT, EnvInfo.getOSVersion());
		assertEquals(Build.MANUFACTURER, EnvInfo.getManufacturer());
		assertEquals(Configuration.UI_MODE_TYPE_TELEVISION, EnvInfo.getCurrentModeType(app));
		assertFalse(EnvInfo.isUserAMonkey());

		// Features start absent. Once the shadow declares NFC the answer turns true, so an earlier
		// false is not cached.
		assertFalse(EnvInfo.hasSystemFeature(app, PackageManager.FEATURE_NFC));
		packages.setSystemFeature(PackageManager.FEATURE_NFC, true);
		assertTrue(EnvInfo.hasSystemFeature(app, PackageManager.FEATURE_NFC));

		// Ids must be positive, and two calls in a row must give different ones.
		int id = EnvInfo.genId();
		assertTrue(id > 0);
		assertNotEquals(id, EnvInfo.genId());
	}

	@Test
	public void cacheFileIsWrittenReadAndDeleted() throws Exception {
		// Two bytes are written, read back in order, and then -1 marks the end of the file.
		try (FileOutputStream out = EnvInfo.openCacheOutput(app, "state.bin")) {
			out.write(new byte[] { 4, 2 });
		}
		try (FileInputStream in = EnvInfo.openCacheInput(app, "state.bin")) {
			assertEquals(4, in.read());
			assertEquals(2, in.read());
			assertEquals(-1, in.read());
		}

		// Deleting reports true only while the file exists. Afterwards, opening it for reading
		// throws FileNotFoundException.
		assertTrue(EnvInfo.deleteCacheFile(app, "state.bin"));
		assertFalse(EnvInfo.deleteCacheFile(app, "state.bin"));
		assertThrows(FileNotFoundException.class, () -> EnvInfo.openCacheInput(app, "state.bin"));
	}

	@Test
	public void urlsOpenOnlyWithAHandlerThatNeedsNoMissingPermission() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// No activity handles https yet, so the URL cannot be opened.
		assertFalse(EnvInfo.canOpenURL(app, "https://example.org/"));

		ActivityInfo browser = addActivity("org.example.browser", filter(Intent.ACTION_VIEW, Intent.CATEGORY_DEFAULT, "https"));
		assertTrue(EnvInfo.canOpenURL(app, "https://example.org/"));

		// Once the only handler requires a permission this app does not hold, the URL counts as
		// not openable again.
		browser.permission = "org.example.permission.BROWSE";
		packages.addOrUpdateActivity(browser);
		assertFalse(EnvInfo.canOpenURL(app, "https://example.org/"));

		// openURL still starts a VIEW intent carrying the exact string; only the started intent is
		// checked, not whether anything resolves it.
		EnvInfo.openURL(activity, "https://example.org/page");
		Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("https://example.org/page", started.getDataString());
	}

	@Test
	public void packagesAndTheirVersionCodes() {
		PackageInfo other = new PackageInfo();
		other.packageName = "org.example.other";
		other.versionCode = 7;
		// The uncached lookup reports the installed versionCode of 7, and 0 for a package that is
		// not installed.
		packages.installPackage(other);

		assertTrue(EnvInfo.isPackageAvailable(app, "org.example.other"));
		assertFalse(EnvInfo.isPackageAvailable(app, "org.example.missing"));
		assertEquals(7, EnvInfo.getVersionCode(app, "org.example.other", false));
		assertEquals(0, EnvInfo.getVersionCode(app, "org.example.missing", false));

		// The first cached read holds for every later cached call, whatever the package.
		assertEquals(3, EnvInfo.getVersionCode(app));
		assertEquals(3, EnvInfo.getVersionCode(app, "org.example.other", true));
	}

	@Test
	public void applicationsOpenThroughTheirLaunchComponent() {
		// A MAIN and LAUNCHER filter with no data makes org.example.game launchable through
		// org.example.game.Main.
		addActivity("org.example.game", filter(Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER, null));

		assertEquals(new ComponentName("org.example.game", "org.example.game.Main"),
				EnvInfo.getLaunchComponent(app, "org.example.game", true));
		assertNull(EnvInfo.getLaunchComponent(app, "org.example.missing", true));

		// The call gives false for a package with no launch component and true otherwise.
		assertFalse(EnvInfo.openApplication(app, "org.example.missing", true, true));
		assertTrue(EnvInfo.openApplication(app, "org.example.game", true, true));
		Intent started = Shadows.shadowOf(app).getNextStartedActivity();
		assertEquals("org.example.game.Main", started.getComponent().getClassName());
		// Both NEW_TASK and CLEAR_TASK must be set; the mask ignores any other flags.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
				started.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

		Intent intent = new Intent(Intent.ACTION_VIEW);
		EnvInfo.setIntentPackage(intent, "org.example.game");
		assertEquals("org.example.game", intent.getPackage());
	}
}
