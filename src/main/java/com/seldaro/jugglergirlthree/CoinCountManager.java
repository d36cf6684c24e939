/*
 * Holds the player's coin total, which starts at DEF_COIN. It also holds a separate payout for the
 * last result, looked up by role index in mGetCoinArray. setAddCoinCount adds that table value
 * straight to the total.
 */
package com.seldaro.jugglergirlthree;

public class CoinCountManager {
	private static final int DEF_COIN = 100;
	private int mCoinCount;
	private int mGetCoinCount;
	private int[] mGetCoinArray = { 300, 150, 15, 10, 2, 5, 3 };

	public CoinCountManager(){
		mCoinCount = DEF_COIN;
		mGetCoinCount = 0;
	}

	public int getCoinCount() {
		return mCoinCount;
	}

	public int getDefCoinCount() {
		return DEF_COIN;
	}

	public int getGetCoinCount() {
		return mGetCoinCount;
	}

	public void setGetCoinCount(int size){
		mGetCoinCount = 0;
	}

	public void setGetCoinCountByRoleIndex(int iRole) {
		// Any index outside the table, including a negative one, gives a payout of 0; for example,
		// iRole 2 gives 15.
		if (iRole >= 0 && iRole < mGetCoinArray.length) {
			mGetCoinCount = mGetCoinArray[iRole];
		} else {
			mGetCoinCount = 0;
		}
	}

	public void addCoinCount(int getCount) {
		mCoinCount += getCount;
	}

	public void setAddCoinCount(int iRole) {
		// Unlike the lookup above, an index outside the table leaves the total unchanged.
		if (iRole >= 0 && iRole < mGetCoinArray.length) {
			mCoinCount += mGetCoinArray[iRole];
		}
	}

	public void setCoinCount(int size) {
		mCoinCount = size;
	}

	public void resetCoinCountInfo() {
		mCoinCount = DEF_COIN;
		mGetCoinCount = 0;
	}

}
