/*
 * Both links fill in the package name, so no store id is needed.
 */
package com.lanrano.markets;

class Wandoujia extends Base {

	Wandoujia() {
		super("com.wandoujia.phoenix2",
				"market://details?id={pkg}",
				"http://www.wandoujia.com/apps/{pkg}");
	}
}
