/*
 * Builds the role list screen: a background sized by glHeightRev, a back-to-title button and seven
 * RoleObject rows. Each row then gets its payout and its ratio, and row 4 alone also gets an
 * overlap value. judgeTouchToTitleButton tests a touch against the button.
 */
package com.seldaro.jugglergirlthree;

public class RoleListManager {

	public Object mRoleListBg;					//役説明背景
	public Object mToTitleButton;				//タイトルに戻るボタン
	public RoleObject[] mRoleObject;
	
	private static final int ALL_ROLE_COUNT = 7;
	
	public RoleListManager(float glHeightRev) {
		mRoleObject = new RoleObject[ALL_ROLE_COUNT];
		mRoleListBg = new Object(0f, 0f, glHeightRev);
		mToTitleButton = new Object(0.8f, -1.2f, 0.4f);
		for (int i = 0; i < ALL_ROLE_COUNT; i++) {
			// Rows step down by 0.3 from 0.95, so row 0 is at 0.95 and row 6 at -0.85.
			mRoleObject[i] = new RoleObject(0f, 0.95f - 0.3f * i, 0.3f);
		}
		//役の種類設定
		mRoleObject[0].setMaisu(300);	//BB
		mRoleObject[1].setMaisu(150);	//RB
		mRoleObject[2].setMaisu(15);	//ぶどう
		mRoleObject[3].setMaisu(10);	//ベル
		mRoleObject[4].setMaisu(2);		//チェリー
		mRoleObject[5].setMaisu(5);		//スイカ
		mRoleObject[6].setMaisu(3);		//WINGS
		
		//確率設定
		mRoleObject[0].setRatio(38);
		mRoleObject[1].setRatio(38);
		mRoleObject[2].setRatio(256);
		mRoleObject[3].setRatio(256);
		mRoleObject[4].setRatio(11);
		mRoleObject[5].setRatio(8);
		mRoleObject[6].setRatio(8);
		
		//オーバーラップ確率設定
		mRoleObject[4].setOverlap(13);	//チェリーの確率のみ設定
	}
	
	/**
	 * タイトルに戻るボタンの押下判定
	 */
	public boolean judgeTouchToTitleButton(float playerWorldX, float playerWorldY) {
		boolean isTouch = false;
		// Tests the touch against a box centred on the button's position, edges included.
		if (playerWorldX >= mToTitleButton.getX() - mToTitleButton.getWidth() / 2 && playerWorldX <= mToTitleButton.getX() + mToTitleButton.getWidth() / 2) {
			if (playerWorldY >= mToTitleButton.getY() - mToTitleButton.getHeight() / 2 && playerWorldY <= mToTitleButton.getY() + mToTitleButton.getHeight() / 2) {
				isTouch = true;
			}
		}
		return isTouch;
	}
	
	/**
	 * 総役数を返す
	 */
	public int getAllRoleCount() {
		return ALL_ROLE_COUNT;
	}
	
}
