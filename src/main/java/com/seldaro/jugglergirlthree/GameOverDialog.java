/*
 * Lays out a game-over dialog with result counters, a blinking NEW marker and three buttons, and
 * hit-tests the buttons with inclusive rectangles centered on each one. The NEW marker's IsObject
 * flag is its visible state. setIsNewString turns it on, while a hit on retry or to-title, or a
 * call to resetNewString, turns it off. tenmetuNewString flips its alpha on each call, so the
 * blink speed follows how often the caller calls it.
 */
package com.seldaro.jugglergirlthree;

public class GameOverDialog {
	public Object mDialogBg;
	public IsObject mNewString;
	public Object mCoinCount;
	public Object mRenCount;
	public Object mBIGCount;
	public Object mREGCount;
	public Object mAllGameCount;
	public Object mRetryButton;
	public Object mToTitleButton;
	public Object mAppliButton;

	public GameOverDialog() {
		this.mDialogBg = new Object(0, -0.1f, 2.6f);
		// NEW starts hidden; its flag stays off until setIsNewString(true) is called.
		this.mNewString = new IsObject(false, 0.35f, 1.0f, 0.3f, 0.3f);
		this.mCoinCount = new Object(0.6f, 0.8f, 0.25f);
		this.mRenCount = new Object(0.6f, 0.4f, 0.25f);
		this.mBIGCount = new Object(0.6f, 0.0f, 0.2f);
		this.mREGCount = new Object(0.6f, -0.3f, 0.2f);
		this.mAllGameCount = new Object(0.6f, -0.6f, 0.2f);
		this.mRetryButton = new Object(0.55f, -1.0f, 0.5f);
		this.mToTitleButton = new Object(0.05f, -1.0f, 0.35f);
		this.mAppliButton = new Object(-0.38f, -1.0f, 0.35f);
	}

	// リトライボタンが押されたかテスト。NewStringは非表示となる
	// 引数：glX = X座標, glY = Y座標
	// 戻値：true = 押した, false = 押してない
	public boolean judgeTouchRetryButton(float glX, float glY) {
		boolean isTouch = false;
		if (glX >= (this.mRetryButton.getX() - this.mRetryButton.getWidth() / 2.0f)
				&& glX <= (this.mRetryButton.getX() + this.mRetryButton
						.getWidth() / 2.0f)
				&& glY >= (this.mRetryButton.getY() - this.mRetryButton
						.getHeight() / 2.0f)
				&& glY <= (this.mRetryButton.getY() + this.mRetryButton
						.getHeight() / 2.0f)) {
			isTouch = true;
			// The flag is cleared as part of the hit, so a true return also means NEW is now
			// hidden.
			this.mNewString.setIsTrue(false);
		}

		return isTouch;
	}

	// タイトルボタンが押されたかテスト。NewStringは非表示となる
	// 引数：glX = X座標, glY = Y座標
	// 戻値：true = 押した, false = 押してない
	public boolean judgeTouchToTitleButton(float glX, float glY) {
		boolean isTouch = false;
		if (glX >= (this.mToTitleButton.getX() - this.mToTitleButton.getWidth() / 2.0f)
				&& glX <= (this.mToTitleButton.getX() + this.mToTitleButton
						.getWidth() / 2.0f)
				&& glY >= (this.mToTitleButton.getY() - this.mToTitleButton
						.getHeight() / 2.0f)
				&& glY <= (this.mToTitleButton.getY() + this.mToTitleButton
						.getHeight() / 2.0f)) {
			isTouch = true;
			this.mNewString.setIsTrue(false);
		}

		return isTouch;
	}

	// アプリボタンが押されたかテスト。NewStringは表示したまま
	// 引数：glX = X座標, glY = Y座標
	// 戻値：true = 押した, false = 押してない
	public boolean judgeTouchAppliButton(float glX, float glY) {
		boolean isTouch = false;
		if (glX >= (this.mAppliButton.getX() - this.mAppliButton.getWidth() / 2.0f)
				&& glX <= (this.mAppliButton.getX() + this.mAppliButton.getWidth() / 2.0f)
				&& glY >= (this.mAppliButton.getY() - this.mAppliButton.getHeight() / 2.0f)
				&& glY <= (this.mAppliButton.getY() + this.mAppliButton.getHeight() / 2.0f))
			isTouch = true;

		return isTouch;
	}

	// NewStringが表示されているかどうか
	// 戻値：true = 表示, false = 非表示
	public boolean getIsNewString() {
		return this.mNewString.getIsTrue();
	}

	// NewString表示を設定
	// 引数：b = true = 表示する, false = 表示しない
	public void setIsNewString(boolean b) {
		this.mNewString.setIsTrue(b);
	}

	// NewStringを非表示へ
	public void resetNewString() {
		this.mNewString.setIsTrue(false);
	}

	// NEWを点滅させる
	public void tenmetuNewString() {
		// The comparison is exact: alpha 1.0 becomes 0.0, and any other value, including a partial
		// one, becomes 1.0.
		if (this.mNewString.getAlpha() == 1.0f) {
			this.mNewString.setAlpha(0.0f);
		} else {
			this.mNewString.setAlpha(1.0f);
		}
	}

}
