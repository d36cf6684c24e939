/*
 * Adds one boolean flag, set at construction and changeable later, to an object built from a
 * position and a size.
 */
package com.seldaro.jugglergirlthree;

public class IsObject extends Object {

	private boolean mIsTrue;

	public IsObject(boolean is,float x,float y,float width,float height) {
		super(x,y,width,height);
		mIsTrue = is;
	}


	public boolean getIsTrue(){
		return mIsTrue;
	}
	public void setIsTrue(boolean is){
		mIsTrue = is;
	}

}
