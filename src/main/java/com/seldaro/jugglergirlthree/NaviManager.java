/*
 * Drives a two-door navigation panel. setOpening makes one random draw per role to choose the navi
 * symbol to show and whether the doors open, then posts a matching sound. updateNaviDoor, called
 * repeatedly, slides the doors and moves the state from OPENING to OPENED, or from CLOSING to
 * CLOSE, and setClosing starts the return slide. Lamp objects in mNaviContent and mNaviBack are
 * switched by setBonusNavi, setIsNaviBg, setFirstStopNaviOn and resetNavi, and read back through
 * the light getters. The door state and the chosen role persist between calls until the next
 * setOpening.
 */
package com.seldaro.jugglergirlthree;

import android.os.Handler;

public class NaviManager {
	
	public Object mNaviBg;
	public Object mUpperDoor;
	public Object mLowerDoor;
	public Object mMikaBack;
	/**
	 * Indices 0 and 1 are the pair that setBonusNavi toggles; 2–4 share the second constructor
	 * argument 0.84f, and 5–7 share 0.73f.
	 */
	public IsObject[] mNaviContent = new IsObject[8];
	/**
	 * mNaviBack[0] shares 0.84f with contents 2–4 and is reported by getIsLightRight; mNaviBack[1]
	 * shares 0.73f with contents 5–7 and is reported by getIsLightLeft.
	 */
	public IsObject[] mNaviBack = new IsObject[2];
	/**
	 * Holds one of CLOSE, OPENING, OPENED or CLOSING, and is changed only by setOpening,
	 * setClosing and updateNaviDoor.
	 */
	private int mNaviState;
	private float mDefaultY;
	private float mDeltaY;
	//開いている扉のY座標
	private float mOpenedUpperY;
	private float mOpenedLowerY;
	/**
	 * Index into mNaviContent that setFirstStopNaviOn lights; -1, set by the constructor and
	 * resetNavi, means none.
	 */
	private int mFirstStopNavi;
	/**
	 * These values are returned by getNaviRoleIndex and also select the sound posted in
	 * setOpening.
	 */
	private final static int NANANAVI  = 0;
	private final static int BARNAVI   = 1;
	private final static int BELNAVI   = 2;
	private final static int GUGNAVI   = 3;
	private final static int CHERRYNAVI= 4;
	private final static int GRAPENAVI = 5;
	private final static int ORANGENAVI= 6;
	private final static int HAZURENAVI= 7;
	private int mNaviRoleIndex;
	/**
	 * Created without a Looper argument, so it binds to the Looper of the thread that constructs
	 * this manager, and the posted sounds run on that thread.
	 */
	private Handler mHandler = new Handler();
	private final static int CLOSE = 0;
	private final static int OPENING = 1;
	private final static int OPENED = 2;
	private final static int CLOSING = 3;
		
		
	public NaviManager(float defX,float defY,float defWH,float deltaY){
	
		
		mNaviBg = new Object(defX,defY,defWH);
		mMikaBack = new Object(defX,defY,defWH*0.5f);
		mUpperDoor = new Object(defX,defY,defWH);
		mLowerDoor = new Object(defX,defY,defWH);
		
		mNaviContent[0] = new IsObject(false,-0.5f,0.88f,0.21f,0.21f);
		mNaviContent[1] = new IsObject(false, 0.5f,0.88f,0.21f,0.21f);
		mNaviContent[2] = new IsObject(false,0.84f, 0.23f,0.18f,0.18f);
		mNaviContent[3] = new IsObject(false,0.84f, 0.41f,0.18f,0.18f);
		mNaviContent[4] = new IsObject(false,0.84f, 0.59f,0.18f,0.18f);
		mNaviContent[5] = new IsObject(false,0.73f, 0.23f,0.18f,0.18f);
		mNaviContent[6] = new IsObject(false,0.73f, 0.41f,0.18f,0.18f);
		mNaviContent[7] = new IsObject(false,0.73f, 0.59f,0.18f,0.18f);
		
		mNaviBack[0] = new IsObject(false,0.84f,0.435f,0.66f,0.66f);
		mNaviBack[1] = new IsObject(false,0.73f,0.435f,0.66f,0.66f);
		mFirstStopNavi = -1;
		
		
		mDefaultY = defY;
		mDeltaY = deltaY;
		// The open positions lie 0.24 × defWH above and below defY; for example, defY 0 and defWH
		// 1 give 0.24 and -0.24.
		mOpenedUpperY = defY + defWH*0.24f;
		mOpenedLowerY = defY - defWH*0.24f;
		mNaviRoleIndex = HAZURENAVI;
		mNaviState = CLOSE;		
	}
	/**
	 * Turns off every lamp and clears mFirstStopNavi, but leaves the door state and the role
	 * unchanged.
	 */
	public void resetNavi(){
		for(int i=0;i<8;i++)mNaviContent[i].setIsTrue(false);
		mNaviBack[0].setIsTrue(false);
		mNaviBack[1].setIsTrue(false);
		mFirstStopNavi = -1;
	}
	
	/**
	 * roleIndex 0..6 selects an odds table and -1 is a miss; any other value keeps the role and
	 * state from the previous call. A single tmpRand draw decides both whether the doors open and
	 * which symbol is shown.
	 */
	public void setOpening(int roleIndex,int cherryOverlapIndex,boolean isSoundon){
		int tmpRand = MyGlobal.rand.nextInt(100);
		switch(roleIndex){
		case -1:
			mNaviRoleIndex = HAZURENAVI;
			// The 40 values 0–39 open the doors showing a miss; any other value keeps them closed.
			if(tmpRand >= 0 && tmpRand <= 39){
				mNaviState = OPENING;
			}else{
				mNaviState = CLOSE;
			}
			break;
		case 0:
			//ナナ(85)
			if(tmpRand >= 0 && tmpRand <= 84){
				// The 85 opening values split as follows: 0 NANA, 1 BAR, 2–15 BEL, 16–21 GUG,
				// 22–41 CHERRY, 42–57 GRAPE, 58–72 ORANGE, and 73–84 a miss that still opens the
				// doors.
				if(tmpRand ==  0)                   mNaviRoleIndex = NANANAVI;
				else if(tmpRand ==  1)              mNaviRoleIndex = BARNAVI;
				else if(tmpRand >  1 && tmpRand <= 15) mNaviRoleIndex = BELNAVI;
				else if(tmpRand > 15 && tmpRand <= 21) mNaviRoleIndex = GUGNAVI;
				else if(tmpRand > 21 && tmpRand <= 41) mNaviRoleIndex = CHERRYNAVI;
				else if(tmpRand > 41 && tmpRand <= 57) mNaviRoleIndex = GRAPENAVI;
				else if(tmpRand > 57 && tmpRand <= 72) mNaviRoleIndex = ORANGENAVI;
				else if(tmpRand > 72 && tmpRand <= 84) mNaviRoleIndex = HAZURENAVI;
				mNaviState = OPENING;
			}else{
				//はずれ
				mNaviRoleIndex = HAZURENAVI;
				mNaviState = CLOSE;
			}
			break;
		case 1:
			//バー(81)      		
			if(tmpRand >= 0 && tmpRand <= 80){
				// The 81 opening values split as follows: 0 BAR, 1–10 BEL, 11–15 GUG, 16–35
				// CHERRY, 36–50 GRAPE, 51–64 ORANGE, and 65–80 an open miss; NANA is never chosen
				// for this role.
				if(tmpRand == 0)					mNaviRoleIndex = BARNAVI;
				else if(tmpRand > 0 && tmpRand <= 10) mNaviRoleIndex = BELNAVI;
				else if(tmpRand > 10 && tmpRand <= 15)mNaviRoleIndex = GUGNAVI;
				else if(tmpRand > 15 && tmpRand <= 35)mNaviRoleIndex = CHERRYNAVI;
				else if(tmpRand > 35 && tmpRand <= 50)mNaviRoleIndex = GRAPENAVI;
				else if(tmpRand > 50 && tmpRand <= 64)mNaviRoleIndex = ORANGENAVI;
				else if(tmpRand > 64 && tmpRand <= 80)mNaviRoleIndex = HAZURENAVI;
				
				mNaviState = OPENING;
			}else{
				//はずれ
				mNaviRoleIndex = HAZURENAVI;
				mNaviState = CLOSE;
			}
			break;
		case 2:
			//BEL(35)
			if(tmpRand >= 0 && tmpRand <= 34){
				mNaviRoleIndex = BELNAVI;
				mNaviState = OPENING;
			}else{
				//はずれ
				mNaviRoleIndex = HAZURENAVI;
				mNaviState = CLOSE;	
			}
			break;
		case 3:
			//ぐぐ(50)
			if(tmpRand >= 0 && tmpRand <= 49){
				mNaviRoleIndex = GUGNAVI;
				mNaviState = OPENING;
			}else{
				//はずれ
				mNaviRoleIndex = HAZURENAVI;
				mNaviState = CLOSE;	
			}
			break;
		case 4:
			//チェリー(90)
			if(cherryOverlapIndex == 0 || cherryOverlapIndex == 1){
				if(tmpRand >= 0 && tmpRand <= 87){
					//チェリー(75)
					if(tmpRand >= 0 && tmpRand <= 74)mNaviRoleIndex = CHERRYNAVI;
					//はずれ(13)
					else if(tmpRand > 74 && tmpRand <= 87)mNaviRoleIndex = HAZURENAVI;
					mNaviState = OPENING;
				}else{
					//はずれ
					mNaviRoleIndex = HAZURENAVI;
					mNaviState = CLOSE;	
				}					
			}else{			                  	
				//チェリー(90)
				if(tmpRand >= 0 && tmpRand <= 89){
					mNaviRoleIndex = CHERRYNAVI;
					mNaviState = OPENING;
				}else{
					//はずれ
					mNaviRoleIndex = HAZURENAVI;
					mNaviState = CLOSE;	
				}					
			}
			break;
		case 5:
			//ぶどう(55)
			if(tmpRand >= 0 && tmpRand <= 54){
				mNaviRoleIndex = GRAPENAVI;
				mNaviState = OPENING;
			}else{
				//はずれ
				mNaviRoleIndex = HAZURENAVI;
				mNaviState = CLOSE;	
			}	
			break;
		case 6:
			//オレンジ(55)
			if(tmpRand >= 0 && tmpRand <= 54){
				mNaviRoleIndex = ORANGENAVI;
				mNaviState = OPENING;
			}else{
				//はずれ
				mNaviRoleIndex = HAZURENAVI;
				mNaviState = CLOSE;	
			}	
			break;
	   default:
		   break;
		}
    
		// Playback is posted to mHandler rather than called here.
		if(isSoundon){
			// The sound follows the role just set. With role HAZURE and state OPENED or CLOSING,
			// which only the default case can leave, nothing is posted.
			if(mNaviRoleIndex == NANANAVI){
				mHandler.post(new Runnable() {
				    public void run() {
						MyGlobal.mainActivity.mSePlayer.play(MyGlobal.mainActivity.mSound[MainActivity.LEVERPREMIRE],1.0f,1.0f,0,0,1.0f);
				    }
				});
			}else if(mNaviRoleIndex == BARNAVI){
				mHandler.post(new Runnable() {
				    public void run() {
						MyGlobal.mainActivity.mSePlayer.play(MyGlobal.mainActivity.mSound[MainActivity.LEVERNANI],1.0f,1.0f,0,0,1.0f);
				    }
				});
			}else if(mNaviRoleIndex == BELNAVI){
				mHandler.post(new Runnable() {
				    public void run() {
						MyGlobal.mainActivity.mSePlayer.play(MyGlobal.mainActivity.mSound[MainActivity.LEVERREMON],1.0f,1.0f,0,0,1.0f);
				    }
				});
			}else if(mNaviRoleIndex == GUGNAVI){
				mHandler.post(new Runnable() {
				    public void run() {
						MyGlobal.mainActivity.mSePlayer.play(MyGlobal.mainActivity.mSound[MainActivity.LEVERPIERO],1.0f,1.0f,0,0,1.0f);
				    }
				});
			}else if(mNaviRoleIndex == CHERRYNAVI){
				mHandler.post(new Runnable() {
				    public void run() {
						MyGlobal.mainActivity.mSePlayer.play(MyGlobal.mainActivity.mSound[MainActivity.LEVERCHERRY],1.0f,1.0f,0,0,1.0f);
				    }
				});
			}else if(mNaviRoleIndex == GRAPENAVI){
				mHandler.post(new Runnable() {
				    public void run() {
						MyGlobal.mainActivity.mSePlayer.play(MyGlobal.mainActivity.mSound[MainActivity.LEVERGRAPE],1.0f,1.0f,0,0,1.0f);
				    }
				});
			}else if(mNaviRoleIndex == ORANGENAVI){
				mHandler.post(new Runnable() {
				    public void run() {
						MyGlobal.mainActivity.mSePlayer.play(MyGlobal.mainActivity.mSound[MainActivity.LEVERORANGE],1.0f,1.0f,0,0,1.0f);
				    }
				});
			}else if(mNaviRoleIndex == HAZURENAVI){
				// A miss that opens reuses LEVERNANI, the same as BARNAVI. A miss that stays closed
				// plays LEVERON at volume 0.3.
				if(mNaviState == OPENING){
					mHandler.post(new Runnable() {
					    public void run() {
							MyGlobal.mainActivity.mSePlayer.play(MyGlobal.mainActivity.mSound[MainActivity.LEVERNANI],1.0f,1.0f,0,0,1.0f);
					    }
					});
				}else if(mNaviState == CLOSE){
					mHandler.post(new Runnable() {
					    public void run() {
							MyGlobal.mainActivity.mSePlayer.play(MyGlobal.mainActivity.mSound[MainActivity.LEVERON],0.3f,0.3f,0,0,1.0f);
					    }
					});          					
				}
			}
		} 
    }
	/**
	 * Clears lamps 2–7 and lights exactly one of lamps 0 and 1; for any other index it only clears
	 * 2–7 and leaves 0 and 1 as they were.
	 */
	public void setBonusNavi(int index){
		
		for(int i=2;i<8;i++)mNaviContent[i].setIsTrue(false);
		
		if( index == 0){
			mNaviContent[0].setIsTrue(true);
			mNaviContent[1].setIsTrue(false);
		}else if(index == 1){
			mNaviContent[1].setIsTrue(true);
			mNaviContent[0].setIsTrue(false);
		}
	}
	
	/**
	 * Only marks the state; the doors move on later updateNaviDoor calls.
	 */
	public void setClosing(){
		mNaviState = CLOSING;
	}
	/**
	 * Each call moves the doors by mDeltaY. For example, with defY 0, defWH 1 and mDeltaY 0.05,
	 * the upper door reaches 0.25 on the fifth call, which passes 0.24, so both doors snap to
	 * ±0.24 and the state becomes OPENED. Only the upper door is tested, and the lower door is
	 * snapped along with it. In the OPENED and CLOSE states the call does nothing.
	 */
	public void updateNaviDoor(){
		
		if(mNaviState == OPENING){
			mUpperDoor.addY(mDeltaY);
			mLowerDoor.addY(-mDeltaY);
			
			if(mUpperDoor.getY() >= mOpenedUpperY){
				mUpperDoor.setY(mOpenedUpperY);
				mLowerDoor.setY(mOpenedLowerY);
				mNaviState = OPENED;
			}
		}else if(mNaviState == CLOSING){
			mUpperDoor.addY(-mDeltaY);
			mLowerDoor.addY(mDeltaY);
			
			// Both doors snap back to mDefaultY so that the next opening starts from exactly
			// closed.
			if(mUpperDoor.getY() <= mDefaultY){
				mUpperDoor.setY(mDefaultY);
				mLowerDoor.setY(mDefaultY);
				mNaviState = CLOSE;
			}			
		}
	}

	public int getNaviRoleIndex(){
		return mNaviRoleIndex;
	}
	
	/**
	 * Returns true for OPENING, OPENED and CLOSING alike, so callers treat the panel as open until
	 * the closing slide ends.
	 */
	public boolean getIsNaviStateOpen(){
		if(mNaviState != CLOSE){
			return true;
		}else{
			return false;
		}
		
	}
	
	public boolean getIsLightLeft(){
		return mNaviBack[1].getIsTrue();
	}
	
	public boolean getIsLightRight(){
		return mNaviBack[0].getIsTrue();
	}

	
	public void setIsNaviBg(boolean b){
		mNaviBack[0].setIsTrue(b);
		mNaviBack[1].setIsTrue(b);
	}
	
	/**
	 * Does nothing while mFirstStopNavi is outside 0–7, including the -1 set by the constructor
	 * and resetNavi.
	 */
	public void setFirstStopNaviOn(){
		if(mFirstStopNavi >=0 && mFirstStopNavi<=7){
			mNaviContent[mFirstStopNavi].setIsTrue(true);
		}
	}
}
