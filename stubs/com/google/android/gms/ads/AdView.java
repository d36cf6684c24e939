// 広告SDKの代わり(スタンドイン): バナー広告を出さず、呼ばれた内容をログに1行ずつ残すだけのView。
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;

public class AdView extends View {
	private static final String TAG = "AdView";

	public AdView(Context context) {
		super(context);
	}

	/**
	 * Only logs the ID; the SDK's AdView keeps it and requires it before loadAd.
	 */
	public void setAdUnitId(String adUnitId) {
		Log.i(TAG, "setAdUnitId " + adUnitId);
	}

	public void setAdSize(AdSize adSize) {
		Log.i(TAG, "setAdSize " + adSize);
	}

	public void loadAd(AdRequest adRequest) {
		// 広告は出さないが、リクエストが運ぶ内容の上限(max_ad_content_rating)は記録する
		Bundle extras = adRequest.getNetworkExtrasBundle(AdMobAdapter.class);
		String rating = extras == null ? null : extras.getString("max_ad_content_rating");
		Log.i(TAG, "loadAd max_ad_content_rating " + rating + " (no ad is shown)");
	}

	public void pause() {
		Log.i(TAG, "pause");
	}

	public void resume() {
		Log.i(TAG, "resume");
	}

	public void destroy() {
		Log.i(TAG, "destroy");
	}
}
