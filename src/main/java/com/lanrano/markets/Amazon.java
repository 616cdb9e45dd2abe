/*
 * Both links fill in the package name, so no store id is needed.
 */
package com.lanrano.markets;

class Amazon extends Base {

	Amazon() {
		super("com.amazon.venezia",
				"amzn://apps/android?p={pkg}",
				"https://www.amazon.com/gp/mas/dl/android?p={pkg}");
	}
}
