/*
 * Plain holder of red, green and blue float components.
 */
package com.seldaro.jugglergirlthree;

public class Color {
	public float mRed;
	public float mGreen;
	public float mBlue;
	
	public Color(float red, float green, float blue) {
		mRed = red;
		mGreen = green;
		mBlue = blue;
	}

}
