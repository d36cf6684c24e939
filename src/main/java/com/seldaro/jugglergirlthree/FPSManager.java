/*
 * Counts calls to calculateFPS in one-second windows. getFPS reports the count of the last
 * finished window and stays 0 during the first second.
 */
package com.seldaro.jugglergirlthree;

public class FPSManager {
	private long mFpsCountStartTime;
	private int mFramesInSecond;
	private int mFps;

	public FPSManager(){
		mFpsCountStartTime = System.currentTimeMillis();
		mFramesInSecond = 0;
		mFps = 0;
	}

	//FPS計算
	public void calculateFPS(){
		long thisTime = System.currentTimeMillis();
		if(thisTime - mFpsCountStartTime >= 1000){
			mFps = mFramesInSecond;
			mFramesInSecond = 0;
			mFpsCountStartTime = thisTime;
		}
		// The counter increments after the reset, so the frame that closes a window counts toward
		// the next one.
		mFramesInSecond++;
	}

	//フレームレートチェッカ
	public int getFPS(){
		return mFps ;
	}
}
