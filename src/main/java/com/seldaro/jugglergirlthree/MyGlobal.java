/*
 * Static state shared across the app: one random generator, the GL handle and the main activity.
 */
package com.seldaro.jugglergirlthree;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class MyGlobal {
	// 乱数は1つだけ作成して共有する
	public static Random rand = new Random(System.currentTimeMillis());
	public static GL10 gl;
	public static MainActivity mainActivity;





	public static int getGCD(int bigger, int smaller){
		int gcd;
		// Uses Euclid's algorithm, so getGCD(12,8) goes to (8,4), then (4,0), and returns 4;
		// swapped arguments correct themselves in one step.
		if(smaller!=0){
			gcd=getGCD(smaller,bigger%smaller);
		}else{
			gcd=bigger;
		}
		return gcd;
	}

}
