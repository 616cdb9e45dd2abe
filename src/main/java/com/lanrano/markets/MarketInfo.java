/*
 * An app in one store, named by index, package name and optional store id, all fixed at
 * construction; Base.fill gives no link for a form whose value here is null.
 */
package com.lanrano.markets;

/**
 * An app in a store: the store's index (one of Market's MARKET_ constants, 0 for the default store),
 * the app's package name, and the store's own id of the app for a store that does not go by
 * package name (else null).
 */
public class MarketInfo {
	public final int marketIndex;
	public final String packageName;
	public final String appId;

	public MarketInfo(int marketIndex, String packageName, String appId) {
		this.marketIndex = marketIndex;
		this.packageName = packageName;
		this.appId = appId;
	}
}
