/*
 * Times two on-screen count displays with the wall clock, advancing them only when their update
 * methods are called. mLastNumber5 is shown by setShowLast5String and hidden by updateLast5String
 * once the given duration has passed. mLastNumber33 starts at a fixed spot via setLast33StartInfo.
 * updateLast33 flips a red-color flag and, after two seconds, reports done and arms the move;
 * updateLast33Small then shrinks it and slides it toward mUpperST step by step until it hides.
 */
package com.seldaro.jugglergirlthree;

public class LastCountManager {
	private static final float DEF_X=0.6f;
	private static final float DEF_Y=0.5f;
	private static final float DEF_WH=0.4f;

	public IsObject mLastNumber33;
	public IsObject mLastNumber5;
	private long mShowBaseTime5;
	private long mShowBaseTime33;
	private long mColorBaseTime;
	private boolean mRedColor;
	private long mShowDuring;
	public Object mUpperST;
	private  boolean mIsUpdateMove;
	private float mDeltaX,mDeltaY,mDeltaWH;



	public LastCountManager(){
		mLastNumber5=new IsObject(false,DEF_X,0.9f,0.4f,0.4f);
		mLastNumber33=new IsObject(false,DEF_X,DEF_Y,DEF_WH,DEF_WH);
		mShowBaseTime33=0;
		mColorBaseTime=0;
		mRedColor=false;
		mShowDuring=1000;
		mUpperST=new Object(-0.7f,1.11f,0.1f);
		mIsUpdateMove=false;
		mDeltaX=0;
		mDeltaY=0;
		mDeltaWH=0;
	}

	public void setShowLast5String(long during){
		mLastNumber5.setIsTrue(true);
		mShowBaseTime5 = System.currentTimeMillis();
		mShowDuring=during;
	}

	public void setLast33StartInfo(){
		mLastNumber33.setX(DEF_X);
		mLastNumber33.setY(DEF_Y);
		mLastNumber33.setWH(DEF_WH);
		// Splits the path to mUpperST into 30 equal steps; with the constructor values, X moves by
		// (-0.7-0.6)/30, about -0.043, per step.
		mDeltaX=(mUpperST.getX()-DEF_X)/30;//移動量求めちゃう
		mDeltaY=(mUpperST.getY()-DEF_Y)/30;
		mDeltaWH=(mUpperST.getWidth()-DEF_WH)/30;

		mLastNumber33.setIsTrue(true);
		mShowBaseTime33 = System.currentTimeMillis();
		mIsUpdateMove=false;
	}

	public void updateLast5String(){
		if(mLastNumber5.getIsTrue()){
			if (System.currentTimeMillis() - mShowBaseTime5 >=mShowDuring) {
				mLastNumber5.setIsTrue(false);
				mShowBaseTime5 = System.currentTimeMillis();
			}
		}
	}

	public void changeUpperAlpha(){
		if(mUpperST.getAlpha()==1.0f){
			mUpperST.setAlpha(0.0f);
		}else{
			mUpperST.setAlpha(1);
		}
	}

	public void resetLastInfo(){
		mLastNumber33.setX(DEF_X);
		mLastNumber33.setY(DEF_Y);
		mLastNumber33.setWH(DEF_WH);
		mLastNumber33.setIsTrue(false);
		mLastNumber5.setIsTrue(false);
		mShowBaseTime33=System.currentTimeMillis();
		mColorBaseTime = System.currentTimeMillis();
		mIsUpdateMove=false;
		mUpperST.setAlpha(1.0f);
	}

	public void resetUpperAlpha(){
		mUpperST.setAlpha(1.0f);
	}

	public boolean updateLast33(){
		boolean isFinished=false;
		// Returns true on every call once 2000 ms have passed since setLast33StartInfo or
		// resetLastInfo, and arms the move; the red flag flips at most once every 80 ms.
		if (System.currentTimeMillis() - mShowBaseTime33 >=2000) {
			mIsUpdateMove=true;
			isFinished=true;
		}

		if (System.currentTimeMillis() - mColorBaseTime >= 80) {
			if(!mRedColor){
				mRedColor=true;
			}else{
				mRedColor=false;
			}
			mColorBaseTime = System.currentTimeMillis();
		}
		return isFinished;
	}

	public boolean getRedColor(){
		return mRedColor;
	}

	public boolean updateLast33Small(){
		boolean b=false;
		if(mIsUpdateMove){
			//左上座標分動かす

			mLastNumber33.addWH(mDeltaWH);
			mLastNumber33.addX(mDeltaX);
			mLastNumber33.addY(mDeltaY);

			//ここで所定位置に移動しきったか判定する

			if(mLastNumber33.getX()<=mUpperST.getX()){
				mIsUpdateMove=false;
				mLastNumber33.setIsTrue(false);
				b=true;
			}
		}
		return b;
	}

	public boolean getIsShow33(){
		return mLastNumber33.getIsTrue();
	}
	public boolean getIsShow5(){
		return mLastNumber5.getIsTrue();
	}


}
