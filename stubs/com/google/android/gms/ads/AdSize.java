// 広告SDKの代わり(スタンドイン): バナーの大きさの名前だけを持つ。
package com.google.android.gms.ads;

/**
 * Only BANNER, with no width or height, unlike the SDK.
 */
public final class AdSize {
	public static final AdSize BANNER = new AdSize("BANNER");

	private final String mName;

	private AdSize(String name) {
		mName = name;
	}

	@Override
	public String toString() {
		return mName;
	}
}
