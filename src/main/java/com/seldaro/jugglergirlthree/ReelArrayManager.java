/*
 * Backs a reel-layout screen with a background and a back-to-title button. It also holds three
 * fixed ten-entry tables that give the role value at each position of the left, center and right
 * reels.
 */
package com.seldaro.jugglergirlthree;

public class ReelArrayManager {

	public Object mReelArrayBg;
	public Object mToTitleButton;
	/**
	 * Each reel getter returns -1 for an index outside 0–9, a value that never appears in these
	 * tables.
	 */
	private int[] LeftReelArray={4,0,6,2,5,4,1,6,3,5};
	private int[] CenterReelArray={2,0,4,5,6,3,1,4,5,6};
	private int[] RightReelArray={5,0,1,0,6,5,4,3,2,6};
	
	public ReelArrayManager(float gamenHeightRev){
		mReelArrayBg = new Object(0.0f,0.0f,gamenHeightRev);
		mToTitleButton = new Object(0.8f,
									-1.2f,
									0.4f,
									0.4f);
	}
	
	/**
	 * Returns true when the point lies within half the button's width and half its height of its
	 * centre, with edges included.
	 */
	public boolean judgeTouchToTitleButton(float glX,float glY){
		boolean touch = false;
		
		if(glX >= mToTitleButton.getX()-mToTitleButton.getWidth()/2 &&
		   glX <= mToTitleButton.getX()+mToTitleButton.getWidth()/2 &&
		   glY >= mToTitleButton.getY()-mToTitleButton.getHeight()/2&&
		   glY <= mToTitleButton.getY()+mToTitleButton.getHeight()/2){
			
			touch = true;
		}
		
		return touch;
	}
	
	public int getLeftReelRole(int index){
		if(index >= 0 && index < LeftReelArray.length)return LeftReelArray[index];
		return -1;
	}
	
	public int getCenterReelRole(int index){
		if(index >= 0 && index < CenterReelArray.length)return CenterReelArray[index];
		return -1;
	}
	
	public int getRightReelRole(int index){
		if(index >= 0 && index < RightReelArray.length)return RightReelArray[index];
		return -1;
	}
}
