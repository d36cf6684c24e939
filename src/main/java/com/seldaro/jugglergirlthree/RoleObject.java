/*
 * Adds three role values to an Object's position and size: maisu, ratio (a denominator, per its
 * setter) and overlap, each 0 until set. RoleListManager fills them in for its seven rows.
 */
package com.seldaro.jugglergirlthree;

public class RoleObject extends Object {

	private int mMaisu;
	private int mRatio;
	private int mOverlap;
	
	/**
	 * コンストラクタ
	 */
	public RoleObject(float x, float y, float wh) {
		super(x, y, wh);
		mMaisu = 0;
		mRatio = 0;
		mOverlap = 0;
	}

	/**
	 * 役枚数セット
	 */
	public void setMaisu(int yakuMaisu) {
		mMaisu = yakuMaisu;
	}
	
	/**
	 * 確率分母をセット
	 */
	public void setRatio(int yakuRatio) {
		mRatio = yakuRatio;
	}
	
	/**
	 * チェリー確率をセット
	 */
	public void setOverlap(int overlap) {
		mOverlap = overlap;
	}
	
	/**
	 * 役枚数取得
	 */
	public int getMaisu() {
		return mMaisu;
	}
	
	/**
	 * 確率取得
	 */
	public int getRatio() {
		return mRatio;
	}
	
	/**
	 * チェリー確率取得
	 */
	public int getOverlap() {
		return mOverlap;
	}
}
