/*
 * Records a history of coin counts and maps each entry onto a rectangular graph background, giving
 * point positions plus the midpoint, length and visibility of the segment joining consecutive
 * entries. Callers append with addCoin and then update the running extremes from the last entry
 * with setMinCoin and setMaxCoin. calcAxisLength turns those extremes into vertical limits on
 * multiples of 100 and widens the horizontal axis by the game count. Every position getter scales
 * against the current limits and the background's center, width and height, and resetGraphInfo
 * restores the constructor defaults.
 */
package com.seldaro.jugglergirlthree;

import java.util.ArrayList;

public class GraphObject{
	public Object mGraphBg;
	public Object mLineTate;
	public Object mLineYoko;
	/**
	 * History of coin counts; the list position is the horizontal step and the value is plotted on
	 * the vertical axis.
	 */
	public ArrayList<Integer>mAllCoinArray;
	private float mMaxYokoZiku;
	private float mMinTateZiku;
	private float mMaxTateZiku;
	private int mMinCoin;
	private int mMaxCoin;
	private float mDefMaxYokoZiku;
	private float mDefMinTateZiku;
	private float mDefMaxTateZiku;
	private int mDefCoin;

	/**
	 * The axis lines sit just outside the background: the vertical one 0.02 left of its left edge
	 * and the horizontal one 0.03 below its bottom edge. Both coin extremes start at defCoin.
	 */
	public GraphObject(float x,float y,float width,float height,float tatezikuMax, float tatezikuMin,float yokozikuMax,int defCoin){
		mAllCoinArray=new ArrayList<Integer>();
		mGraphBg=new Object(x,y,width,height);
		mLineTate=new Object(x-width/2-0.02f,y,height);
		mLineYoko=new Object(x,y-height/2-0.03f,width,height);
		mMaxYokoZiku=yokozikuMax;
		mMinTateZiku=tatezikuMin;
		mMaxTateZiku=tatezikuMax;
		mDefMaxYokoZiku=yokozikuMax;
		mDefMinTateZiku=tatezikuMin;
		mDefMaxTateZiku=tatezikuMax;
		mDefCoin=defCoin;
		mMinCoin=defCoin;
		mMaxCoin=defCoin;
	}

	public void addCoin(int coin){
		mAllCoinArray.add(coin);
	}

	public void setMinCoin(){
		// Reads the last entry, so it throws on an empty list; call it after addCoin.
		if(mAllCoinArray.get(mAllCoinArray.size()-1)<mMinCoin)mMinCoin=mAllCoinArray.get(mAllCoinArray.size()-1);
	}

	public void setMaxCoin(){
		if(mAllCoinArray.get(mAllCoinArray.size()-1)>mMaxCoin)mMaxCoin=mAllCoinArray.get(mAllCoinArray.size()-1);
	}

	public void setMinTateZiku(float tatezikuMin){
		mMinTateZiku=tatezikuMin;
	}

	public void setMaxTateZiku(float tatezikuMax){
		mMaxTateZiku=tatezikuMax;
	}

	public void setMaxYokoZiku(float yokoziku){
		mMaxYokoZiku=yokoziku;
	}

	public void calcAxisLength(int gameCount){
		mMaxYokoZiku=mDefMaxYokoZiku+gameCount;
		// Integer division truncates toward zero, so each branch rounds to a multiple of 100: a
		// minimum of 250 gives 200 and -250 gives -300, while a maximum of 250 gives 300 and 300
		// gives 400.
		if(mMinCoin>=0)mMinTateZiku=(mMinCoin-1)/100*100;
		else mMinTateZiku=((mMinCoin)/100-1)*100;
		if(mMaxCoin>=0)mMaxTateZiku=(mMaxCoin/100+1)*100;
		else mMaxTateZiku=(mMaxCoin)/100*100;
	}

	public int getMaxCoin(){
		return mMaxCoin;
	}

	public int getMinCoin(){
		return mMinCoin;
	}

	public int getCoinArrayLength(){
		return mAllCoinArray.size();
	}

	public int getAllCoin(int index){
		if(index<mAllCoinArray.size()){
			return mAllCoinArray.get(index);
		}else{
			return 0;
		}
	}

	public float getLineX(int index){
		//前後2点の中間のX座標
		if(index>0){
			// Gives the x of the midpoint between points index-1 and index, at fraction
			// (2*index-1)/(2*mMaxYokoZiku) of the width from the left edge; for example, index 1
			// with a maximum of 10 lands at 0.05 of the width. An index of 0 or less returns 10.
			return ((index*2-1)/ mMaxYokoZiku/2)* mGraphBg.getWidth()+ mGraphBg.getX()- mGraphBg.getWidth()/2;
		}else{
			return 10;
		}
	}

	public float getLineY(int index){
		//前後2点の中間のY座標
		float y=10;

		if(index<mAllCoinArray.size()&&index>0) {
			float indexY=mAllCoinArray.get(index);
			float backY=mAllCoinArray.get(index-1);

			// Subtracting twice the minimum from the sum of both values and using half the height
			// gives the mean of the two points' y positions.
			y= ((indexY + backY - mMinTateZiku*2) / (mMaxTateZiku - mMinTateZiku)) * mGraphBg.getHeight()/2 + mGraphBg.getY()
					- mGraphBg.getHeight() / 2;
		}

		return y;
	}

	public float getLineHeight(int index){
		//前後2点を結ぶ線分の長さ
		float height;
		if(index>0){
			// Euclidean length using a horizontal step of width/mMaxYokoZiku; for example, width
			// 1, maximum 10 and a rise of 100 on a range of 1000 with height 1 give
			// sqrt(0.01+0.01), about 0.141.
			float temp=(1.0f/mMaxYokoZiku)*mGraphBg.getWidth();
			temp=temp*temp;
			temp+=((mAllCoinArray.get(index)-mAllCoinArray.get(index-1))
					/(mMaxTateZiku-mMinTateZiku))*mGraphBg.getHeight()
					*((mAllCoinArray.get(index)-mAllCoinArray.get(index-1))
					/(mMaxTateZiku-mMinTateZiku))*mGraphBg.getHeight();

			height=(float)Math.sqrt(temp);
		}else{
			height=0;
		}
		return height;
	}

	public float getCoinArrayPosX(int index){
		float x=index/ mMaxYokoZiku * mGraphBg.getWidth()+ mGraphBg.getX()- mGraphBg.getWidth()/2;
		return x;
	}

	public float getCoinArrayPosY(int index){
		float y;
		if(index<mAllCoinArray.size()){
		y= ((mAllCoinArray.get(index)-mMinTateZiku)/(mMaxTateZiku-mMinTateZiku))* mGraphBg.getHeight()+ mGraphBg.getY()- mGraphBg.getHeight()/2;
		}else{
			// An out-of-range index returns the default minimum axis value rather than a scaled
			// coordinate.
			y=mDefMinTateZiku;
		}
		return y;
	}

	public float getMaxTateZiku(){
		return mMaxTateZiku;
	}

	public float getMinTateZiku(){
		return mMinTateZiku;
	}

	public float getMaxYokoZiku(){
		return mMaxYokoZiku;
	}


	public float getMaxMemoriY(){
		return mGraphBg.getY()+mGraphBg.getHeight()/2.0f;
	}

	public float getMinMemoriY(){
		return mGraphBg.getY()-mGraphBg.getHeight()/2.0f;
	}

	public boolean isDrawLine(int index){
		//前回から100枚以上増えた場合のみ描く
		boolean isDraw;
		if(index<mAllCoinArray.size()) {
			if(index>0){
				// For example, 500 to 600 draws a line, but 500 to 599 or any drop does not.
				if(mAllCoinArray.get(index)-mAllCoinArray.get(index-1)>=100){
				isDraw=true;
				}else{
					isDraw=false;
				}
			}else{
				isDraw=false;
			}
		}else{
			isDraw=false;
		}


		return isDraw;
	}

	public void clearAllCoinArray(){
		mAllCoinArray.clear();
	}

	public void resetGraphInfo(int maisu){
		mAllCoinArray.clear();
		mAllCoinArray.add(maisu);
		// The extremes go back to defCoin, not to maisu.
		mMaxCoin=mDefCoin;
		mMinCoin=mDefCoin;
		mMaxYokoZiku=mDefMaxYokoZiku;
		mMinTateZiku=mDefMinTateZiku;
		mMaxTateZiku=mDefMaxTateZiku;
	}
}
