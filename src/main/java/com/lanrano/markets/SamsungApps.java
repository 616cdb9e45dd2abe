/*
 * Opens the store's app through an explicit intent to the store's own activity rather than a plain
 * link. The web page goes by package name.
 */
package com.lanrano.markets;

import android.content.Intent;
import android.net.Uri;

class SamsungApps extends Base {

	private static final String STORE_PACKAGE = "com.sec.android.app.samsungapps";

	SamsungApps() {
		super(STORE_PACKAGE,
				"samsungapps://ProductDetail/{pkg}",
				"https://galaxystore.samsung.com/detail/{pkg}");
	}

	@Override
	public boolean hasCustomMarketIntent() {
		return true;
	}

	// The store's own entry activity, opened straight on the app's page when there is a link to it.
	@Override
	protected Intent getCustomMarketIntent(MarketInfo app) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		String url = getMarketUrl(app);
		// Without a package name the intent still opens the store, only with no data; MarketTest
		// checks this.
		if (url != null)
			intent.setData(Uri.parse(url));
		intent.setClassName(STORE_PACKAGE, STORE_PACKAGE + ".Main");
		intent.putExtra("directcall", true);
		// NEW_TASK is always set here, so passing newTask false to openMarketPage does not leave
		// it off for this store.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return intent;
	}
}
