/*
 * Builds a store's links from its URL forms and opens its page. fill() substitutes the app's
 * package name and store id. getMarketUrl() and getWebUrl() apply it to the store-app form and the
 * web form. openMarketPage() picks between them by whether the store's app is installed, and a
 * subclass can swap the store-app link for its own intent.
 */
package com.lanrano.markets;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lanrano.helper.EnvInfo;

/**
 * A store: its app's package and its URL forms. In a form, {pkg} stands for the app's package name
 * and {id} for the store's own id of the app; a URL whose value the MarketInfo lacks is null.
 */
abstract class Base {

	private final String storePackage;
	private final String marketUrl;
	private final String webUrl;

	protected Base(String storePackage, String marketUrl, String webUrl) {
		this.storePackage = storePackage;
		this.marketUrl = marketUrl;
		this.webUrl = webUrl;
	}

	private static String fill(String form, MarketInfo app) {
		if ((form.contains("{pkg}") && app.packageName == null) || (form.contains("{id}") && app.appId == null))
			return null;

		// String.valueOf keeps replace from getting a null argument, which would throw, when a
		// form lacks a placeholder whose value is null; for example, a {pkg}-only form with appId
		// null.
		return form.replace("{pkg}", String.valueOf(app.packageName)).replace("{id}", String.valueOf(app.appId));
	}

	public String getWebUrl(MarketInfo app) {
		return fill(this.webUrl, app);
	}

	public String getMarketUrl(MarketInfo app) {
		return fill(this.marketUrl, app);
	}

	// The store is there when its app is installed.
	public boolean isAvailable(Context ctx) {
		return EnvInfo.isPackageAvailable(ctx, this.storePackage);
	}

	public boolean hasCustomMarketIntent() {
		return false;
	}

	// Only called when hasCustomMarketIntent() is true.
	protected Intent getCustomMarketIntent(MarketInfo app) {
		return null;
	}

	/**
	 * In the store's app when it is installed, else the web page. Does nothing without a URL.
	 */
	public void openMarketPage(Context ctx, MarketInfo app, boolean newTask) {
		boolean inStore = isAvailable(ctx);
		Intent intent;
		if (inStore && hasCustomMarketIntent())
			intent = getCustomMarketIntent(app);
		else {
			String url = inStore ? getMarketUrl(app) : getWebUrl(app);
			// With no usable URL nothing is started, so the caller gets no sign that the page did
			// not open.
			if (url == null)
				return;
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			if (inStore)
				EnvInfo.setIntentPackage(intent, this.storePackage);
		}

		if (newTask)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Any exception from starting the activity is swallowed and not reported to the caller.
		try {
			ctx.startActivity(intent);
		} catch (Exception e) {
		}
	}
}
