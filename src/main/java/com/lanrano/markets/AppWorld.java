/*
 * Both links need the store's own id, so an app without appId gets none.
 */
package com.lanrano.markets;

class AppWorld extends Base {

	AppWorld() {
		super("net.rim.bb.appworld",
				"appworld://content/{id}",
				"http://appworld.blackberry.com/webstore/content/{id}");
	}
}
