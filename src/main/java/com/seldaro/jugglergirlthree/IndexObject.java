/*
 * A drawable object built from a center and one size value that also carries an integer index,
 * zero by default.
 */
package com.seldaro.jugglergirlthree;

public class IndexObject extends Object{

	private int mIndex;

	public IndexObject(float x,float y,float wh){
		super(x,y,wh);
		mIndex=0;
	}

	public IndexObject(float x,float y,float wh,int index){
		super(x,y,wh);
		mIndex=index;
	}

	public void setIndex(int index){
		mIndex=index;
	}

	public int getIndex(){
		return mIndex;
	}

}
