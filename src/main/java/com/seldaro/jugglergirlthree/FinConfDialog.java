/*
 * Lays out an exit-confirmation dialog with four buttons and tests touch points against each one.
 * Every test is an inclusive rectangle centered on the button's getX/getY, reaching half its width
 * and height on each side. The save-and-finish button can only be hit while its IsObject flag is
 * true, which setIsShowSaveFinButton controls. Callers must pass coordinates in the same space as
 * the button positions.
 */
package com.seldaro.jugglergirlthree;

public class FinConfDialog {
	public Object mDialogBg;
	public Object mGameBackButton;
	public IsObject mSaveFinButton;
	public Object mNotSaveFinButton;
	public Object mAppliButton;

	public FinConfDialog() {
		this.mDialogBg = new Object(0, 0, 2.2f);
		this.mGameBackButton = new Object(0, -0.2f, 0.5f);
		// The button starts with its flag false, so judgeTouchSaveFinButton returns false until
		// setIsShowSaveFinButton(true) is called.
		this.mSaveFinButton = new IsObject(false, -0.45f, -0.7f, 0.4f, 0.4f);
		this.mNotSaveFinButton = new Object(0, -0.7f, 0.4f);
		this.mAppliButton = new Object(0.45f, -0.7f, 0.4f);
	}

	// ゲームに戻るボタンが押されたかテスト
	// 引数：glX = X座標, glY = Y座標
	// 戻値：true = 押した, false = 押してない
	public boolean judgeTouchGameBackButton(float glX, float glY) {
		boolean isTouch = false;
		// For a button of width w, a touch hits when x lies in [getX - w/2, getX + w/2]; points on
		// the edges count as hits.
		if (glX >= (this.mGameBackButton.getX() - this.mGameBackButton
				.getWidth() / 2.0f)
				&& glX <= (this.mGameBackButton.getX() + this.mGameBackButton
						.getWidth() / 2.0f)
				&& glY >= (this.mGameBackButton.getY() - this.mGameBackButton
						.getHeight() / 2.0f)
				&& glY <= (this.mGameBackButton.getY() + this.mGameBackButton
						.getHeight() / 2.0f))
			isTouch = true;
		return isTouch;
	}

	// セーブして終了ボタンが押されたかテスト
	// 引数：glX = X座標, glY = Y座標
	// 戻値：true = 押した, false = 押してない
	public boolean judgeTouchSaveFinButton(float glX, float glY) {
		boolean isTouch = false;
		// While the flag is off, a touch on this button's spot returns false even though its
		// position is unchanged.
		if (this.mSaveFinButton.getIsTrue()) {
			if (glX >= (this.mSaveFinButton.getX() - this.mSaveFinButton
					.getWidth() / 2.0f)
					&& glX <= (this.mSaveFinButton.getX() + this.mSaveFinButton
							.getWidth() / 2.0f)
					&& glY >= (this.mSaveFinButton.getY() - this.mSaveFinButton
							.getHeight() / 2.0f)
					&& glY <= (this.mSaveFinButton.getY() + this.mSaveFinButton
							.getHeight() / 2.0f))
				isTouch = true;
		}
		return isTouch;
	}

	// 保存せず終了ボタンが押されたかテスト
	// 引数：glX = X座標, glY = Y座標
	// 戻値：true = 押した, false = 押してない
	public boolean judgeTouchNotSaveFinButton(float glX, float glY) {
		boolean isTouch = false;
		if (glX >= (this.mNotSaveFinButton.getX() - this.mNotSaveFinButton
				.getWidth() / 2.0f)
				&& glX <= (this.mNotSaveFinButton.getX() + this.mNotSaveFinButton
						.getWidth() / 2.0f)
				&& glY >= (this.mNotSaveFinButton.getY() - this.mNotSaveFinButton
						.getHeight() / 2.0f)
				&& glY <= (this.mNotSaveFinButton.getY() + this.mNotSaveFinButton
						.getHeight() / 2.0f))
			isTouch = true;
		return isTouch;
	}

	// アプリボタンが押されたかテスト
	// 引数：glX = X座標, glY = Y座標
	// 戻値：true = 押した, false = 押してない
	public boolean judgeTouchAppliButton(float glX, float glY) {
		boolean isTouch = false;
		// This uses the same inclusive centered rectangle as the other buttons, with no flag gate.
		if (glX >= (this.mAppliButton.getX() - this.mAppliButton.getWidth() / 2.0f)
				&& glX <= (this.mAppliButton.getX() + this.mAppliButton
						.getWidth() / 2.0f)
				&& glY >= (this.mAppliButton.getY() - this.mAppliButton
						.getHeight() / 2.0f)
				&& glY <= (this.mAppliButton.getY() + this.mAppliButton
						.getHeight() / 2.0f))
			isTouch = true;
		return isTouch;
	}

	// セーブして終了、ボタンを表示するか設定
	// 引数：b = true = 表示する, false = 表示しない
	public void setIsShowSaveFinButton(boolean b) {
		// Only the flag changes; position and size stay as constructed, and the flag both controls
		// whether the button shows and gates its hit test.
		this.mSaveFinButton.setIsTrue(b);
	}
}
