/*
 * Picks an app store backend (a Base subclass) from a numeric market index and hands URL building,
 * page opening and availability checks to it. The backend for the constructor's market is built
 * once and reused. A per-app call whose MarketInfo names a different positive index gets a new
 * backend built for that call.
 */
package com.lanrano.markets;

import android.content.Context;

import java.lang.reflect.Method;

public class Market {

	public static final int MARKET_PLAY = 1;
	public static final int MARKET_AMAZON = 2;
	public static final int MARKET_SLIDEME = 5;
	public static final int MARKET_SOCIO = 6;
	public static final int MARKET_MOBANGO = 7;
	public static final int MARKET_SAMSUNGAPPS = 9;
	public static final int MARKET_APPWORLD = 10;
	public static final int MARKET_XIAOMI = 12;
	public static final int MARKET_WANDOUJIA = 13;
	public static final int MARKET_LGWORLD = 14;

	/**
	 * App used by the overloads that take no MarketInfo.
	 */
	private final MarketInfo defaultApp;
	private final int defaultMarket;
	/**
	 * Backend for defaultMarket, created once in the constructor.
	 */
	private Base market;

	private static Method setPackage;
	private static boolean setPackageChecked;

	/**
	 * Indices not listed, including MARKET_PLAY, 0 and negatives, all give Play.
	 */
	private Base getMarket(int marketIndex) {
		Base m;

		switch (marketIndex) {
			case MARKET_AMAZON:
				m = new Amazon();
				break;
			case MARKET_WANDOUJIA:
				m = new Wandoujia();
				break;
			case MARKET_LGWORLD:
				m = new LGWorld();
				break;
			case MARKET_XIAOMI:
				m = new Xiaomi();
				break;
			case MARKET_APPWORLD:
				m = new AppWorld();
				break;
			case MARKET_SAMSUNGAPPS:
				m = new SamsungApps();
				break;
			case MARKET_MOBANGO:
				m = new Mobango();
				break;
			case MARKET_SOCIO:
				m = new SocIO();
				break;
			case MARKET_SLIDEME:
				m = new SlideME();
				break;
			default:
				m = new Play();
				break;
		}

		return m;
	}

	public Market(MarketInfo defaultApp) {
		// The app's own marketIndex becomes the default market.
		this(defaultApp.marketIndex, defaultApp);
	}

	public Market(int defaultMarket, MarketInfo defaultApp) {
		this.market = getMarket(defaultMarket);
		this.defaultMarket = defaultMarket;
		this.defaultApp = defaultApp;
	}

	public MarketInfo getDefaultAppInfo() {
		return this.defaultApp;
	}

	public String getWebUrl(MarketInfo app) {
		return getMarketObj(app).getWebUrl(app);
	}

	public String getMarketUrl(MarketInfo app) {
		return getMarketObj(app).getMarketUrl(app);
	}

	public String getWebUrl() {
		return this.market.getWebUrl(this.defaultApp);
	}

	public String getMarketUrl() {
		return this.market.getMarketUrl(this.defaultApp);
	}

	public void openMarketPage(Context ctx, boolean newTask) {
		openMarketPage(ctx, this.defaultApp, newTask);
	}

	public void openMarketPage(Context ctx, MarketInfo app, boolean newTask) {
		getMarketObj(app).openMarketPage(ctx, app, newTask);
	}

	public boolean canOpenMarketPage(Context ctx) {
		return canOpenMarketPage(ctx, this.defaultApp);
	}

	/**
	 * If the store is available, a custom intent means true, otherwise a non-null market URL does;
	 * if not, a non-null web URL decides.
	 */
	public boolean canOpenMarketPage(Context ctx, MarketInfo app) {
		String url = null;

		Base m = getMarketObj(app);
		if (m.isAvailable(ctx)) {
			if (m.hasCustomMarketIntent())
				return (true);
			else
				url = m.getMarketUrl(app);
		} else
			url = m.getWebUrl(app);

		return (url != null);
	}

	private Base getMarketObj(MarketInfo app) {
		// Example: default market 1 and app index 2 builds a new Amazon on each call; index 0, a
		// negative index or index 1 reuses this.market.
		if (app.marketIndex > 0 && app.marketIndex != this.defaultMarket)
			return getMarket(app.marketIndex);

		return this.market;
	}

	public boolean isAvailable(Context ctx) {
		// Checks only the default backend, not any per-app market.
		return this.market.isAvailable(ctx);
	}

}
