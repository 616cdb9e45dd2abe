/*
 * Checks Market and the store classes through Robolectric. It covers links for the default app and
 * for apps in other stores, how a store page opens depending on which store apps are installed,
 * and when a page can be opened at all. A store app counts as present once its package name is
 * installed through the shadow package manager.
 */
package com.lanrano.markets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MarketTest {

	/**
	 * Every store index. Each must give a different web link, so two stores sharing a web form
	 * would break the uniqueness check.
	 */
	private static final int[] STORES = { Market.MARKET_PLAY, Market.MARKET_AMAZON, Market.MARKET_SLIDEME,
			Market.MARKET_SOCIO, Market.MARKET_MOBANGO, Market.MARKET_SAMSUNGAPPS, Market.MARKET_APPWORLD,
			Market.MARKET_XIAOMI, Market.MARKET_WANDOUJIA, Market.MARKET_LGWORLD };

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	/**
	 * Index 0 is the default store; the expected links show that it resolves to the Play forms.
	 */
	private final Market market = new Market(new MarketInfo(0, "com.dorbebex.revolver", null));

	private void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		Shadows.shadowOf(activity.getPackageManager()).installPackage(info);
	}

	private Intent started() {
		return Shadows.shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void linksOfTheDefaultAppAndOfAppsInOtherStores() {
		assertEquals("https://play.google.com/store/apps/details?id=com.dorbebex.revolver", market.getWebUrl());
		assertEquals("market://details?id=com.dorbebex.revolver", market.getMarketUrl());

		MarketInfo amazon = new MarketInfo(Market.MARKET_AMAZON, "org.example.game", null);
		assertEquals("amzn://apps/android?p=org.example.game", market.getMarketUrl(amazon));
		assertEquals("https://www.amazon.com/gp/mas/dl/android?p=org.example.game", market.getWebUrl(amazon));

		// A store that goes by its own id has no link without it.
		assertNull(market.getWebUrl(new MarketInfo(Market.MARKET_SLIDEME, "org.example.game", null)));
		assertEquals("http://slideme.org/application/game",
				market.getWebUrl(new MarketInfo(Market.MARKET_SLIDEME, "org.example.game", "game")));

		Set<String> webUrls = new HashSet<>();
		for (int store : STORES)
			webUrls.add(market.getWebUrl(new MarketInfo(store, "org.example.game", "game")));
		// A set as large as the array means no two stores produced the same link.
		assertEquals(STORES.length, webUrls.size());

		// An app in the default app's store, while another store is the default.
		Market inAmazon = new Market(Market.MARKET_AMAZON,
				new MarketInfo(Market.MARKET_PLAY, "com.dorbebex.revolver", null));
		// The two-argument constructor makes the Amazon forms serve the default app even though
		// its MarketInfo names Play. An explicit Play MarketInfo still gets Play's links.
		assertEquals("https://www.amazon.com/gp/mas/dl/android?p=com.dorbebex.revolver", inAmazon.getWebUrl());
		assertEquals("https://play.google.com/store/apps/details?id=org.example.game",
				inAmazon.getWebUrl(new MarketInfo(Market.MARKET_PLAY, "org.example.game", null)));
	}

	@Test
	public void storePageOpensInTheStoreAppElseInTheBrowser() {
		// With no store app installed, the web page opens without a package, and newTask true adds
		// NEW_TASK.
		market.openMarketPage(activity, true);
		Intent web = started();
		assertEquals("https://play.google.com/store/apps/details?id=com.dorbebex.revolver", web.getDataString());
		assertNull(web.getPackage());
		assertTrue((web.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		install("com.android.vending");
		// Once the Play package is installed, the market link opens pinned to it, and newTask
		// false leaves NEW_TASK off.
		market.openMarketPage(activity, false);
		Intent store = started();
		assertEquals("market://details?id=com.dorbebex.revolver", store.getDataString());
		assertEquals("com.android.vending", store.getPackage());
		assertEquals(0, store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

		install("com.sec.android.app.samsungapps");
		// Samsung goes through its custom intent: an explicit component in the store package with
		// the filled market link as data.
		market.openMarketPage(activity, new MarketInfo(Market.MARKET_SAMSUNGAPPS, "org.example.game", null), false);
		Intent samsung = started();
		assertEquals("com.sec.android.app.samsungapps", samsung.getComponent().getPackageName());
		assertEquals("samsungapps://ProductDetail/org.example.game", samsung.getDataString());

		// With no package name there is no link, yet the custom intent still starts the store.
		market.openMarketPage(activity, new MarketInfo(Market.MARKET_SAMSUNGAPPS, null, null), false);
		assertEquals("com.sec.android.app.samsungapps", started().getComponent().getPackageName());
	}

	@Test
	public void availabilityAndWhetherAPageCanBeOpened() {
		MarketInfo noId = new MarketInfo(Market.MARKET_APPWORLD, "org.example.game", null);
		MarketInfo samsung = new MarketInfo(Market.MARKET_SAMSUNGAPPS, null, null);

		// With nothing installed the store is unavailable, but the default app's web page can
		// still open. AppWorld without an id and Samsung without a package name have no web link,
		// so the test expects neither to open.
		assertFalse(market.isAvailable(activity));
		assertTrue(market.canOpenMarketPage(activity));
		assertFalse(market.canOpenMarketPage(activity, noId));
		assertFalse(market.canOpenMarketPage(activity, samsung));

		install("com.android.vending");
		install("net.rim.bb.appworld");
		install("com.sec.android.app.samsungapps");
		assertTrue(market.isAvailable(activity));
		assertTrue(market.canOpenMarketPage(activity));
		assertFalse(market.canOpenMarketPage(activity, noId));
		// With the stores installed, Samsung becomes openable because its custom intent needs no
		// link. AppWorld still cannot open, because its store-app form also needs {id}.
		assertTrue(market.canOpenMarketPage(activity, samsung));
	}
}
