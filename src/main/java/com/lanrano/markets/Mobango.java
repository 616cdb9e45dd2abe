/*
 * The store-app link goes by package name, but the web page needs the store's own id.
 */
package com.lanrano.markets;

class Mobango extends Base {

	Mobango() {
		super("com.mobango.appstore",
				"market://details?id={pkg}",
				"http://www.mobango.com/m/app/{id}");
	}
}
