/*
 * The store-app link goes by package name, but the web page needs the store's own id.
 */
package com.lanrano.markets;

class LGWorld extends Base {

	LGWorld() {
		super("com.lge.lgworld",
				"market://details?id={pkg}",
				"http://www.lgworld.com/applicationId={id}");
	}
}
