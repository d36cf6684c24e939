/*
 * Keeps the play counters: total games, an ST countdown that starts at 27, and BIG and REG win
 * counts whose sum is the ren count. decSTCounter counts down with no floor, and getIsSTFin
 * reports the end once the count is 0 or less. incSTCounter climbs back only as far as 27, and
 * resetSTInfo puts all four counters back to their starting values.
 */
package com.seldaro.jugglergirlthree;

public class STManager {

	private int mAllCounter;	//全ゲーム数のカウント
	private int mSTCounter;		//STコントロールのカウント
	private int mBIGCounter;
	private int mREGCounter;
	
	private static final int DEF_ST_GAME = 27;
	
	public STManager() {
		mAllCounter = 0;
		mSTCounter = DEF_ST_GAME;
		mBIGCounter = 0;
		mREGCounter = 0;
	}
	/**
	 * 全ゲーム数取得
	 */
	public int getAllCounter() {
		return mAllCounter;
	}
	
	/**
	 * STゲーム数取得
	 */
	public int getSTCounter() {
		return mSTCounter;
	}
	
	/**
	 * BIG獲得回数取得
	 */
	public int getBIGCounter() {
		return mBIGCounter;
	}
	
	/**
	 * REG獲得回数取得
	 */
	public int getREGCounter() {
		return mREGCounter;
	}
	
	/**
	 * 連ちゃん回数取得
	 */
	public int getRenCounter() {
		return mBIGCounter + mREGCounter;
	}
	
	/**
	 * STカウント加算(初期値まで)
	 */
	public void incSTCounter() {
		// Stops at 27, so a call at the default changes nothing; getIsDefST tests for that value.
		if (mSTCounter < DEF_ST_GAME) mSTCounter++;
	}
	
	/**
	 * STカウントが初期値かの判定
	 */
	public boolean getIsDefST() {
		if (mSTCounter == DEF_ST_GAME) return true;
		else return false;
	}
	
	/**
	 * ゲーム数カウント→全ゲーム数
	 */
	public void incAllCounter() {
		mAllCounter++;
	}
	
	/**
	 * STカウント減算
	 */
	public void decSTCounter() {
		// There is no lower bound: from 27, the 27th call reaches 0 and getIsSTFin turns true, and
		// further calls go negative.
		mSTCounter--;
	}
	
	/**
	 * ＢＩＧ獲得時
	 */
	public void incBIGCounter() {
		mBIGCounter++;
	}
	
	/**
	 * ＲＥＧ獲得時
	 */
	public void incREGCounter() {
		mREGCounter++;
	}
	
	/**
	 * STカウントの判定
	 * @return(true:ST終了処理)
	 */
	public boolean getIsSTFin() {
		if (mSTCounter <= 0) return true;
		else return false;
	}
	
	public void resetAllCounter() {
		mAllCounter = 0;
	}
	
	public void setSTCounter(int stCount) {
		// Any value is accepted, including values above 27, which incSTCounter then leaves
		// unchanged.
		mSTCounter = stCount;
	}
	
	public void setBIGCounter(int bigCount) {
		mBIGCounter = bigCount;
	}
	
	public void setREGCounter(int regCount) {
		mREGCounter = regCount;
	}
	
	/**
	 * ゲーム数カウント
	 */
	public void setAllCounter(int allCount) {
		mAllCounter = allCount;
	}
	
	public void resetSTCounter() {
		mSTCounter = DEF_ST_GAME;
	}
	public void resetSTInfo() {
		mAllCounter = 0;
		mSTCounter = DEF_ST_GAME;
		mBIGCounter = 0;
		mREGCounter = 0;
	}
}
