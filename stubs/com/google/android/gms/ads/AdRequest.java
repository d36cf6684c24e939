// 広告SDKの代わり(スタンドイン): 中身のない広告リクエスト。
package com.google.android.gms.ads;

public final class AdRequest {
	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
