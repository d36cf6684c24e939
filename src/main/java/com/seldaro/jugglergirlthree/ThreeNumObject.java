/*
 * Stores three ints alongside an Object's position and size, all 0 at first; setThreeNumber writes
 * all three together, and each getter reads one.
 */
package com.seldaro.jugglergirlthree;

public class ThreeNumObject extends Object {
	
	private int[] mNumber;
	
	public ThreeNumObject(float x, float y, float wh) {
		super(x, y, wh);
		mNumber = new int[3];
		for (int i = 0; i < 3; i++) {
			mNumber[i] = 0;
		}
	}
	
	/**
	 * 数字セット
	 */
	public void setThreeNumber(int number0, int number1, int number2) {
		mNumber[0] = number0;
		mNumber[1] = number1;
		mNumber[2] = number2;
	}
	
	/**
	 * ナンバーの実数取得
	 */
	public int getNumber0() {
		return mNumber[0];
	}
	
	public int getNumber1() {
		return mNumber[1];
	}
	
	public int getNumber2() {
		return mNumber[2];
	}

}
