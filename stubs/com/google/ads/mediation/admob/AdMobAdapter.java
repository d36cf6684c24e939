// 広告SDKの代わり(スタンドイン): 広告リクエストの追加パラメータ(extras)の宛先を示すだけのクラス。
package com.google.ads.mediation.admob;

/**
 * Only a key for extras bundles, unlike the SDK's working adapter.
 */
public final class AdMobAdapter {
	private AdMobAdapter() {
	}
}
