/*
 * Four strings fixed at construction for the components to read; nothing here checks them, so any
 * of them may be null.
 */
package com.dorbebex.anative;

/**
 * Values the app hands to the native side when it is built; read by the components.
 */
public class NativeConfig {
	public final String value1;
	public final String value2;
	public final String value3;
	public final String value4;

	public NativeConfig(String value1, String value2, String value3, String value4) {
		this.value1 = value1;
		this.value2 = value2;
		this.value3 = value3;
		this.value4 = value4;
	}
}
