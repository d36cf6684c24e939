// 広告SDKの代わり(スタンドイン): 広告枠の登録・開始・表示を受け付けるが広告は出さず、
// 呼ばれた内容をログに1行ずつ残すだけ。
package jp.co.imobile.sdkads.android;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

public final class ImobileSdkAd {
	private static final String TAG = "ImobileSdkAd";

	private ImobileSdkAd() {
	}

	/**
	 * The activity, publisher ID and media ID are ignored and only the spot ID is logged; the SDK
	 * registers the spot with them.
	 */
	public static void registerSpotInline(Activity activity, String publisherId, String mediaId, String spotId) {
		Log.i(TAG, "registerSpotInline " + spotId);
	}

	public static void registerSpotFullScreen(Activity activity, String publisherId, String mediaId, String spotId) {
		Log.i(TAG, "registerSpotFullScreen " + spotId);
	}

	public static void start(String spotId) {
		Log.i(TAG, "start " + spotId);
	}

	public static void showAd(Activity activity, String spotId, ViewGroup layout) {
		Log.i(TAG, "showAd inline " + spotId + " (no ad is shown)");
	}

	public static void showAd(Activity activity, String spotId) {
		Log.i(TAG, "showAd full screen " + spotId + " (no ad is shown)");
	}

	public static void activityDestory() {
		Log.i(TAG, "activityDestory");
	}
}
