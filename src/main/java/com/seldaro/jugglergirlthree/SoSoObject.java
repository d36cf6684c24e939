/*
 * Drives a fade-in on an Object, which starts dim at alpha 0.2. setStartShine begins the fade, and
 * each updateSoSoAlpha call then adds 0.05 until alpha reaches 1.0. At that point the state
 * becomes SHINING and the call returns true, once. setNotShine and resetInfo return the object to
 * dim.
 */
package com.seldaro.jugglergirlthree;

public class SoSoObject extends Object {
	
	private int mSoSoState;
	
	private static final float DEF_ALPHA = 0.2f;
	private static final int NOT_SHINE = 0;
	private static final int START_SHINE = 1;
	private static final int SHINING = 2;
	
	public SoSoObject(float x, float y, float wh) {
		super(x, y, wh, wh, DEF_ALPHA);
		mSoSoState = NOT_SHINE;
	}
	
	/**
	 * そうそう状態(1:点灯開始 2:点灯中 0:消灯状態)
	 * @return(アルファ値が1以上の場合はTRUE)
	 */
	public boolean updateSoSoAlpha() {
		boolean fin = false;
		if (mSoSoState == START_SHINE) {
			super.addAlpha(0.05f);
			// Clamping to 1.0 absorbs float drift; starting from 0.2, the fade takes about 16
			// calls.
			if (super.getAlpha() >= 1.0f) {
				super.setAlpha(1.0f);
				mSoSoState = SHINING;
				fin = true;
			}
		}
		return fin;
	}
	
	/**
	 * そうそう非点灯セット 
	 */
	public void setNotShine() {
		mSoSoState = NOT_SHINE;
		super.setAlpha(DEF_ALPHA);
	}
	
	/**
	 * そうそう点灯開始セット 
	 */
	public void setStartShine() {
		mSoSoState = START_SHINE;
		super.setAlpha(DEF_ALPHA);
	}
	
	/**
	 * そうそう情報初期化 
	 */
	public void resetInfo() {
		mSoSoState = NOT_SHINE;
		super.setAlpha(DEF_ALPHA);
	}
	
	/**
	 * 点灯開始できるかできないかの判定
	 */
	public boolean getIsStartOK() {
		boolean start = false;
		// Returns false only in START_SHINE, while the fade is running.
		if (mSoSoState == NOT_SHINE || mSoSoState == SHINING) {
			start = true;
		}
		return start;
	}
	
	/**
	 * そうそうステータス取得 
	 */
	public int getSoSoState() {
		return mSoSoState;
	}
	
	/**
	 * そうそうステータスセット 
	 */
	public void setSoSoState(int state) {
		mSoSoState = state;
		if (mSoSoState == NOT_SHINE) {
			super.setAlpha(DEF_ALPHA);
		} else if (mSoSoState == START_SHINE || mSoSoState == SHINING) {
			super.setAlpha(1.0f);
			mSoSoState = SHINING;
		}
	}

}
