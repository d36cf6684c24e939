/*
 * Holds the current game mode and a pending next mode, both starting at MODE_TITLE. setNextMode
 * stores the pending mode and setNextModeToMode applies it.
 */
package com.seldaro.jugglergirlthree;

public class ModeManager {
	public static final int MODE_TITLE = 0;
	public static final int MODE_GAME=1;
	public static final int MODE_GAME_FINDIALOG=2;
	public static final int MODE_ROLE_LIST=3;
	public static final int MODE_RECORD =4;
	public static final int MODE_REELARRAY_LIST=5;
	public static final int MODE_CHANCE_LIST=6;
	public static final int MODE_GETCARD=7;

	private int mMode=MODE_TITLE;

	private int mNextMode=MODE_TITLE;

	public int getMode(){
		return mMode;
	}

	public int getNextMode(){
		return mNextMode;
	}

	public void setMode(int next){
		mMode=next;
	}

	public void setNextMode(int next){
		mNextMode=next;
	}

	public void setNextModeToMode(){
		mMode=mNextMode;
	}

	public boolean getIsGameMode(){
		boolean is;
		// Only MODE_GAME counts, so MODE_GAME_FINDIALOG returns false.
		if(mMode==MODE_GAME){
			is=true;
		}else{
			is=false;
		}
		return is;
	}




}
