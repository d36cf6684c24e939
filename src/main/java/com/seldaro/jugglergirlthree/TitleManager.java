/*
 * Builds the title screen's widgets, animates them on each update and tests touch points against
 * them. The constructor creates every widget and starts two timers. updateTitle, called
 * repeatedly, steps the title text through a four-state fade loop and flips the start button's
 * blue component every 200 ms. Each judgeTouch method checks a point against one widget's box
 * centred on getX/getY. The start, continue and sound widgets also carry a flag that touches and
 * the setters read or change.
 */
package com.seldaro.jugglergirlthree;

public class TitleManager {

	/**
	 * These four values are state codes for mStringState, not alpha amounts; the loop runs
	 * INC_ALPHA, KEEP_ALPHAMAX, DEC_ALPHA, KEEP_ALPHAHALF, then back to INC_ALPHA.
	 */
	private static final int DEC_ALPHA = 2;
	private static final int INC_ALPHA = 0;
	private static final int KEEP_ALPHAHALF = 3;
	private static final int KEEP_ALPHAMAX = 1;

	public Object mTitleBg;

	public Object mTitleString; //タイトル文字
	public IsObject mStartButton; // スタートボタン
	public Object mChanceListButton; //チャンスリストボタン
	public Object mHakusui;
	public IsObject mContinueButton; // コンティニューボタン
	public Object mPolicyButton; //運用方針ボタン
	public Object mRecordButton; // 記録ボタン
	public Object mReelArrayButton; // リール配置ボタン
	public Object mRoleListButton; // 役リストボタン
	public IsObject mSoundButton; // サウンドボタン
	public Object mAppliButton; //アプリ紹介ボタン
	public Object mGetCardButton; //カード入手法ボタン
	public Object mFinButton; // 終了ボタン

	/**
	 * Time at which the title text entered its current hold state; it is reset on entering each
	 * hold, so both holds are measured from the same field.
	 */
	private long mBaseTime;
	/**
	 * Start of the current 200 ms blink period for the start button.
	 */
	private long mTenmetuBaseTime;

	private int mStringState;

	public TitleManager(float gamenHeightRev) {

		mTitleBg = new Object(0.0f, 0.0f, gamenHeightRev);

		mTitleString = new Object(0.0f, 0.75f, 3.0f, 1.4f);

		mStartButton = new IsObject(false, 0.0f, -0.25f,
				0.65f, 0.65f);

		mHakusui = new Object(0.55f, 0.15f, 0.8f, 0.2f);

		mContinueButton = new IsObject( false, -0.6f,
				-0.3f, 0.45f, 0.45f);

		mPolicyButton = new Object(0.6f, -0.3f, 0.45f);

		mRecordButton = new Object(-0.75f, -0.8f, 0.45f);

		mChanceListButton = new Object(-0.25f, -0.8f, 0.45f);

		mReelArrayButton = new Object(0.25f, -0.8f, 0.45f);

		mRoleListButton = new Object(0.75f, -0.8f, 0.45f);

		mSoundButton = new IsObject(true, -0.75f, -1.2f,
				0.45f, 0.45f);

		mAppliButton = new Object(-0.25f, -1.2f, 0.45f);

		mGetCardButton = new Object(0.25f, -1.2f, 0.45f);

		mFinButton = new Object(0.75f, -1.2f, 0.4f);

		// Both timers start here, so a long gap before the first updateTitle call makes the blink
		// flip on that first call.
		mBaseTime = System.currentTimeMillis();
		mTenmetuBaseTime = System.currentTimeMillis();

		// The text starts by fading in, from whatever alpha the widget was built with.
		mStringState = INC_ALPHA;

	}

	/**
	 * Alpha changes by a fixed 0.01 per call, so fade speed follows the call rate, not the clock:
	 * rising from 0.3 to 1.0 takes about 70 calls, roughly 1.2 s if called 60 times a second.
	 */
	public void updateTitle() {

		switch(mStringState) {

		case INC_ALPHA:

			mTitleString.addAlpha(0.01f);
			// The test is >= and the value is then clamped, because repeated float additions of
			// 0.01 may overshoot 1.0 or never equal it exactly.
			if(mTitleString.getAlpha() >= 1.0f) {
				mTitleString.setAlpha(1.0f);
				mBaseTime = System.currentTimeMillis();
				mStringState = KEEP_ALPHAMAX;
			}
			break;
		case KEEP_ALPHAMAX:
			// Holds at full alpha for at least 2000 ms, and the check only happens when
			// updateTitle runs.
			if((System.currentTimeMillis() - mBaseTime) >= 2000) {
				mStringState = DEC_ALPHA;
			}
			break;
		case DEC_ALPHA:

			mTitleString.addAlpha(-0.01f);
			// The text never fades out fully; 0.3 is the floor of the loop.
			if(mTitleString.getAlpha() <= 0.3f) {
				mTitleString.setAlpha(0.3f);
				mBaseTime = System.currentTimeMillis();
				mStringState = KEEP_ALPHAHALF;
			}
			break;
		case KEEP_ALPHAHALF:
			// Holds at the 0.3 floor for at least 1000 ms before fading in again.
			if((System.currentTimeMillis() - mBaseTime) >= 1000) {
				mStringState = INC_ALPHA;
			}
			break;
		}

		// Any blue value other than exactly 1.0 is set to 1.0. The timer is reset to the current
		// time rather than advanced by 200, so a late call delays every later flip.
		if((System.currentTimeMillis() - mTenmetuBaseTime) >= 200) {
			if(mStartButton.getBlue() == 1.0f) {
				mStartButton.setBlue(0.0f);
			} else {
				mStartButton.setBlue(1.0f);
			}
			mTenmetuBaseTime = System.currentTimeMillis();
		}

	}

	/**
	 * Edges count as hits: a widget centred at x 0.0 with width 0.6 accepts x from -0.3 to 0.3
	 * inclusive, and y works the same way with height.
	 */
	public boolean judgeTouchStartButton(float glX,float glY) {

		boolean isTouch = false;

		if(glX >= mStartButton.getX()-(mStartButton.getWidth()/2.0f) &&
				glX <= mStartButton.getX()+(mStartButton.getWidth()/2.0f) &&
				glY >= mStartButton.getY()-(mStartButton.getHeight()/2.0f) &&
				glY <= mStartButton.getY()+(mStartButton.getHeight()/2.0f) ) {

			isTouch = true;

			// A hit also sets the start flag to true; nothing here clears it, which is what
			// setIsStartButton is for.
			mStartButton.setIsTrue(true);

		}

		return isTouch;

	}
	/**
	 * Same box test as the start button but with no side effect; the record, chance list, role
	 * list, application, policy, get card and finish tests below follow this form.
	 */
	public boolean judgeTouchReelArrayButton(float glX, float glY) {

		boolean isTouch = false;

		if(glX >= mReelArrayButton.getX()-(mReelArrayButton.getWidth()/2.0f) &&
				glX <= mReelArrayButton.getX()+(mReelArrayButton.getWidth()/2.0f) &&
				glY >= mReelArrayButton.getY()-(mReelArrayButton.getHeight()/2.0f) &&
				glY <= mReelArrayButton.getY()+(mReelArrayButton.getHeight()/2.0f) ) {

			isTouch = true;

		}

		return isTouch;
	}

	public boolean judgeTouchRoleListButton(float glX, float glY) {

		boolean isTouch = false;

		if(glX >= mRoleListButton.getX()-(mRoleListButton.getWidth()/2.0f) &&
				glX <= mRoleListButton.getX()+(mRoleListButton.getWidth()/2.0f) &&
				glY >= mRoleListButton.getY()-(mRoleListButton.getHeight()/2.0f) &&
				glY <= mRoleListButton.getY()+(mRoleListButton.getHeight()/2.0f) ) {

			isTouch = true;

		}

		return isTouch;

	}

	public boolean judgeTouchRecordButton(float glX, float glY) {

		boolean isTouch = false;

		if(glX >= mRecordButton.getX()-(mRecordButton.getWidth()/2.0f) &&
				glX <= mRecordButton.getX()+(mRecordButton.getWidth()/2.0f) &&
				glY >= mRecordButton.getY()-(mRecordButton.getHeight()/2.0f) &&
				glY <= mRecordButton.getY()+(mRecordButton.getHeight()/2.0f) ) {

			isTouch = true;
		}

		return isTouch;
	}

	public boolean judgeTouchChanceListButton(float glX, float glY) {

		boolean isTouch = false;

		if(glX >= mChanceListButton.getX()-(mChanceListButton.getWidth()/2.0f) &&
				glX <= mChanceListButton.getX()+(mChanceListButton.getWidth()/2.0f) &&
				glY >= mChanceListButton.getY()-(mChanceListButton.getHeight()/2.0f) &&
				glY <= mChanceListButton.getY()+(mChanceListButton.getHeight()/2.0f) ) {

			isTouch = true;

		}

		return isTouch;


	}

	public boolean judgeTouchAppliButton(float glX, float glY) {

		boolean isTouch = false;

		if(glX >= mAppliButton.getX()-(mAppliButton.getWidth()/2.0f) &&
				glX <= mAppliButton.getX()+(mAppliButton.getWidth()/2.0f) &&
				glY >= mAppliButton.getY()-(mAppliButton.getHeight()/2.0f) &&
				glY <= mAppliButton.getY()+(mAppliButton.getHeight()/2.0f) ) {

			isTouch = true;

		}

		return isTouch;


	}

	public boolean judgeTouchPolicyButton(float glX, float glY) {

		boolean isTouch = false;

		if(glX >= mPolicyButton.getX()-(mPolicyButton.getWidth()/2.0f) &&
				glX <= mPolicyButton.getX()+(mPolicyButton.getWidth()/2.0f) &&
				glY >= mPolicyButton.getY()-(mPolicyButton.getHeight()/2.0f) &&
				glY <= mPolicyButton.getY()+(mPolicyButton.getHeight()/2.0f) ) {

			isTouch = true;
		}

		return isTouch;

	}

	public boolean judgeTouchGetCardButton(float glX, float glY) {

		boolean isTouch = false;

		if(glX >= mGetCardButton.getX()-(mGetCardButton.getWidth()/2.0f) &&
				glX <= mGetCardButton.getX()+(mGetCardButton.getWidth()/2.0f) &&
				glY >= mGetCardButton.getY()-(mGetCardButton.getHeight()/2.0f) &&
				glY <= mGetCardButton.getY()+(mGetCardButton.getHeight()/2.0f) ) {

			isTouch = true;
		}

		return isTouch;

	}

	public boolean judgeTouchFinButton(float glX, float glY) {

		boolean isTouch = false;

		if(glX >= mFinButton.getX()-(mFinButton.getWidth()/2.0f) &&
				glX <= mFinButton.getX()+(mFinButton.getWidth()/2.0f) &&
				glY >= mFinButton.getY()-(mFinButton.getHeight()/2.0f) &&
				glY <= mFinButton.getY()+(mFinButton.getHeight()/2.0f) ) {

			isTouch = true;

		}

		return isTouch;

	}

	public boolean judgeTouchContinueButton(float glX, float glY) {

		boolean isTouch = false;

		// A touch counts only while the continue flag is true; when it is false, the &&
		// short-circuits and the coordinates are never checked.
		if(mContinueButton.getIsTrue() == true && glX >= mContinueButton.getX()-(mContinueButton.getWidth()/2.0f) &&
				glX <= mContinueButton.getX()+(mContinueButton.getWidth()/2.0f) &&
				glY >= mContinueButton.getY()-(mContinueButton.getHeight()/2.0f) &&
				glY <= mContinueButton.getY()+(mContinueButton.getHeight()/2.0f) ) {

			isTouch = true;

		}

		return isTouch;


	}

	public boolean judgeTouchSoundButton(float glX, float glY) {

		boolean isTouch = false;

		if(glX >= mSoundButton.getX()-(mSoundButton.getWidth()/2.0f) &&
				glX <= mSoundButton.getX()+(mSoundButton.getWidth()/2.0f) &&
				glY >= mSoundButton.getY()-(mSoundButton.getHeight()/2.0f) &&
				glY <= mSoundButton.getY()+(mSoundButton.getHeight()/2.0f))	{

			// Each hit flips the flag and returns true both when turning sound on and when turning
			// it off, so callers must read getSoundOn to learn the new state.
			if(mSoundButton.getIsTrue() == true) {
				mSoundButton.setIsTrue(false);
			} else {
				mSoundButton.setIsTrue(true);
			}

			isTouch = true;
		}

		return isTouch;

	}

	/**
	 * Reflects whichever came last: a touch toggle or a setSoundOn call.
	 */
	public boolean getSoundOn() {
		return mSoundButton.getIsTrue();
	}

	public boolean getIsContinue() {
		return mContinueButton.getIsTrue();
	}

	public void setSoundOn(boolean mode) {
		mSoundButton.setIsTrue(mode);
	}

	public void setIsContinue(boolean mode) {
		mContinueButton.setIsTrue(mode);
	}

	/**
	 * Lets callers reset the flag that judgeTouchStartButton sets on a hit.
	 */
	public void setIsStartButton(boolean mode) {
		mStartButton.setIsTrue(mode);
	}
}
