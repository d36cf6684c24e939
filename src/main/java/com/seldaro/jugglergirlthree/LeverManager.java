/*
 * Animates and hit-tests the lever sprite. updateColor and updateRainbowColor share one timer and
 * change the color at most once every LEVER_DURING ms, and resetLeverColor sets it to white.
 */
package com.seldaro.jugglergirlthree;

public class LeverManager {
	private static final long LEVER_DURING=150;
	private Color mRainbowColor[];
	private int mRainbowColorIndex;
	public Object mLever;
	private long mBaseTime;

	public LeverManager(){
		mRainbowColor=new Color[6];
		mLever=new Object(-0.86f, -1.0f, 0.3f,0.3f);
		mBaseTime=System.currentTimeMillis();
		mRainbowColor [0]=new Color(1.0f,0.0f,0.0f);//赤
		mRainbowColor [1]=new Color(1.0f,0.5f,0.0f);//オレンジ
		mRainbowColor [2]=new Color(1.0f,1.0f,0.0f);//黄色
		mRainbowColor [3]=new Color(0.0f,1.0f,0.0f);//緑
		mRainbowColor [4]=new Color(0.0f,0.0f,1.0f);//青
		mRainbowColor [5]=new Color(1.0f,0.0f,1.0f);//紫
		mRainbowColorIndex=0;
	}

	public void updateColor(){
		if(System.currentTimeMillis()-mBaseTime>=LEVER_DURING){
			// Flips blue and green together between 1 and 0; red is left as it is.
			if(mLever.getBlue()==1){
				mLever.setBlue(0);
				mLever.setGreen(0);
			}else{
				mLever.setBlue(1);
				mLever.setGreen(1);
			}
			mBaseTime=System.currentTimeMillis();
		}
	}

	public void updateRainbowColor(){
		if (System.currentTimeMillis() - mBaseTime >= LEVER_DURING) {
			// The index wraps from 5 back to 0 and is advanced before use, so the first change
			// shows index 1.
			if(mRainbowColorIndex>=5){
				mRainbowColorIndex=0;
			}else{
				mRainbowColorIndex++;
			}
			mLever.setRed(mRainbowColor[mRainbowColorIndex].mRed);
			mLever.setGreen(mRainbowColor[mRainbowColorIndex].mGreen);
			mLever.setBlue(mRainbowColor[mRainbowColorIndex].mBlue);
			mBaseTime = System.currentTimeMillis();
		}
	}

	public void resetLeverColor(){
		mLever.setRed(1);
		mLever.setGreen(1);
		mLever.setBlue(1);
	}


	public boolean judgeTouchLever(float x,float y){
		boolean is;
		// Inclusive hit test against the rectangle centered on the lever's position.
		if(x>=mLever.getX()-mLever.getWidth()/2.0f&&x<=mLever.getX()+mLever.getWidth()/2.0f){
			if(y>=mLever.getY()-mLever.getHeight()/2.0f&&y<=mLever.getY()+mLever.getHeight()/2.0f){
				is=true;
			}else {
				is = false;
			}
		}else{
			is=false;
		}
		return is;
	}




}
