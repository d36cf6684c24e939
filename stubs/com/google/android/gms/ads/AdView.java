// 広告SDKの代わり(スタンドイン): バナー広告を出さず、呼ばれた内容をログに1行ずつ残すだけのView。
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private static final String TAG = "AdView";

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		Log.i(TAG, "setAdUnitId " + adUnitId);
	}

	public void setAdSize(AdSize adSize) {
		Log.i(TAG, "setAdSize " + adSize);
	}

	public void loadAd(AdRequest adRequest) {
		Log.i(TAG, "loadAd (no ad is shown)");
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
