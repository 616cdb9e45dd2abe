/*
 * The store-app link goes by package name, but the web page needs the store's own id.
 */
package com.lanrano.markets;

class SocIO extends Base {

	SocIO() {
		super("io.soc.mall",
				"market://details?id={pkg}",
				"http://mall.soc.io/apps/{id}");
	}
}
