/*
 * Holds one ranking entry's coin, BIG, REG and game counts, plus a flag marking the entry as
 * filled. The counts start at zero and the flag starts false; getRen derives BIG plus REG instead
 * of storing it.
 */
package com.seldaro.jugglergirlthree;

public class RecordStruct {

	private int mCoin=0;
	private int mBIG=0;
	private int mREG=0;
	private int mGameCounter=0;
	private boolean mIsSetData=false;
	
	//メンバー変数の設定
	public void setMember(int coin,int big,int reg,int game,boolean isset){
		mCoin = coin;
		mBIG = big;
		mREG = reg;
		mGameCounter = game;
		mIsSetData = isset;
	}
	
	//getterの群れ
	public int getCoin(){
		return mCoin;
	}
	public int getBIG(){
		return mBIG;
	}
	public int getREG(){
		return mREG;
	}
	public int getRen(){
		return mBIG+mREG;
	}
	public int getGameCounter(){
		return mGameCounter;
	}
	public boolean getIsSetData(){
		return mIsSetData;
	}
}
