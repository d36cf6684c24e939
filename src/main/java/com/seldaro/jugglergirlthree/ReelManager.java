/*
 * Animates one reel of five koma that scroll down and wrap back to the top, and decides where the
 * reel halts. Other classes move the state through PREPARE, ROTATE, AUTO_STOP and STOP with the
 * setters. While the state is ROTATE or AUTO_STOP, each updateKoma call moves every koma by
 * REEL_SPEED, and checkLowerLimit then wraps any koma at LOWER_LIMIT and loads the caller's next
 * entry from reelArray. In AUTO_STOP, each wrap tests the koma two places above the wrapped one
 * against mRoleIndex, tenpaiIndex and the flags, and counts slides. On a stop, that koma's symbol
 * goes to mStopIndex; resetInfo or setInfo lay the koma out again.
 */
package com.seldaro.jugglergirlthree;

public class ReelManager {
	
	/**
	 * Holds one of PREPARE, ROTATE, AUTO_STOP or STOP; getIsPrepare, getIsRotate, getIsAutoStop
	 * and getIsStop each test for one of these values.
	 */
	private int mReelState;
	private IndexObject[] mKoma = new IndexObject[KOMA_COUNT]; //リールのコマ画像
	private int mRoleIndex;		//リールが狙うindex。-1の場合は停止時にオートストップ。
	private int mStopIndex;		//リールの停止index。
	/**
	 * Grows only in AUTO_STOP; once it reaches 3, checkLowerLimit stops the reel and sets it back
	 * to 0.
	 */
	private int mSlideCount;	//ずらす回数
	
	public Object mButton;			//リール停止ボタン
	
	public static final int KOMA_COUNT = 5;				//コマ数
	private static final int PREPARE = 0;				//リール準備状態
	private static final int ROTATE = 1;				//リール回転状態
	private static final int AUTO_STOP = 2;				//リールでの自動停止状態
	private static final int STOP = 3;					//リール停止状態
	private static final float LOWER_LIMIT = -1.15f;	//リール下限座標
	private static final float REEL_SPEED = -0.1f;		//リール回転速度(負の値のみ)
	private static final float KOMA_WH = 0.4f;			//コマの横縦幅(正方形)
	
	/**
	 * コンストラクタ
	 */
	public ReelManager(float x, int reelIndex, int[][] reelArray) {
		// Koma i starts at LOWER_LIMIT + 0.4 * (i + 1), so koma 0 sits at -0.75 and koma 4 at
		// 0.85, and each holds entry i of row reelIndex.
		for (int i = 0; i < KOMA_COUNT; i++) {
			mKoma[i] = new IndexObject(
					x, LOWER_LIMIT + KOMA_WH * (i + 1), KOMA_WH, reelArray[reelIndex][i]);
		}
		// The stop button sits below the koma at y -1.055 and is one koma wide.
		mButton = new Object(x, -1.055f, KOMA_WH);
		mReelState = PREPARE;
		mRoleIndex = -1;
		mStopIndex = -1;
		mSlideCount = 0;
	}
	
	/**
	 * リール回転処理
	 * @return(下限座標を超えたコマがあった場合はtrue)
	 */
	public boolean updateKoma(int reelIndex, int nextArrayIndex, int[][] reelArray, int tenpaiIndex, boolean isSelectBRTenpai, boolean isCherryOverlap, boolean isSinCherry) {
		// In PREPARE or STOP the koma stay still and the call returns false.
		if (mReelState == ROTATE || mReelState == AUTO_STOP) {
			for (int i = 0; i < KOMA_COUNT; i++) {
				mKoma[i].addY(REEL_SPEED);
			}
			// True means a koma took reelArray[reelIndex][nextArrayIndex]; nextArrayIndex
			// itself is not advanced here.
			if (checkLowerLimit(reelIndex, nextArrayIndex, reelArray, tenpaiIndex, isSelectBRTenpai, isCherryOverlap, isSinCherry)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 初期コマのセット
	 */
	public void resetInfo(int reelIndex, int[][] reelArray) {
		// Uses the same layout as the constructor; mRoleIndex and mStopIndex are kept, and only
		// the state and slide count are reset.
		for (int i = 0; i < KOMA_COUNT; i++) {
			mKoma[i].setY(LOWER_LIMIT + KOMA_WH * (i + 1));
			mKoma[i].setIndex(reelArray[reelIndex][i]);
		}
		mReelState = PREPARE;
		mSlideCount = 0;
	}
	
	/**
	 * コマセット(最後のコマ位置から復元)
	 */
	public void setInfo(int reelIndex, int lastArrayIndex, int[][] reelArray) {
		// Unlike resetInfo, this leaves mReelState and mSlideCount as they are.
		for (int i = 0; i < KOMA_COUNT; i++) {
			mKoma[i].setY(LOWER_LIMIT + KOMA_WH * (i + 1));
			int hoseiIndex;
			// Both branches equal (i + lastArrayIndex + 5) mod 10, so each row is read as 10
			// entries in a cycle and lastArrayIndex must be 0..9. Example: 7 gives entries
			// 2..6, and 2 gives 7, 8, 9, 0, 1.
			if (lastArrayIndex >= 5) {
				hoseiIndex = i + lastArrayIndex - 5;
			} else {
				hoseiIndex = i + lastArrayIndex + 5;
			}
			if (hoseiIndex >= KOMA_COUNT * 2) {
				hoseiIndex -= KOMA_COUNT * 2;
			}
			mKoma[i].setIndex(reelArray[reelIndex][hoseiIndex]);
		}
	}
	
	/**
	 * defaultのslideCount指定
	 */
	public void setDefSlideCount(int defSlideCount) {
		mSlideCount = defSlideCount;
	}
	
	/**
	 * 準備ステータスセット
	 */
	public void setPrepare() {
		mReelState = PREPARE;
	}
	
	/**
	 * リール回転ステータスセット
	 */
	public void setRotate() {
		mReelState = ROTATE;
	}
	
	/**
	 * リール自動停止ステータスセット(回転中のみ)
	 */
	public void setAutoStop() {
		// A call in any other state changes nothing.
		if (mReelState == ROTATE) mReelState = AUTO_STOP;
	}
	
	/**
	 * リール状態セット(他クラスからのセット) 
	 */
	public void setReelState(int reelState) {
		// There is no range check: a value other than the four states makes every getIs method
		// return false and makes updateKoma leave the koma still.
		mReelState = reelState;
	}
	
	/**
	 * リールの状態戻し(STOP時->PREPAREと戻すとき以外で使用しないこと!!) 
	 */
	public void setReelPrepare() {
		mReelState = PREPARE;
	}
	
	/**
	 * リールRoleIndexセット
	 */
	public void setRoleIndex(int roleIndex) {
		mRoleIndex = roleIndex;
	}
	
	/**
	 * 停止時のIndexセット
	 */
	public void setStopIndex(int stopIndex) {
		mStopIndex = stopIndex;
	}
	
	/**
	 * 準備ステータス取得
	 */
	public boolean getIsPrepare() {
		if (mReelState == PREPARE) return true;
		else return false;
	}
	
	/**
	 * リール回転ステータス取得
	 */
	public boolean getIsRotate() {
		if (mReelState == ROTATE) return true;
		else return false;
	}
	
	/**
	 * リール自動停止ステータス取得
	 */
	public boolean getIsAutoStop() {
		if (mReelState == AUTO_STOP) return true;
		else return false;
	}
	
	public float getKomaX(int komaCount) {
		return mKoma[komaCount].getX();
	}
	
	public float getKomaY(int komaCount) {
		return mKoma[komaCount].getY();
	}
	
	public float getKomaWH() {
		return KOMA_WH;
	}
	
	/**
	 * 番号のindexを取得
	 */
	public int getKomaIndex(int komaCount) {
		return mKoma[komaCount].getIndex();
	}
	
	public int getStopIndex() {
		return mStopIndex;
	}
	
	/**
	 * リール停止時処理かの判定 
	 */
	public boolean getIsStop() {
		if (mReelState == STOP) return true;
		else return false;
	}
	
	/**
	 * 下限座標に来たときの処理
	 * @return(下限座標を超えたコマがあった場合はtrue)
	 */
	public boolean checkLowerLimit(int reelIndex, int nextArrayIndex, int[][] reelArray, int tenpaiIndex, boolean isSelectBRTenpai, boolean isCherryOverlap, boolean isSinCherry) {
		boolean rtnResetY = false;
		for (int i = 0; i < KOMA_COUNT; i++) {
			// The <= test catches a koma that has moved past the limit through float drift. If
			// several koma are at the limit in one call, each gets the same reelArray entry, and
			// in AUTO_STOP the slide count grows once per koma.
			if (mKoma[i].getY() <= LOWER_LIMIT) {
				//スライド回数の算出
				if (mReelState == AUTO_STOP) {
					// Slides are counted only while auto-stopping, and only for roles 0-3, or for
					// role 4 when reelIndex is 2.
					if (mRoleIndex >= 0 && mRoleIndex <= 3) {
						mSlideCount++;
					} else if (mRoleIndex == 4 && reelIndex == 2) {
						//チェリー狙いでの右リールなら停止時にスライド
						mSlideCount++;
					}
				}

				// stopOK only matters in AUTO_STOP; a slide count of 3 or more stops the reel
				// whatever stopOK holds.
				boolean stopOK = false;
				//ロールindex別処理
				if (mRoleIndex < 0) {
					//１リールでBBorチェリーを指しながらスライドの特殊処理
					if (reelIndex == 0) {
						// With mRoleIndex below 0, the reel stops on the first checked symbol that
						// is not tenpaiIndex (and, on reel 0, not 4); when isSelectBRTenpai is
						// set, 0 and 1 are refused as well.
						if ((mKoma[(i + 2) % KOMA_COUNT].getIndex() != 4 && mKoma[(i + 2) % KOMA_COUNT].getIndex() != tenpaiIndex)) {
							if (!isSelectBRTenpai) {	//BB or RBを聞いているときは1桁はNG
								stopOK = true;
							} else {
								if (mKoma[(i + 2) % KOMA_COUNT].getIndex() != 0 && mKoma[(i + 2) % KOMA_COUNT].getIndex() != 1) {
									stopOK = true;
								}
							}
						}
					} else {
						if (mKoma[(i + 2) % KOMA_COUNT].getIndex() != tenpaiIndex) {
							if (!isSelectBRTenpai) {	//BB or RBを聞いているときは1桁はNG
								stopOK = true;
							} else {
								//BB or RBを聞いているのに1桁の場合、ずらし処理
								if (mKoma[(i + 2) % KOMA_COUNT].getIndex() != 0 && mKoma[(i + 2) % KOMA_COUNT].getIndex() != 1) {
									stopOK = true;	//ずらさなくてOK
								}
							}
						}
					}
				} else {
					//チャンス目ひとつ処理
					if (mRoleIndex == 4) {	//チェリー
						// With reelIndex 0 or 1 the reel stops on 4, except 1 with
						// isCherryOverlap and isSinCherry, which stops at once. With 2 it stops
						// away from 4, except isCherryOverlap without isSinCherry.
						switch (reelIndex) {
						case 0:
							if (mRoleIndex == mKoma[(i + 2) % KOMA_COUNT].getIndex()) stopOK = true;
							break;
						case 1:
							if (isCherryOverlap) {
								if (isSinCherry) {
									stopOK = true;
								} else {
									if (mRoleIndex == mKoma[(i + 2) % KOMA_COUNT].getIndex()) stopOK = true;
								}
							} else {
								if (mRoleIndex == mKoma[(i + 2) % KOMA_COUNT].getIndex()) stopOK = true;
							}
							break;
						case 2:
							if (isCherryOverlap) {
								if (isSinCherry) {
									if (mKoma[(i + 2) % KOMA_COUNT].getIndex() != 4) stopOK = true;
								} else {
									if (mKoma[(i + 2) % KOMA_COUNT].getIndex() == 4) stopOK = true;
								}
							} else {
								if (mKoma[(i + 2) % KOMA_COUNT].getIndex() != 4) stopOK = true;
							}
							break;
						}
					} else {
						if (mRoleIndex == 2 || mRoleIndex == 3) {
							// For roles 2 and 3 a match stops the reel at once. On the third slide
							// without a match the reel stops where it is, unless isSelectBRTenpai
							// is set and the checked symbol is 0 or 1; then the count drops to 2
							// for one more slide.
							if (mRoleIndex == mKoma[(i + 2) % KOMA_COUNT].getIndex()) {
								stopOK = true;
							} else {
								//３回ずらしなら既存処理
								if (mSlideCount == 3) {
									//チェリーでのずらしの場合
									if (tenpaiIndex >= 0) {
										if (tenpaiIndex != mKoma[(i + 2) % KOMA_COUNT].getIndex()) {
											if (isSelectBRTenpai) {
												if (mKoma[(i + 2) % KOMA_COUNT].getIndex() != 0 && mKoma[(i + 2) % KOMA_COUNT].getIndex() != 1) {
													stopOK = true;	//ずらさなくてOK
												} else {
													stopOK = false;
													mSlideCount--;
												}
											}
										} else {
											//１桁ベルの場合のみ共通ずらし停止
											if (isSelectBRTenpai) {
												if (mKoma[(i + 2) % KOMA_COUNT].getIndex() != 0 && mKoma[(i + 2) % KOMA_COUNT].getIndex() != 1) {
													stopOK = true;	//ずらさなくてOK
												} else {
													stopOK = false;
													mSlideCount--;
												}
											}
										}
									} else {
										//チェリー狙っていないのであればBB,RB狙い
										if (isSelectBRTenpai) {
											if (mKoma[(i + 2) % KOMA_COUNT].getIndex() != 0 && mKoma[(i + 2) % KOMA_COUNT].getIndex() != 1) {
												stopOK = true;	//ずらさなくてOK
											} else {
												stopOK = false;
												mSlideCount--;
											}
										}
									}
								}
							}
						} else if (mRoleIndex == 5 || mRoleIndex == 6) {
							//ずらし処理なし
							if (mRoleIndex == mKoma[(i + 2) % KOMA_COUNT].getIndex()) {
								// Roles 5 and 6 add nothing to the slide count, so the reel turns
								// until the checked symbol matches, unless setDefSlideCount put
								// the count at 3 or more.
								stopOK = true;
							}
						} else if (mRoleIndex == 0 || mRoleIndex == 1){
							if (mRoleIndex == mKoma[(i + 2) % KOMA_COUNT].getIndex()) {
								// On the third slide without a match, if tenpaiIndex is 0 or more
								// and the checked symbol equals it, the count drops back to 2;
								// otherwise the count of 3 stops the reel there. Example:
								// tenpaiIndex 4 and a checked 4 give a fourth slide.
								stopOK = true;
							} else {
								//３回ずらしなら既存処理
								if (mSlideCount == 3) {
									//チェリーでのずらしの場合
									if (tenpaiIndex >= 0) {
										//チェリー指していないなら停止可
										if (tenpaiIndex != mKoma[(i + 2) % KOMA_COUNT].getIndex()) {
											stopOK = true;
										} else {
											stopOK = false;
											mSlideCount--;
										}
									}
								}
							}
						}
					}
				}
				//１リール目の場合に例外処理
				if (reelIndex == 0) {
					// This runs after the role checks, so when reelIndex is 0, a third slide
					// landing on 4 always gets one more slide, overriding stopOK.
					if (mSlideCount == 3 && mKoma[(i + 2) % KOMA_COUNT].getIndex() == 4) {
						stopOK = false;
						mSlideCount--;
					}
				}
				// Koma 0 goes above koma 4 and every other koma goes above the one before it,
				// which keeps the 0.4 spacing. For example, koma 2 at -1.15, with koma 1 at 0.45,
				// moves to about 0.85.
				if (i == 0) {
					mKoma[i].setY(mKoma[4].getY() + KOMA_WH);
				} else {
					mKoma[i].setY(mKoma[i - 1].getY() + KOMA_WH);
				}
				mKoma[i].setIndex(reelArray[reelIndex][nextArrayIndex]);
				// && binds tighter than ||, so a slide count of 3 or more stops the reel even when
				// stopOK is false or the state is not AUTO_STOP.
				if (mReelState == AUTO_STOP && stopOK || mSlideCount >= 3) {
					//自動停止処理
					mStopIndex = mKoma[(i + 2) % KOMA_COUNT].getIndex();
					mSlideCount = 0;
					mReelState = STOP;
				}
				rtnResetY = true;
			}
		}
		return rtnResetY;
	}
	
	/**
	 * リール停止ボタンの押下判定 
	 */
	public boolean judgeTouchStopButton(float playerWorldX, float playerWorldY) {
		boolean isTouch = false;
		// Tests the touch against a box centred on the button, edges included, using the button's
		// width and height.
		if (playerWorldX >= mButton.getX() - mButton.getWidth() / 2 && playerWorldX <= mButton.getX() + mButton.getWidth() / 2) {
			if (playerWorldY >= mButton.getY() - mButton.getHeight() / 2 && playerWorldY <= mButton.getY() + mButton.getHeight() / 2) {
				isTouch = true;
			}
		}
		return isTouch;
	}
	
	/**
	 * リール状態取得
	 */
	public int getReelState() {
		return mReelState;
	}
	
	/**
	 * スライド回数の取得
	 */
	public int getSlideCount() {
		return mSlideCount;
	}

}
