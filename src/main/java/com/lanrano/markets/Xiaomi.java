/*
 * Both links fill in the package name, so no store id is needed.
 */
package com.lanrano.markets;

class Xiaomi extends Base {

	Xiaomi() {
		super("com.xiaomi.market",
				"mimarket://details?id={pkg}",
				"http://app.mi.com/details?id={pkg}");
	}
}
