/*
 * Animates two doors that slide shut toward the center and then back out, driven by one updateDoor
 * call per frame after setStartDoor. The state goes CLOSING, CLOSED, CLOSE_WAIT (500 ms), OPENING,
 * OPENED and then NOT_UPDATE. getIsRender is false only in NOT_UPDATE.
 */
package com.seldaro.jugglergirlthree;

public class DoorManager {
	private static final int NOT_UPDATE = 0;
	private static final int CLOSING = 1;
	public static final int CLOSED = 2;
	private static final int CLOSE_WAIT = 3;
	private static final int OPENING = 4;
	public static final int OPENED = 5;
	private static final float DELTAX = 0.08f;
	
	public Object mLeftDoor;
	public Object mRightDoor;
	private int mDoorState;
	private long mBaseTime;
	private float mRightClosePointX;
	private float mRightOpenPointX;
	
	public DoorManager(float gamenHeightRev){
		mDoorState = NOT_UPDATE;
		
		// Each door is gamenHeightRev/2 wide and starts centered at ±(1 + gamenHeightRev/4), which
		// equals the open point.
		mLeftDoor = new Object(-1.0f - gamenHeightRev / 4.0f, 0, gamenHeightRev / 2.0f, gamenHeightRev);
		mRightDoor = new Object(1.0f + gamenHeightRev / 4.0f, 0, gamenHeightRev / 2.0f, gamenHeightRev);
		
		mRightClosePointX = gamenHeightRev / 4.0f;
		mRightOpenPointX = gamenHeightRev / 4.0f + 1.0f;
		mBaseTime = System.currentTimeMillis();
	}
	
	public int updateDoor() {
		switch (mDoorState) {
		case CLOSING:
			mRightDoor.addX(-1 * DELTAX);
			mLeftDoor.addX(DELTAX);
			// Doors move 0.08 per frame and snap to the close point on arrival; for example, with
			// gamenHeightRev 2 the right door goes from 1.5 to 0.5 in 13 frames.
			if (mRightDoor.getX() <= mRightClosePointX) {
				mRightDoor.setX(mRightClosePointX);
				mLeftDoor.setX(-mRightClosePointX);
				mDoorState = CLOSED;
				return CLOSED;
			}
			break;
		case CLOSED:
			// The 500 ms wait is timed from this frame, one frame after the doors met.
			mDoorState = CLOSE_WAIT;
			mBaseTime = System.currentTimeMillis();
			break;
		case CLOSE_WAIT:
			if (System.currentTimeMillis() - mBaseTime >= 500) {
				mDoorState = OPENING;
			}
			break;
		case OPENING:
			mRightDoor.addX(DELTAX);
			mLeftDoor.addX(-1 * DELTAX);
			if (mRightDoor.getX() >= mRightOpenPointX) {
				mRightDoor.setX(mRightOpenPointX);
				mLeftDoor.setX(-mRightOpenPointX);
				mDoorState = OPENED;
				return OPENED;
			}
			break;
		case OPENED:
			mDoorState = NOT_UPDATE;
			break;
		}
		// 閉め切り・開き切り以外のときはCLOSINGを返す
		return CLOSING;
	}
	
	//　閉める開始
	public void setStartDoor() {
		mDoorState = CLOSING;
	}
	//　更新しない
	public void setNotUpdateDoor() {
		mDoorState = NOT_UPDATE;
	}
	
	//　描画するかどうかの判定
	public boolean getIsRender() {
		if (mDoorState == NOT_UPDATE)
			return false;
		return true;
	}
	
}
