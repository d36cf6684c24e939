/*
 * Builds the fixed layout of a chance-list screen. It holds a background, a title button, two
 * sprites at the top and CHANCEME_COUNT three-number displays whose values are set once in the
 * constructor. judgeTouchToTitleButton is its only input check.
 */
package com.seldaro.jugglergirlthree;

public class ChanceListManager {
	// ChanceMeはChanceListの記録。表示数はCHANCEME_COUNT
	private static final int CHANCEME_COUNT = 3;

	public Object mChanceBg;
	public ThreeNumObject[] mChanceMe;
	public Object mSoSoRed;		// 赤そーそー
	public Object mSoSoWhite;	// 白そーそー
	public Object mToTitleButton;

	public ChanceListManager(float gamenHeightRev) {
		mChanceBg = new Object(0, 0, gamenHeightRev);
		mToTitleButton = new Object(0.6f, -1.2f, 0.4f);

		mChanceMe = new ThreeNumObject[CHANCEME_COUNT];
		// Entries go two per row: i%2 picks x = -0.5 or 0.5, and i/2 picks y = -0.1 or -0.8.
		for (int i = 0; i < CHANCEME_COUNT; i++) {
			mChanceMe[i] = new ThreeNumObject(i % 2 * 1.0f + -0.5f,
					-0.1f - (i / 2) * 0.70f, 0.8f);
		}

		// そーそー位置
		mSoSoRed   = new Object(-0.5f, 1.1f, 0.6f);
		mSoSoWhite = new Object( 0.5f, 1.1f, 0.6f);

		mChanceMe[0].setThreeNumber(4, 0, -1);

		mChanceMe[1].setThreeNumber(0, 1, 0);
		mChanceMe[2].setThreeNumber(5, 5, 6);
		// The third entry sits alone on the second row, so it is moved to x = 0 to center it.
		mChanceMe[2].setX(0.0f);
	}

	// 指定座標がタイトルボタン内かテスト
	// 引数：glX = X座標, glY = Y座標
	// 戻値：true = 押した, false = 押してない
	public boolean judgeTouchToTitleButton(float glX, float glY) {
		boolean isTouch = false;
		// The hit box is inclusive and centered on the button: x must lie within getX ± width/2
		// and y within getY ± height/2.
		if (glX >= (mToTitleButton.getX() - mToTitleButton.getWidth() / 2.0f)
				&& glX <= (mToTitleButton.getX() + mToTitleButton.getWidth() / 2.0f)
				&& glY >= (mToTitleButton.getY() - mToTitleButton.getHeight() / 2.0f)
				&& glY <= (mToTitleButton.getY() + mToTitleButton.getHeight() / 2.0f))
			isTouch = true;
		return isTouch;
	}

	// 定数取得
	// 戻値：チャンスリストに表示される数字の数
	public int getCHANCEMECOUNT() {
		return CHANCEME_COUNT;
	}

}
