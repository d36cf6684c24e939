/*
 * Shows a grid of ALL_GET_CARD cards. A touch on one in SHOW_BG copies its place into mSelectCard,
 * which updateSelectCard, called each frame, grows toward a fixed center spot over DELTA_COUNT
 * frames. The state runs SHOW_BG, MOVE_CARD, SHOW_STRING, SHOW_SELECTCARD; a title-button touch in
 * SHOW_SELECTCARD then runs HIDE_STRING, RETURN_CARD and back to SHOW_BG. The same touch in
 * SHOW_BG reports a real title press. mKakudaiString is hidden from selection until the card has
 * returned.
 */
package com.seldaro.jugglergirlthree;

public class GetCardManager {
	public static final int ALL_GET_CARD = 12;
	private static final int DELTA_COUNT = 10;
	private static final float SELECTCARD_X = 0.00f;
	private static final float SELECTCARD_Y = 0.2f;
	private static final float SELECTCARD_WH = 2.48f;
	private static final int SHOW_BG = 0;
	private static final int MOVE_CARD = 1;
	/**
	 * The numbers do not follow the path: SHOW_STRING (2) comes before SHOW_SELECTCARD (3), and
	 * only the switch in updateSelectCard defines the order.
	 */
	private static final int SHOW_SELECTCARD = 3;
	private static final int SHOW_STRING = 2;
	private static final int HIDE_STRING = 4;
	private static final int RETURN_CARD = 5;
	public Object mGetCardBg;
	public IsObject[] mGetCard;
	public Object mToTitleButton;
	public IsObject mKakudaiString;
	private int mState;
	public IsObject mSelectCard;
	private float mDeltaX;
	private float mDeltaY;
	private float mDeltaWH;
	private int mDeltaCount;
	private int mSelectIndex;

	public GetCardManager(float gamenHeightRev) {
		mGetCard = new IsObject[ALL_GET_CARD];

		mGetCardBg = new Object(0, 0, gamenHeightRev);
		for (int i = 0; i < ALL_GET_CARD; i++) {
			// The grid has four columns and three rows: i%4 gives x = -0.735, -0.245, 0.245 or
			// 0.735, and i/4 gives y = 0.75, -0.01 or -0.77.
			mGetCard[i] = new IsObject(false, 0.49f * (i % 4) - 0.735f, 0.75f - 0.76f * (i / 4), 0.44f, 0.44f);
		}
		mKakudaiString = new IsObject(true, 0.00f, 1.35f, 1.8f, 1.8f);
		mToTitleButton = new Object(0.8f, -1.2f, 0.4f);
		mState = SHOW_BG;
		mSelectCard = new IsObject(false, SELECTCARD_X, SELECTCARD_Y, SELECTCARD_WH, SELECTCARD_WH);
		mDeltaX = 0.0f;
		mDeltaY = 0.0f;
		mDeltaWH = 0.0f;
		mDeltaCount = 0;
		mSelectIndex =0;
	}

	// カード選択（アニメーション中は選択できない）
	// 引数：glX = X座標, glY = Y座標
	//   戻値無し
	public void judgeTouchSelectCard(float glX, float glY) {
		if (mState == SHOW_BG) {
			for (int i = 0; i < ALL_GET_CARD; i++) {
				// The horizontal range is only width/3 on each side, while the vertical range uses
				// height/2. Cards can be picked whether or not they have been got, and the first
				// match wins.
				if (glX >= mGetCard[i].getX() - mGetCard[i].getWidth() / 3.0f
						&& glX <= mGetCard[i].getX() + mGetCard[i].getWidth() / 3.0f
						&& glY >= mGetCard[i].getY() - mGetCard[i].getHeight() / 2.0f
						&& glY <= mGetCard[i].getY() + mGetCard[i].getHeight() / 2.0f) {
					mSelectIndex = i;
					// Each frame's step is one tenth of the gap; for example, a card at x = -0.735
					// moves 0.0735 per frame to reach 0.
					mDeltaX = ((SELECTCARD_X - mGetCard[i].getX()) / DELTA_COUNT);
					mDeltaY = ((SELECTCARD_Y - mGetCard[i].getY()) / DELTA_COUNT);
					mDeltaWH = ((SELECTCARD_WH - mGetCard[i].getWidth()) / DELTA_COUNT);
					mSelectCard.setX(mGetCard[i].getX());
					mSelectCard.setY(mGetCard[i].getY());
					mSelectCard.setWH(mGetCard[i].getWidth());
					mSelectCard.setIsTrue(true);
					mDeltaCount = 0;
					mState = MOVE_CARD; // 移動開始
					mKakudaiString.setIsTrue(false);
					break;
				}
			}
		}
	}

	// 選択されたカードの移動アニメーション更新
	// 全ての状態で、呼び出せばオーケー
	public void updateSelectCard() {
		switch (mState) {
		case MOVE_CARD:
			mSelectCard.addX(mDeltaX);
			mSelectCard.addY(mDeltaY);
			mSelectCard.addWH(mDeltaWH);
			mDeltaCount++;
			if (mDeltaCount >= DELTA_COUNT) {
				// After the tenth step the card is set to the exact target, which removes any
				// float drift.
				mSelectCard.setX(SELECTCARD_X);
				mSelectCard.setY(SELECTCARD_Y);
				mSelectCard.setWH(SELECTCARD_WH);
				mDeltaCount = 0;
				mState = SHOW_STRING;// 状態遷移 : 大きくなりきった
			}
			break;
		// SHOW_STRING and HIDE_STRING each last exactly one update call before moving on.
		case SHOW_STRING:
			mState = SHOW_SELECTCARD;
			break;
		case HIDE_STRING:
			mState = RETURN_CARD;
			break;
		case RETURN_CARD:
			mSelectCard.addX(mDeltaX);
			mSelectCard.addY(mDeltaY);
			mSelectCard.addWH(mDeltaWH);
			mDeltaCount++;
			// There is no snap on the way back: the card is hidden and the label shown once the
			// tenth step is done.
			if (mDeltaCount >= DELTA_COUNT) {
				mDeltaCount = 0;
				mState = SHOW_BG;// 状態遷移 : 元の位置に戻りきった
				mSelectCard.setIsTrue(false);
				mSelectIndex = 0;
				mKakudaiString.setIsTrue(true);
			}
			break;
		}
	}

	// タイトルボタンが押されたか判定
	// 内部で状態遷移あり
	// 引数：glX, glY タッチ座標
	// 戻値：true = ボタンが押された False 押されない
	public boolean judgeTouchToTitleButton(float glX, float glY) {
		boolean isTouch = false;
		if (glX >= (mToTitleButton.getX() - mToTitleButton.getWidth() / 2.0f)
				&& glX <= (mToTitleButton.getX() + mToTitleButton.getWidth() / 2.0f)
				&& glY >= (mToTitleButton.getY() - mToTitleButton.getHeight() / 2.0f)
				&& glY <= (mToTitleButton.getY() + mToTitleButton .getHeight() / 2.0f)) {
			// Touches in the moving or one-frame states return false and change nothing. In
			// SHOW_SELECTCARD the touch only starts the return and still returns false.
			if (mState == SHOW_BG) {
				isTouch = true;
			} else if (mState == SHOW_SELECTCARD) {
				mDeltaCount = 0;
				// These deltas are the negatives of the outbound ones, running from the center
				// back to the selected card's grid spot.
				mDeltaX = ((mGetCard[mSelectIndex].getX() - SELECTCARD_X) / DELTA_COUNT);
				mDeltaY = ((mGetCard[mSelectIndex].getY() - SELECTCARD_Y) / DELTA_COUNT);
				mDeltaWH = ((mGetCard[mSelectIndex].getWidth() - SELECTCARD_WH) / DELTA_COUNT);
				mState = HIDE_STRING;
			}

		}
		return isTouch;
	}

	// 選択されたカードを取得
	// 戻値：取得済みでなければ-1、カードのインデックス0-11
	public int getSelectIndex() {
		// A result of -1 means the selected card's flag is off. mSelectIndex is 0 when nothing is
		// selected, so the result then reflects card 0.
		if (this.mGetCard[this.mSelectIndex].getIsTrue()) {
			return this.mSelectIndex;
		} else {
			return -1;
		}
	}

	//　定数取得
	public int getAllGetCard() {
		return ALL_GET_CARD;
	}

	//　メニュー出してよい時の状態のチェック
	public boolean getIsToTitleShow() {
		if (mState == SHOW_BG)
			return true;
		return false;
	}

	// カード配置設定
	// 引数：カードのインデックス0-11、true ＝ activeになる
	public void setIsGetCard(int aIdx, boolean aIsGetCard) {
		// Indices outside 0 to 11 are silently ignored.
		if (aIdx >= 0 && aIdx < ALL_GET_CARD) {
			this.mGetCard[aIdx].setIsTrue(aIsGetCard);
		}
	}

	//　選択カードのリセット
	public void resetGetCardInfo() {
		// This leaves mKakudaiString and the grid cards' flags as they are.
		this.mState = SHOW_BG;
		this.mSelectIndex = 0;
		this.mSelectCard.setIsTrue(false);

		this.mDeltaX = 0.0f;
		this.mDeltaY = 0.0f;
		this.mDeltaWH = 0.0f;
		this.mDeltaCount = 0;
		this.mSelectIndex = 0;
	}
}
