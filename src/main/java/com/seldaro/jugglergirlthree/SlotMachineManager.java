/*
 * Runs one slot game as a frame-driven state machine: updateAllReel is called once per frame and
 * moves mSlotState through the lever, reel spin, stop, payout and game-over phases. touchDown and
 * touchUp feed player input into that same state. On a lever pull, touchDown draws the role from a
 * 65536 range, and the reel, navi, SoSo lamp, coin, ST, last-count and graph managers are then
 * driven from the shared fields mRoleIndex, mTenpaiIndex, mIsBRTenpai and the cherry flags. A
 * bonus that is drawn but not lined up sends play into the SOSO_ states, where each later lever
 * pull costs one coin and keeps the same bonus until all reels show it. Timed phases compare
 * System.currentTimeMillis against per-phase base times, so no transition happens unless
 * updateAllReel keeps being called.
 */
package com.seldaro.jugglergirlthree;

import android.os.Handler;

import java.util.Random;

/**
 * Owns every per-game field, so the reset methods below must clear each flag that a finished game
 * could leave set.
 */
public class SlotMachineManager {

	//リール数
	public static final int REEL_COUNT = 3;
	//リールのHAZURE情報
	private static final int HAZURE = -1;
	//リールのBIG情報
	private static final int BIG = 0;
	//リールのREG情報
	private static final int REG = 1;
	//リールのベル情報
	private static final int BEL = 2;
	//リールのピエロ情報
	private static final int GUG = 3;
	//リールのチェリー情報
	private static final int CHERRY = 4;
	//リールのブドウ情報
	private static final int GRAPE = 5;
	//ラスト33表示状態
	private static final int LAST33 = 0;
	//ラスト33縮小表示状態
	private static final int LAST33_SMALL = 1;
	//リールの配列情報
	private int[][] reelArray = {{CHERRY,BIG,REPLAY,BEL,GRAPE,CHERRY,REG,REPLAY,GUG,GRAPE},
								 {BEL,BIG,CHERRY,GRAPE,REPLAY,GUG,REG,CHERRY,GRAPE,REPLAY},
								 {GRAPE,BIG,REG,BIG,REPLAY,GRAPE,CHERRY,GUG,BEL,REPLAY}};
	
	/**
	 * Current row position of each reel within its reelArray row. updateReelRotate advances it
	 * whenever a reel reports a finished step, wrapping after the last of the 10 entries back to
	 * 0.
	 */
	private int[] mReelArrayIndex = new int[REEL_COUNT];
	//リール一回転の秒数
	private static final float REEL_DURING = 0.5f;

	//リール配列
	public ReelManager[] mMyReel = new ReelManager[REEL_COUNT];
	/**
	 * Handler() binds to the Looper of the thread that constructs this object, and each sound
	 * effect is posted to it as a Runnable instead of being played inside the frame update.
	 */
	private Handler mHandler = new Handler();
	
	//ミッション数
    private static final int ALL_MISSION_COUNT = 12;
    //ミッション終了フラグ
    private boolean[] mMission = new boolean[ALL_MISSION_COUNT];
    //クリアミッション番号
    private int[] mClearMissionIndex = new int[2];

	//スロット背景
	public Object	mSlotBg;
	//レバー
	public LeverManager	mMyLever;
	//ソソランプ
	public SoSoObject	mSoSolamp;
	//ナビマネージャー
	public NaviManager	mMyNavi;
	//スロット本体
	public Object 	mSlotMachine;
	
	//リプレイテンパイ番号
	private int		mTenpaiIndex;
	//BIGREGテンパイフラグ
	private boolean mIsBRTenpai;
	//決定した役に応じたインデックス
	private int		mRoleIndex;
	//チェリー重複ボーナス番号
	private int		mTmpCherryOverlapIndex;
	//チェリー重複フラグ
	private boolean mIsCherryOverlap;
	//チェリー単独フラグ
	private boolean mIsSinCherry;
	//スロット状態
	private int		mSlotState;
	//コイン数マネージャー
	public CoinCountManager	mMyCoinCount;
	//STマネージャー
	public STManager mMyST;
	//ラストマネージャー
	public LastCountManager mMyLast;
	//グラフマネージャー
	public GraphManager mMyGraph;
	
	//通常時状態
	private static final int PREPARE = 2;
	//レバーON状態
	private static final int LEVERON = 3;
	//リール回転状態
	private static final int REEL3_ROTATE = 4;
	/**
	 * The number in each of these names counts the reels still spinning: REEL3 means none has
	 * stopped yet, and REEL1 means two have stopped.
	 */
	private static final int REEL2_ROTATE = 5;
	private static final int REEL1_ROTATE = 6;
	//リール止まる状態
	private static final int WAIT_ALLREEL_STOP = 7;
	/**
	 * Reached from WAIT_ALLREEL_STOP only after a touch-up, so the result is resolved once the
	 * player releases the last stop button.
	 */
	private static final int ALLREEL_STOP = 8; 
	//当選演出
	private static final int CONGULATULATION_WAIT = 9;
	/**
	 * Entered 200 ms after CONGULATULATION_WAIT, when the bonus coins have already been credited.
	 */
	private static final int CONGULATULATION = 10;
	//成立小役コイン獲得演出
	private static final int GET_COIN_WAIT = 11;
	/**
	 * Entered 50 ms after GET_COIN_WAIT. It holds the paid state for 600 ms before the machine
	 * returns to PREPARE.
	 */
	private static final int GET_COIN = 12;
	//リールのリプレイ情報
	private static final int REPLAY = 6;
	
	//ソソランプ状態
	private static final int SOSO_PREPARE = 16;
	/**
	 * The SOSO_ values mirror the normal states one to one, so that updateAllReel can run the
	 * rainbow lever blink and skip the bonus tenpai check during a pending-bonus spin.
	 */
	private static final int SOSO_LEVERON = 17;
	private static final int SOSO_REEL1_ROTATE = 20;
	private static final int SOSO_REEL2_ROTATE = 19;
	private static final int SOSO_REEL3_ROTATE = 18;
	private static final int SOSO_WAIT_ALLREEL_STOP = 21;
	private static final int SOSO_ALLREEL_STOP = 22;
	//ソソランプ点滅状態
	private static final int SOSO_UPDATE = 15;
	//当選演出
	private static final int SOSO_GET_COIN_WAIT = 13;
	/**
	 * Cherry that overlapped a bonus: the lamp blinks while the cherry coins are paid, and play
	 * then moves to SOSO_PREPARE.
	 */
	private static final int SOSO_GET_COIN = 14;
	
	/**
	 * Game end waits 500 ms in WAIT_GAMEOVER before showing the dialog state GAMEOVER.
	 */
	private static final int WAIT_GAMEOVER = 23;
	private static final int GAMEOVER = 24;
	/**
	 * Graph phases. IN_GRAPH and OUT_GRAPH animate until GraphManager reports done, and the state
	 * saved in the graph is restored on close.
	 */
	private static final int IN_GRAPH = 25;
	private static final int SHOW_GRAPH = 26;
	private static final int OUT_GRAPH = 27;
	
	/**
	 * Each base time records when its phase started and is compared with System.currentTimeMillis
	 * on each frame. Resetting it restarts that phase's timer.
	 */
	private long mLeverOnBaseTime;
	private long mCongBaseTime;
	private long mSTIncBaseTime;
	private long mSTTenmetuBaseTime;
	private long mGetCoinBaseTime;

	//ゲームオーバーベース時間
	private long mGameOverBaseTime;

	/**
	 * Holds the retry, title and ad buttons that touchDown checks only while the state is
	 * GAMEOVER.
	 */
	public GameOverDialog mGameOverDialog;

	//スタートボタン変色フラグ
	private boolean	  mIsRedChange;

	/**
	 * Hidden when the game-over state is entered, and shown again by both reset methods.
	 */
	public IsObject mFinButton;
	
	//手のIsObject
	public IsObject mHand;
	//手のIsObjectのベース時間
	private long mHandBaseTime;
	//ミッション表示中フラグ
	private boolean mIsClearMissionShow;
	//ミッションベース時間
	private long mMissionBaseTime;

	//コンストラクタ
	public SlotMachineManager( float screenHRev ){
		
		// Reel i gets an offset of REEL_DURING*(i-1), which gives -0.5, 0 and 0.5 for reels 0, 1
		// and 2. Each reel starts at position 5 of its row.
		for( int i = 0; i < REEL_COUNT; i++ ){
			//リールの種類分コマNoの座標情報を持つリールを作成。
			mMyReel[i] = new ReelManager( REEL_DURING * ( i - 1 ), i, reelArray );
			mReelArrayIndex[i] = 5;
		}
		
        // スロット背景
        mSlotBg = new Object( 0, 0, screenHRev );
        
        //レバー
        mMyLever = new LeverManager();

        //ソソランプ
        mSoSolamp = new SoSoObject( 0, 0.55f, 0.55f );
        
        //ナビマネージャー
        mMyNavi = new NaviManager( -0.75f, 0.50f, 0.75f, 0.025f );
        
        //スロット本体
        mSlotMachine = new Object( 0, 0, 3.2f );
        
        //リプレイテンパイ番号
        mTenpaiIndex = -1;
        //BIGREGテンパイフラグ          
        mIsBRTenpai = false;
        //決定した役に応じたインデックス      
        mRoleIndex = -1;
        //チェリー重複ボーナス番号
		mTmpCherryOverlapIndex = -1;
        //チェリー重複フラグ
        mIsCherryOverlap = false;
        //チェリー単独フラグ
        mIsSinCherry = false;
        //スロット状態
        mSlotState = PREPARE;
        
        // The graph is built after the coin counter because it is seeded with that counter's
        // default coin count.
        mMyCoinCount = new CoinCountManager();
		
        mMyST = new STManager();

        mMyLast = new LastCountManager();
        
        // The graph's first point is the starting coin total, so the counter must exist before
        // this line.
        mMyGraph = new GraphManager( screenHRev, mMyCoinCount.getDefCoinCount() );

        //タッチアップ中フラグ
        mIsTouchUp = false;
		//レバーON開始時間
		mLeverOnBaseTime = System.currentTimeMillis();
		//コングラ表示開始時間
		mCongBaseTime = System.currentTimeMillis();
		//ST増加開始時間
		mSTIncBaseTime = System.currentTimeMillis();
		//ST点滅開始時間
		mSTTenmetuBaseTime = System.currentTimeMillis();
		//コイン獲得演出開始時間
		mGetCoinBaseTime = System.currentTimeMillis();
		//ゲームオーバーベース時間
		mGameOverBaseTime = System.currentTimeMillis();
		//ゲームオーバーダイアログ
		mGameOverDialog = new GameOverDialog();
		//スタートボタン変色フラグ
		mIsRedChange = false;
		
		mFinButton = new IsObject( true, -0.83f, 0.89f, 0.3f, 0.3f );
		
		//手のIsObject
		mHand = new IsObject( false, -0.86f,-1.20f, 0.40f, 0.40f );
		//手のIsObjectのベース時間
		mHandBaseTime = System.currentTimeMillis();

		//ミッション初期化
		for( int i = 0; i < ALL_MISSION_COUNT; i++ ){
			// Missions all start uncleared. setIsClearMission can later mark them from outside.
			mMission[i] = false;
		}
    	//クリア数表示用
    	mClearMissionIndex[0] = -1;
    	// Two display slots hold up to two missions cleared in the same 3000 ms window, and -1
    	// marks a slot as empty.
    	mClearMissionIndex[1] = -1;
    	//ミッション表示フラグ
    	mIsClearMissionShow = false;
    	//ミッション表示ベース時間
    	mMissionBaseTime = System.currentTimeMillis();    	
	}
	
	//タッチアップ中フラグ
    private boolean mIsTouchUp;    	

	/**
	 * 毎フレームの処理
	 */
	public int updateAllReel( boolean isSoundon ){
		// Returns -1 when nothing was cleared, 0 to 11 for a mission cleared this frame, and 12 on
		// the frame the game-over state is entered.
		int clearMissionIndex = -1;
		
		// The navi door animates on every frame whatever the state, because it is called before
		// the switch.
		mMyNavi.updateNaviDoor();
		
		// mSlotState is compared against both the LAST33 constants and the play-state constants,
		// so a new state value must not reuse a number that an earlier case already handles.
		switch( mSlotState ){
		// After resetReelInfo the last-33 display plays first, then a shrink step, and only after
		// that does normal play begin.
		case LAST33:
			if( mMyLast.updateLast33() == true ){
				mSlotState = LAST33_SMALL;
			}
			break;
			
		case LAST33_SMALL:
			if( mMyLast.updateLast33Small() == true ){
				mSlotState = PREPARE;
				//ハンドアイコン表示ON
				mHand.setIsTrue( true );
				// The hand hint starts invisible, and the PREPARE case then blinks it.
				mHand.setAlpha( 0.0f );
				//ハンドアイコン表示開始時間
				mHandBaseTime = System.currentTimeMillis();
			}
			break;
			
		//準備中
		case PREPARE:
			mMyLever.updateColor();
			// The hint toggles alpha between 0 and 1 every 500 ms until touchDown hides it on the
			// next lever pull.
			if( mHand.getIsTrue() == true ){
				//ハンドアイコン表示ONの場合、ハンドアイコン点滅
				if( System.currentTimeMillis() - mHandBaseTime >= 500 ){
					if( mHand.getAlpha() == 1.0f ){
						mHand.setAlpha( 0.0f );
					}else{
						mHand.setAlpha( 1.0f );
					}
					mHandBaseTime = System.currentTimeMillis();
				}
			}
			break;

		//レバーON
		case LEVERON:
			//指定時間経過を待つ
			if( System.currentTimeMillis() - mLeverOnBaseTime >= 500 ){
				//指定時間経過後回転開始
				mSlotState = REEL3_ROTATE;
				// Each reel receives the role drawn at the lever pull and a cleared stop index
				// before it spins.
				setAllReelRotate();
			}
			break;
			
		//リール回転中
		case REEL3_ROTATE:
			updateReelRotate();
			// The first stop is counted here, and checking is done each frame because reels stop
			// asynchronously after their stop buttons are pressed.
			if( countStopReel() == 1 ) {
				//一個止まったらリール２回転状態へ
				mSlotState = REEL2_ROTATE;				
			}
			break;
			
		case REEL2_ROTATE:
			updateReelRotate();
			// The tenpai checks run only once, at the moment exactly two reels have stopped, so
			// that updateKoma can steer the last reel with the results.
			if( countStopReel() == REEL_COUNT - 1 ) {
				//二個止まったらリール一回転状態へ
				mSlotState = REEL1_ROTATE;				
				//テンパイを調べる
				checkTempai();
				checkBRTempai();
			}
			break;
			
		case REEL1_ROTATE:
			updateReelRotate();
			// Once all three reels have stopped, the result still waits for the touch-up of the
			// last button press.
			if( countStopReel() == REEL_COUNT ) {
				//全部回り終わったら全リール停止待ち状態へ
				mSlotState = WAIT_ALLREEL_STOP;				
			}			
			break;
			
		//全部止まるのをまつ状態
		case WAIT_ALLREEL_STOP:
			//タッチアップされた場合次の状態へ
			if( mIsTouchUp ) {
				mSlotState = ALLREEL_STOP;
				// The navi background is switched off before mission checks, which read the navi
				// role and its open state.
				mMyNavi.setIsNaviBg( false );
				
				//ミッションチェック
				clearMissionIndex = checkMission1_9();
			}
			break;

		//全部とまった状態
		case ALLREEL_STOP:
			// setNextState runs for one frame and picks the next state from mRoleIndex and the
			// stop symbols.
			clearMissionIndex = setNextState( isSoundon );
			
			break;
			
		case CONGULATULATION_WAIT:
			//200m秒経過を待つ
			if( System.currentTimeMillis() - mCongBaseTime >= 200 ){
				mCongBaseTime = System.currentTimeMillis();
				mSTIncBaseTime = System.currentTimeMillis();
				mSTTenmetuBaseTime = System.currentTimeMillis();
				mSlotState =  CONGULATULATION;
				//コイン数更新
				mMyCoinCount.setAddCoinCount( mRoleIndex );
				mMyCoinCount.setGetCoinCountByRoleIndex( mRoleIndex );
				mMyGraph.addAllCoinArray( mMyCoinCount.getCoinCount() );
				// The graph axis is recomputed from the total game count after the bonus point is
				// added.
				mMyGraph.calcAxisLength( mMyST.getAllCounter() );
			}
			break;
			
		case CONGULATULATION:
			//80m秒ごとにST加算
			if( System.currentTimeMillis() - mSTIncBaseTime >= 80 ){
				mMyST.incSTCounter();
				mSTIncBaseTime = System.currentTimeMillis();
			}
			if( mMyST.getIsDefST() == false ){
				if( System.currentTimeMillis() - mSTTenmetuBaseTime >= 40 ){
					mMyLast.changeUpperAlpha();
					mSTTenmetuBaseTime = System.currentTimeMillis();
				}
			}else{
				mMyLast.resetUpperAlpha();
			}
			// Both conditions must hold: the ST count-up has finished, and at least 2000 ms have
			// passed since CONGULATULATION began.
			if( mMyST.getIsDefST() == true && System.currentTimeMillis() - mCongBaseTime >= 2000 ){
				//ST加算が終わって且つ２秒経過した場合
				//リールの色をもとに戻して、リール位置をもとに戻して、Navigation位置をもとに戻して
				//リール回転情報をもとに戻す。
				resetReelInfoReelNoChange();
				// Clears the per-game payout display after the reel reset.
				mMyCoinCount.setGetCoinCount( 0 );
			}
			break;

		case GET_COIN_WAIT:
			//50m秒経過を待つ
			if( System.currentTimeMillis() - mGetCoinBaseTime >= 50 ){
				mGetCoinBaseTime = System.currentTimeMillis();
				mSlotState =  GET_COIN;
				//コイン数更新
				mMyCoinCount.setAddCoinCount( mRoleIndex );
				mMyCoinCount.setGetCoinCountByRoleIndex( mRoleIndex );
				mMyGraph.addAllCoinArray( mMyCoinCount.getCoinCount() );
				
				//コイン獲得SEを鳴らす。
				if( isSoundon ){
					mHandler.post( new Runnable(){
						public void run(){
							MyGlobal.mainActivity.mSePlayer.play( MyGlobal.mainActivity.mSound[MainActivity.KOYAKU], 0.3f, 0.3f, 0, 0, 1f );
						}
					});
				}
			}
			break;
			
		case GET_COIN:
			//600m秒経過を待つ
			if( System.currentTimeMillis() - mGetCoinBaseTime >= 600 ){
				//リールの色をもとに戻して、リール位置をもとに戻して、Navigation位置をもとに戻して
				//リール回転情報をもとに戻す。
				resetReelInfoReelNoChange();
				mMyCoinCount.setGetCoinCount( 0 );
				// A paid small role can still be the last game of ST, so game over is checked here
				// too.
				if( mMyST.getIsSTFin() == true ){
					mGameOverBaseTime = System.currentTimeMillis();
					mSlotState = WAIT_GAMEOVER;
				}
				
			}
			break;
			
		// The lamp blink runs on every frame of both SOSO coin states.
		case SOSO_GET_COIN_WAIT:
			//ソソランプ点滅
			mSoSolamp.updateSoSoAlpha();
			
			//50m秒経過を待つ
			if( System.currentTimeMillis() - mGetCoinBaseTime >= 50 ){
				mGetCoinBaseTime = System.currentTimeMillis();
				mSlotState =  SOSO_GET_COIN;
				//チェリー分のコイン数更新
				mMyCoinCount.setAddCoinCount( CHERRY );
				mMyCoinCount.setGetCoinCountByRoleIndex( CHERRY );
				mMyGraph.addAllCoinArray( mMyCoinCount.getCoinCount() );
				
				//コイン獲得SEを鳴らす。
				if( isSoundon ){
					mHandler.post( new Runnable(){
						public void run(){
							MyGlobal.mainActivity.mSePlayer.play( MyGlobal.mainActivity.mSound[MainActivity.KOYAKU], 0.3f, 0.3f, 0, 0, 1f );
						}
					});
				}
			}
			break;
			
		case SOSO_GET_COIN:
			//ソソランプ点滅
			mSoSolamp.updateSoSoAlpha();
			
			//600m秒経過を待つ
			if( System.currentTimeMillis() - mGetCoinBaseTime >= 600 ){
				//レインボーランプレバー状態へ
				mTenpaiIndex = -1;
				mIsBRTenpai = false;
				mSlotState = SOSO_PREPARE;
				// Ends this game's payout display while staying in the pending-bonus mode.
				mMyCoinCount.setGetCoinCount( 0 );
			}
			break;
			
		case SOSO_UPDATE:
			// The state moves only when the lamp reports its first blink sequence is finished.
			if( mSoSolamp.updateSoSoAlpha() == true ){
				mTenpaiIndex = -1;
				mIsBRTenpai = false;
				//レインボーランプレバー状態へ
				mSlotState = SOSO_PREPARE;
			}
			break;
			
		case WAIT_GAMEOVER:
			// Waits just over 500 ms, then shows the dialog and hides the finish button so the
			// game cannot be left by that button.
			if( System.currentTimeMillis() - mGameOverBaseTime > 500 ){
				mGameOverBaseTime = System.currentTimeMillis();
				mSlotState = GAMEOVER;
				
				mFinButton.setIsTrue( false );
				
				// 12 is returned instead of a mission index to tell the caller the game has ended.
				clearMissionIndex = 12;
			}
			break;
			
		case GAMEOVER:
			//NEW文字表示判定
			if( mGameOverDialog.mNewString.getIsTrue() == true ){
				//NEW文字点滅
				if( System.currentTimeMillis() - mGameOverBaseTime >= 500 ){
					mGameOverDialog.tenmetuNewString();
					mGameOverBaseTime = System.currentTimeMillis();
				}	
			}
			break;
			
		case SOSO_PREPARE:
			//レインボー点滅
			mMyLever.updateRainbowColor();
			break;
			
		case SOSO_LEVERON:
			//レインボー点滅
			mMyLever.updateRainbowColor();
			
			//指定時間経過を待つ
			if( System.currentTimeMillis() - mLeverOnBaseTime >= 500 ){
				//指定時間経過後回転開始
				mSlotState = SOSO_REEL3_ROTATE;
				setAllReelRotate();
			}
			break;
			
		case SOSO_REEL3_ROTATE:
			//レインボー点滅
			mMyLever.updateRainbowColor();
			
			//リール回転
			updateReelRotate();
			
			// The same stop sequence as the normal spin, but with no BIG/REG tenpai check, because
			// the bonus is already drawn.
			if( countStopReel() == 1 ) {
				//一個止まったらリール２回転状態へ
				mSlotState = SOSO_REEL2_ROTATE;				
			}
			break;
			
		case SOSO_REEL2_ROTATE:
			//レインボー点滅
			mMyLever.updateRainbowColor();
			
			//リール回転
			updateReelRotate();
			
			if( countStopReel() == REEL_COUNT - 1 ) {
				//二個止まったらリール一回転状態へ
				mSlotState = SOSO_REEL1_ROTATE;
				//テンパイを調べる
				checkTempai();
			}
			break;
			
		case SOSO_REEL1_ROTATE:
			//レインボー点滅
			mMyLever.updateRainbowColor();
			
			//リール回転
			updateReelRotate();
			
			if( countStopReel() == REEL_COUNT ) {
				//全部回り終わったら全リール停止待ち状態へ
				mSlotState = SOSO_WAIT_ALLREEL_STOP;				
			}			
			break;
			
		// Only the touch-up moves this on, and no mission check is made for a pending-bonus spin.
		case SOSO_WAIT_ALLREEL_STOP:
			if( mIsTouchUp ) {
				mSlotState = SOSO_ALLREEL_STOP;
			}
			break;
			
		case SOSO_ALLREEL_STOP:
			// setSoSoNextState either starts the bonus or returns to SOSO_PREPARE.
			clearMissionIndex = setSoSoNextState( isSoundon );
			
			break;
			
		case IN_GRAPH:
			//グラフ表示モーション
			if( mMyGraph.updateGraphIn() == true ){
				mSlotState = SHOW_GRAPH;
			}
			break;
			
		case OUT_GRAPH:
			//グラフを閉じるモーション
			if( mMyGraph.updateGraphOut() == true ){
				// Restores the state saved in touchDown when the graph button was pressed.
				mSlotState = mMyGraph.getPreState();
			}
			break;
			
		default:
			break;
		}
		
		//ラスト5文字更新
		mMyLast.updateLast5String();
			
		if( mIsClearMissionShow == true ){
			// A cleared-mission banner stays for 3000 ms from the most recent clear, after which
			// both display slots are emptied.
			if( System.currentTimeMillis() - mMissionBaseTime > 3000 ){
				mIsClearMissionShow = false;
				//クリア数表示用
				mClearMissionIndex[0] = -1;
		    	mClearMissionIndex[1] = -1; 
			}
		}
		
		return clearMissionIndex;
	}
	
	/**
	 * リール回転更新
	 */
	private void updateReelRotate(){
		//リール回転更新
		for( int i = 0; i < REEL_COUNT; i++ ) {
			// updateKoma gets the tenpai and cherry flags so it can decide which symbol each reel
			// may stop on. It returns true when the reel moves one position.
			if( mMyReel[i].updateKoma( i, mReelArrayIndex[i], reelArray, mTenpaiIndex, mIsBRTenpai, mIsCherryOverlap, mIsSinCherry ) == true ){
				// Wraps at the row end: with 10 symbols, position 9 goes to 0, and any other
				// position goes up by 1.
				if( mReelArrayIndex[i] >= reelArray[i].length - 1 ){
					mReelArrayIndex[i] = 0;
				}else{
					mReelArrayIndex[i]++;
				}
			}
		}
	}
	
	/**
	 * 全リール停止後の次のステートを設定
	 */
	private int setNextState( boolean isSoundon ){
		
		// Mission numbers come only from the bonus branch. Each other branch returns -1.
		int clearMissionIndex = -1;
		
		//ナビ閉じる
		mMyNavi.setClosing();
		
		switch( mRoleIndex ){
		
			
		// A losing game returns straight to PREPARE, unless ST has run out.
		case HAZURE:
			//リールの色をもとに戻して、リール位置をもとに戻して、Navigation位置をもとに戻して
			//リール回転情報をもとに戻す。
			resetReelInfoReelNoChange();
			
			if( mMyST.getIsSTFin() == true ){
				mGameOverBaseTime = System.currentTimeMillis();
				mSlotState = WAIT_GAMEOVER;
			}
			break;
			
		case BIG:
		case REG:
			// The reels must show the same bonus symbol on all three. A mixed BIG and REG line
			// does not count as lined up.
			if( checkConsecutive( BIG ) || checkConsecutive( REG ) ){
				//スロット停止後の時間を取得
				mCongBaseTime = System.currentTimeMillis();
				mSlotState = CONGULATULATION_WAIT;
				//ボーナス成立SEをならす
				if( isSoundon ){
					mHandler.post( new Runnable(){
						public void run(){
							MyGlobal.mainActivity.mSePlayer.play( MyGlobal.mainActivity.mSound[MainActivity.FANFARE], 0.3f, 0.3f, 0, 0, 1f );
						}
					});
				}
				//ソソ揺らぎなし
				mSoSolamp.setNotShine();
				//ナビのぐるぐる解除
				mMyNavi.resetNavi();
				//ST加算
				if( mRoleIndex == BIG ){
					// The BIG or REG count is raised before the mission check, because missions 10
					// to 12 read the BIG count.
					mMyST.incBIGCounter();
				}else if( mRoleIndex == REG ){
					mMyST.incREGCounter();
				}
			
				//Missionチェック
				clearMissionIndex = checkMission10_12();

				//レバー点灯
				mMyLever.resetLeverColor();
				
				//ナビ閉じる
				mMyNavi.setClosing();
				
			}else if( mSoSolamp.getAlpha() >= 1.0f ){
				//ソソランプ点灯済みならレインボーランプレバー状態へ
				mSlotState = SOSO_PREPARE;
			}else{
				//ソソランプ点滅開始
				mSlotState = SOSO_UPDATE;
				mSoSolamp.setStartShine();
			}
			
			break;
			
		case BEL:
		case GUG:
			// Bell and clown pay only when all three reels show the same one of them.
			if( checkConsecutive( BEL ) || checkConsecutive( GUG ) ){			
				//スロット停止後の時間を取得
				mGetCoinBaseTime = System.currentTimeMillis();
				mSlotState = GET_COIN_WAIT;
			}else{
				//リールの色をもとに戻して、リール位置をもとに戻して、Navigation位置をもとに戻して
				//リール回転情報をもとに戻す。
				resetReelInfoReelNoChange();
				// A missed bell or clown is a losing game, so game over is checked as after HAZURE.
				if( mMyST.getIsSTFin() == true ){
					mGameOverBaseTime = System.currentTimeMillis();
					mSlotState = WAIT_GAMEOVER;
				}
			}
			break;
			
			
		case CHERRY:
	            
			// mRoleIndex is swapped to the hidden bonus here. From this point the payout for this
			// game can no longer be looked up from mRoleIndex, which is why SOSO_GET_COIN_WAIT
			// pays CHERRY explicitly.
			if( mIsCherryOverlap == true ){
	            //チェリー重複の場合ソソランプを光らせる。
	            mSlotState = SOSO_GET_COIN_WAIT;
					//ソソ揺らす！！
					mSoSolamp.setStartShine();
	            //RoleIndexを入れ替える。
	                mRoleIndex = mTmpCherryOverlapIndex;
			}else{
			    // A plain cherry pays through the normal coin path without a line check.
			    mSlotState = GET_COIN_WAIT;
			}
			//スロット停止後の時間を取得
			mGetCoinBaseTime = System.currentTimeMillis();
			
			break;
			
		case GRAPE:
		case REPLAY:
			// Grape and replay always pay through GET_COIN_WAIT, with no line check made.
			mGetCoinBaseTime = System.currentTimeMillis();
			mSlotState = GET_COIN_WAIT;
			break;
			
		default:
			break;
		}
			
		// These states do not pass through a coin-crediting wait state, which adds its own graph
		// point, so the graph point for this game is added here. ALLREEL_STOP stays when
		// mRoleIndex matched no case.
		if( mSlotState == PREPARE || mSlotState == SOSO_PREPARE || mSlotState == SOSO_UPDATE || mSlotState == WAIT_GAMEOVER || mSlotState == ALLREEL_STOP ){
			mMyGraph.addAllCoinArray( mMyCoinCount.getCoinCount() );
		}
		
		return clearMissionIndex;
	}

    /**
     * Runs when the reels stop. For a bonus, or a cherry with an overlapped bonus, it compares the
     * navi pattern against the nine pattern missions. Each pattern value matches at most one
     * mission, and missions 0 and 1 also split on whether the navi is open, so at most one index
     * is cleared per call.
     */
    private int checkMission1_9(){

    	int index = -1;
    	
    	// The navi pattern is read once, before the navi state changes later in setNextState.
    	int naviRoleIndex = mMyNavi.getNaviRoleIndex();
    	if(  mRoleIndex == BIG || mRoleIndex == REG || ( mRoleIndex == CHERRY && mIsCherryOverlap == true ) ){
			if( mMission[0] == false	//オープンJACRUSH
					&& naviRoleIndex == 0x07 && mMyNavi.getIsNaviStateOpen() == false ){
				index = 0;
				mMission[0] = true;
			}
			
			if( mMission[1] == false	//イツモ
					&& naviRoleIndex == 0x07 && mMyNavi.getIsNaviStateOpen() == true ){
				index = 1;
				mMission[1] = true;
			}
			
			if( mMission[2] == false	//左下がり
					&& naviRoleIndex == 0x06 ) {
				index = 2;
				mMission[2] = true;
			}
			
			if( mMission[3] == false	//右下がり
					&& naviRoleIndex == 0x05 ) {
				index = 3;
				mMission[3] = true;
			}
			
			if( mMission[4] == false	//Δ
					&& naviRoleIndex == 0x04 ) {
				index = 4;
				mMission[4] = true;
			}
			
			if( mMission[5] == false	//∇
					&& naviRoleIndex == 0x03 ) {
				index = 5;
				mMission[5] = true;
			}
			
			if( mMission[6] == false	//上右
					&& naviRoleIndex == 0x02 ) {
				index = 6;
				mMission[6] = true;
			}
			
			if( mMission[7] == false	//下右
					&& naviRoleIndex == 0x01 ) {
				index = 7;
				mMission[7] = true;
			}
			
			if( mMission[8] == false	//うぐ
					&& naviRoleIndex == 0x00 ) {
				index = 8;
				mMission[8] = true;
			}
    	}
    	
		// The first clear fills display slot 0. Any later clear inside the 3000 ms window
		// overwrites slot 1.
		if( index >= 0 ){	
	    	if( mClearMissionIndex[0] < 0 ){
	    		mClearMissionIndex[0] = index;
	    	}else{
	    		mClearMissionIndex[1] = index;
	    	}
	    	
	    	mIsClearMissionShow = true;
	    	mMissionBaseTime = System.currentTimeMillis();
		}
		
		return index;
    }

    /**
     * Missions 10 to 12 fire on the 5th, 7th and 10th BIG. Counts in between and above clear
     * nothing, and each mission clears only once.
     */
    private int checkMission10_12(){
    	int index = -1;
    	
	    int bigCounter = mMyST.getBIGCounter();
	    // Because the match is exact, a BIG count of 6 clears nothing, even when mission 9 was
	    // never cleared.
	    if( mMission[9] == false && bigCounter == 5 ){
	    	//5回目
	    	index = 9;
	    	mMission[9] = true;
	    }
	    	
	    if( mMission[10] == false && bigCounter == 7 ){
	    	//7回目
	    	index = 10;
	    	mMission[10] = true;
	    }
	    	
	    if( mMission[11] == false && bigCounter == 10 ){
	    	//10回目
	    	index = 11;
	    	mMission[11] = true;
	    }
	    	
		if( index >= 0 ){	
	    	if( mClearMissionIndex[0] < 0 ){
	    		mClearMissionIndex[0] = index;
	    	}else{
	    		mClearMissionIndex[1] = index;
	    	}
	    	
	    	mIsClearMissionShow = true;
	    	mMissionBaseTime = System.currentTimeMillis();
		}
		
		return index;
    }

	/**
	 * ソソランプ状態のリール停止後の次のステートを設定
	 */
	private int setSoSoNextState( boolean isSoundon ){
		
		int clearMissionIndex = -1;
		
		
		// In the pending-bonus mode mRoleIndex is expected to hold BIG or REG. Any other value
		// leaves the state unchanged.
		switch( mRoleIndex ){
		
		case BIG:
		case REG:
			if( checkConsecutive( BIG ) || checkConsecutive( REG ) ){
				//スロット停止後の時間を取得
				mCongBaseTime = System.currentTimeMillis();
				mSlotState = CONGULATULATION_WAIT;
				//ボーナス成立SEをならす
				if( isSoundon ){
					mHandler.post( new Runnable(){
						public void run(){
							MyGlobal.mainActivity.mSePlayer.play( MyGlobal.mainActivity.mSound[MainActivity.FANFARE], 0.3f, 0.3f, 0, 0, 1f );
						}
					});
				}
				//ソソ揺らぎなし
				mSoSolamp.setNotShine();
				//ナビのぐるぐる解除
				mMyNavi.resetNavi();
				//ST加算
				if( mRoleIndex == BIG ){
					mMyST.incBIGCounter();
				}else if( mRoleIndex == REG ){
					mMyST.incREGCounter();
				}
			
				//Missionチェック
				clearMissionIndex = checkMission10_12();
				
				//レバー点灯
				mMyLever.resetLeverColor();
				
				//ナビ閉じる
				mMyNavi.setClosing();
				
			}else{
				//レインボーランプレバー状態へ
				mSlotState = SOSO_PREPARE;
			}
			break;
			
		default:
			break;
			
		}
		
		// Adds a graph point when no bonus started. The bonus path adds its own in
		// CONGULATULATION_WAIT.
		if( mSlotState == SOSO_PREPARE || mSlotState == SOSO_ALLREEL_STOP  ){
			mMyGraph.addAllCoinArray( mMyCoinCount.getCoinCount() );
		}
		
		return clearMissionIndex;

	}
	
	/**
	 * 止まったリール数をカウントする
	 */
	private int countStopReel(){
		// Counts the reels that report stopped. updateAllReel compares this count against 1, 2 and
		// 3 to step through the spin states.
		int count = 0;
		for( int i = 0; i < REEL_COUNT; i++ ){
			if( mMyReel[i].getIsStop() ){
				count++;
			}
		}
		return count;
	}
	
	/**
	 * スロット状態セット
	 */
	public void setSlotState( int slotState ){
		// The value is stored as given, with no range check, so it must be one of the state
		// constants.
		mSlotState = slotState;
	}
	

	/**
	 * スロット状態セット
	 */
	public void setSlotStatePrepare(){
		mSlotState = PREPARE;
	}
	
	/**
	 * リール情報リセット
	 */
	public void resetReelInfo(){

		// A full restart: reels go back to position 5, all counters and the graph are cleared, and
		// play resumes through the last-33 display instead of PREPARE.
		mSlotState = LAST33;

		for( int i = 0; i < REEL_COUNT; i++ ){
			// Resets each reel's symbol layout to match the position 5 set on the next line.
			mMyReel[i].resetInfo( i, reelArray );
			mReelArrayIndex[i] = 5;
		}

		mSoSolamp.resetInfo();
		//チェリー重複フラグ
		mIsCherryOverlap = false;
		//チェリー単独フラグ
		mIsSinCherry = false;
		//決定した役に応じたインデックス
		mRoleIndex = -1;
		//チェリー重複ボーナス番号
		mTmpCherryOverlapIndex = -1;
		//リプレイテンパイ番号
		mTenpaiIndex = -1;
		//BIGREGテンパイフラグ
		mIsBRTenpai = false;
		//タッチアップ中フラグ
        mIsTouchUp = false;
        
        mMyST.resetSTInfo();
        
        //STランプ変色フラグリセット
        mIsRedChange = false;
        
        mMyCoinCount.resetCoinCountInfo();
        // The graph is reset after the coin counter, so that it is seeded with the restored coin
        // total.
        mMyGraph.resetGraphInfo( mMyCoinCount.getCoinCount() );
        mMyLast.resetLastInfo();
        
        mFinButton.setIsTrue( true );

        mGameOverDialog.setIsNewString( false );
        
        // The hint is left with alpha 0, and the LAST33_SMALL case shows it again when the intro
        // ends.
        mHand.setAlpha( 0.0f );
	}

	/**
	 * リール回転情報リセット
	 */
	private void resetReelInfoReelNoChange(){
		//リールの色をもとに戻して、リール位置をもとに戻して、Navigation位置をもとに戻して
		//リール回転情報をもとに戻す。
		mSlotState = PREPARE;
		
		// Ends one game but keeps reel positions, ST, coins and the graph, returning to PREPARE.
		mSoSolamp.resetInfo();
		//チェリー重複フラグ
		mIsCherryOverlap = false;
		//チェリー単独フラグ
		mIsSinCherry = false;
		//決定した役に応じたインデックス
		mRoleIndex = -1;
		//チェリー重複ボーナス番号
		mTmpCherryOverlapIndex = -1;
		//STランプ変色フラグリセット
		mIsRedChange = false;
		//リプレイテンパイ番号
		mTenpaiIndex = -1;
		//BIGREGテンパイフラグ
		mIsBRTenpai = false;
		//タッチアップ中フラグ
        mIsTouchUp = false;
        
        mFinButton.setIsTrue( true );

        mGameOverDialog.setIsNewString( false );
        
        mHand.setAlpha( 0.0f );
        
        //ラスト５表示の半透明化を解除する
        mMyLast.resetUpperAlpha();
	}
	
	public boolean getIsGraphShow(){
		
		boolean isGraphShow = false;
		
		// Covers the opening, shown and closing phases, so callers can treat all three alike.
		if( mSlotState == SHOW_GRAPH || mSlotState == IN_GRAPH || mSlotState == OUT_GRAPH ){
			isGraphShow = true;
		}
		
		return isGraphShow;
	}

	public void moveOutGraph(){
		//グラフを閉じるモーションをする！
		mMyGraph.moveOutGraph();
		// Restores the saved state at once, without going through OUT_GRAPH in this class.
		mSlotState = mMyGraph.getPreState();
	}
	
	//タッチダウン処理
	public boolean touchDown( float x, float y, boolean isSoundon, boolean isFirstPlay ){
		
		//タイトルへ戻るフラグ
		boolean isToTitle = false;
		
		//グラフボタン判定
		if( mMyGraph.judgeTouchShowGraphButton( x, y ) ){

			// The graph button is checked before anything else, so it works in every state. During
			// an open or close animation a press is ignored.
			if( mSlotState == SHOW_GRAPH ){
				mSlotState = OUT_GRAPH;
			}else if( mSlotState == IN_GRAPH || mSlotState == OUT_GRAPH ){
				//何もしない
			}else{
				// Saves the current state so that closing the graph can resume it.
				mMyGraph.setPreState( mSlotState );
				mSlotState = IN_GRAPH;
			}
			
		}else if( mSlotState == PREPARE ) {
			// A lever touch costs 3 coins and starts a new game. A touch outside the lever does
			// nothing except clear the touch-up flag.
			if( mMyLever.judgeTouchLever( x, y ) == true ) {
				
				//ハンドアイコン表示OFF
				mHand.setIsTrue( false );

				//コイン減らす
				mMyCoinCount.addCoinCount( -3 );
				
				mMyST.incAllCounter();
				mMyST.decSTCounter();

                //役抽選
				Random rRand = MyGlobal.rand;
				// nextInt(65536) gives 0 to 65535. The ranges below split it: [0,1327) BIG,
				// [1327,2654) REG, [2654,2910) bell, [2910,3166) clown, [3166,9124) cherry,
				// [9124,17316) grape, [17316,25508) replay, and the rest HAZURE.
				mRoleIndex = rRand.nextInt(65536);
				
				//ゲーム開始１回目にボーナスを出す。
				if( isFirstPlay && mMyST.getSTCounter() == 7 && mMyST.getBIGCounter() == 0 && mMyST.getREGCounter() == 0 ){
					// On the first play, with ST at 7 and no bonus yet, the draw is limited to 0
					// to 2653, which falls only in the BIG or REG ranges.
					mRoleIndex = rRand.nextInt(2654);
				}

                // nextInt(4)-1 gives a slide count from -1 to 2. It is applied to every reel for a
                // bonus.
                int nKoma = rRand.nextInt(4) - 1;
				if( mRoleIndex >= 0 && mRoleIndex < 1327 ){
					mRoleIndex = BIG;
					for( int i = 0; i < REEL_COUNT; i++ ){
						mMyReel[i].setDefSlideCount( nKoma ); 
					}
				}else if( mRoleIndex >= 1327 && mRoleIndex < 2654 ){
					mRoleIndex = REG;
					for( int i = 0; i < REEL_COUNT; i++ ){
						mMyReel[i].setDefSlideCount( nKoma ); 
					}
				}else if( mRoleIndex >= 2654 && mRoleIndex < 2910 ){
					mRoleIndex = BEL;
				}else if( mRoleIndex >= 2910 && mRoleIndex < 3166 ){
					mRoleIndex = GUG;
				}else if( mRoleIndex >= 3166 && mRoleIndex < 9124 ){
					mRoleIndex = CHERRY;
				}else if( mRoleIndex >= 9124 && mRoleIndex < 17316 ){
					mRoleIndex = GRAPE;
				}else if( mRoleIndex >= 17316 && mRoleIndex < 25508 ){
					mRoleIndex = REPLAY;
				}else{
					mRoleIndex = HAZURE;
				}
				
				if( mRoleIndex == BIG || mRoleIndex == REG ){
					// For a bonus, one draw in four replaces the slide count with -1 on all reels.
					if( rRand.nextInt(4) == 0 ){
						for( int i = 0; i < REEL_COUNT; i++ ){
							mMyReel[i].setDefSlideCount( -1 ); 
						}
					}
					
				}else{
					//チェリーの場合ボーナス重複抽選
					if( mRoleIndex == CHERRY && rRand.nextInt(65536) < 8756 ){
						mIsCherryOverlap = true;
					
						//単独チェリーフラグ抽選
						if( rRand.nextBoolean() ){
							mIsSinCherry = false;
						}else{
							mIsSinCherry = true;                
						}
					
						//重複ボーナスはBIGかREGか
						if( rRand.nextInt(2) == 0 ){
							mTmpCherryOverlapIndex = BIG;
						}else{
							mTmpCherryOverlapIndex = REG;
						}
					}
                    
					//ソソ揺らぎなし
					mSoSolamp.setNotShine();
                }
				
				mMyLever.resetLeverColor();
				
				//ナビマネージャー
				mMyNavi.resetNavi();
				// The navi gets the role and the overlapped bonus, which is -1 when there is none.
				mMyNavi.setOpening( mRoleIndex, mTmpCherryOverlapIndex, isSoundon );
				
				//レバーON
				mSlotState = LEVERON;
				mLeverOnBaseTime = System.currentTimeMillis();
				
				// When ST is at 5 or below after this game's decrement, the last-5 text is shown
				// for 1000 ms.
				if( mMyST.getSTCounter() <= 5 ){
					//ラスト５文字を1秒表示する。
					mMyLast.setShowLast5String( 1000 );
				}
			}
			// Cleared on every touch in PREPARE, so a release left over from the stop phase cannot
			// advance the next spin.
			mIsTouchUp = false;
		}else if( mSlotState == SOSO_PREPARE ){
			// A pending-bonus pull reuses the bonus still held in mRoleIndex. No new draw is made
			// and ST is not decremented.
			if( mMyLever.judgeTouchLever( x, y ) == true ){
				
				//ソソランプ帯のナビ
				mMyNavi.setBonusNavi( mRoleIndex );
				
				//SE鳴らす
		    	if( isSoundon == true ){
		    		// The lever sound depends on which bonus is pending.
		    		if( mRoleIndex == BIG ){
			    		mHandler.post( new Runnable(){
			    				public void run(){
			    					MyGlobal.mainActivity.mSePlayer.play( MyGlobal.mainActivity.mSound[MainActivity.LEVERNANA], 1f, 1f, 0, 0, 1f );
			    				}
			    		});
		    		}else if( mRoleIndex == REG ){
			    		mHandler.post( new Runnable(){
			    				public void run(){
			    					MyGlobal.mainActivity.mSePlayer.play( MyGlobal.mainActivity.mSound[MainActivity.LEVERBAR], 1f, 1f, 0, 0, 1f );
			    				}
			    		});
		    		}
		    	}					
				
				//コイン減らす
				mMyCoinCount.addCoinCount( -1 );
				
				mMyST.incAllCounter();
				
				mSlotState = SOSO_LEVERON;
				
				//リール回転変更
				for( int i = 0; i < REEL_COUNT; i++ ){
					// Slide -1 is set on every reel for the pending-bonus spin.
					mMyReel[i].setDefSlideCount( -1 );
				}
				
                //BIGならSTランプ変色フラグtrue
                if( mRoleIndex == BIG ){
                	// Set only for a pending BIG. The flag stays set until a reset clears it.
                	mIsRedChange = true;
				}
                
				mMyLever.resetLeverColor();
				
				//レバーON開始時間
				mLeverOnBaseTime = System.currentTimeMillis();
				
				mIsTouchUp = false;
			}
		}else if( mSlotState == GAMEOVER ){
			if( mGameOverDialog.judgeTouchRetryButton( x, y ) == true ){
				//リトライ
				//リールの色をもとに戻して、リール位置をもとに戻して、Navigation位置をもとに戻して
				//リール回転情報をもとに戻す。
				resetReelInfoReelNoChange();
				// A retry clears ST, coins and the graph as well, but keeps the reel positions and
				// mission progress.
				mMyST.resetSTInfo();
				mMyCoinCount.resetCoinCountInfo();
			    mMyGraph.resetGraphInfo( mMyCoinCount.getCoinCount() );
			}else if( mGameOverDialog.judgeTouchToTitleButton( x, y ) == true ){
				//タイトルへ
				isToTitle = true;
			}else if( mGameOverDialog.judgeTouchAppliButton( x, y ) == true ){
				//アピリエイトボタン
				MyGlobal.mainActivity.showImobileFullScreen();
			}
			
		}else if( mSlotState == SHOW_GRAPH || mSlotState == IN_GRAPH || mSlotState == OUT_GRAPH ){
			//グラフ表示中は何もしない
		}else{
			//リール止めボタン押下テスト
			if( mMyReel[0].judgeTouchStopButton( x, y ) == true ){
				
				// The first stop of a spin, made while no reel has stopped yet, prepares the navi.
				if( mSlotState == REEL3_ROTATE ){
					//ナビの準備
					mMyNavi.setFirstStopNaviOn();
				}

				// A stop is accepted only when neither other reel is still running its auto-stop,
				// so stops take effect one at a time.
				if( mMyReel[1].getIsAutoStop() == false && mMyReel[2].getIsAutoStop() == false ){
					
					// The click sounds only when the reel is still turning.
					if( mMyReel[0].getIsRotate() && isSoundon ){
						mHandler.post( new Runnable(){
							public void run(){
								MyGlobal.mainActivity.mSePlayer.play( MyGlobal.mainActivity.mSound[MainActivity.BUTTON], 0.3f, 0.3f, 0, 0, 1f );
							}
						});
					}
					mMyReel[0].setAutoStop();
				}
				mIsTouchUp = false;
			}else if( mMyReel[1].judgeTouchStopButton( x, y ) == true ){
				
				if( mSlotState == REEL3_ROTATE ){
					//ナビの準備
					mMyNavi.setFirstStopNaviOn();
				}
				
				if( mMyReel[0].getIsAutoStop() == false && mMyReel[2].getIsAutoStop() == false ){
					
					if( mMyReel[1].getIsRotate() && isSoundon ){
						mHandler.post( new Runnable(){
							public void run(){
								MyGlobal.mainActivity.mSePlayer.play( MyGlobal.mainActivity.mSound[MainActivity.BUTTON], 0.3f, 0.3f, 0, 0, 1f );
							}
						});
					}
					mMyReel[1].setAutoStop();
				}
				mIsTouchUp = false;
			}else if( mMyReel[2].judgeTouchStopButton( x, y ) == true ){

				if( mSlotState == REEL3_ROTATE ){
					//ナビの準備
					mMyNavi.setFirstStopNaviOn();
				}
				
				if( mMyReel[0].getIsAutoStop() == false && mMyReel[1].getIsAutoStop() == false ){
					
					if( mMyReel[2].getIsRotate() && isSoundon ){
						mHandler.post( new Runnable(){
							public void run(){
								MyGlobal.mainActivity.mSePlayer.play( MyGlobal.mainActivity.mSound[MainActivity.BUTTON], 0.3f, 0.3f, 0, 0, 1f );
							}
						});
					}
					mMyReel[2].setAutoStop();
				}
				mIsTouchUp = false;
			}
		}
		
		return isToTitle;
		
	}
	
	//終了ボタン押下判定
	public boolean judgeTouchFinButton( float x, float y ){
		boolean isFinButton = false;
		if( mFinButton.getIsTrue() == true ){
			// A hit inside the button's box centred on its position. At x -0.83 with width 0.3, x
			// must lie between -0.98 and -0.68.
			if( ( x >= ( mFinButton.getX() - mFinButton.getWidth() / 2.0f ) ) &&
				( x <= ( mFinButton.getX() + mFinButton.getWidth() / 2.0f ) ) &&
	      		( y >= ( mFinButton.getY() - mFinButton.getHeight() / 2.0f ) ) &&
	      		( y <= ( mFinButton.getY() + mFinButton.getHeight() / 2.0f ) ) ){
				isFinButton = true;
			}
		}
		return isFinButton;
	}
	
	/**
	 * タッチアップイベント
	 */
	public void touchUp(){

		// Touch-up is recorded only once the last reel can be stopped, or is waiting to finish, so
		// releases earlier in the spin are ignored.
		if( mSlotState == REEL1_ROTATE || mSlotState == SOSO_REEL1_ROTATE || mSlotState == WAIT_ALLREEL_STOP || mSlotState == SOSO_WAIT_ALLREEL_STOP ){
			mIsTouchUp = true;
		}
	}
	
	/**
	 * 全てのリールにindexを設定し回転させる
	 */
	private void setAllReelRotate() {
		for( int i = 0; i < REEL_COUNT; i++ ) {
			mMyReel[i].setRotate();
			mMyReel[i].setRoleIndex( mRoleIndex );
			// A stop index of -1 means the reel has not stopped yet. checkTempai and checkBRTempai
			// skip or discount such reels.
			mMyReel[i].setStopIndex( -1 );
		}
	}
	
	/**
	 * テンパイを調べる
	 */
	private void checkTempai(){
		
		// The first stopped reel sets the candidate symbol, and a later stopped reel with a
		// different symbol resets it to -1. With two reels stopped on GRAPE and GRAPE the result
		// is GRAPE, while GRAPE and BEL give -1.
		for( int i = 0; i < REEL_COUNT; i++ ){
			if( mMyReel[i].getStopIndex() >= 0 ){
				if( mTenpaiIndex < 0 ){
					mTenpaiIndex = mMyReel[i].getStopIndex();
				}else {
					if( mMyReel[i].getStopIndex() != mTenpaiIndex ){
						//テンパイではない
						mTenpaiIndex = -1;
					}
				}
			}	
		}
		// A tenpai on the drawn role itself is dropped, so mTenpaiIndex only marks a line the spin
		// is not meant to complete.
		if( mTenpaiIndex == mRoleIndex ) {
			mTenpaiIndex = -1;
		}
	}
	
	/**
	 * BIGREGテンパイフラグ
	 */
	private void checkBRTempai(){
		
		int count = 0;
		for( int i = 0; i < REEL_COUNT; i++ ){
			if( mMyReel[i].getStopIndex() == BIG || mMyReel[i].getStopIndex() == REG ){
				count++;
			}
		}
		// True only when exactly two reels show BIG or REG, in any mix.
		if( count == 2 ){
			mIsBRTenpai = true;
		}else{
			mIsBRTenpai = false;
		}

	}

	/**
	 * リール全部一致フラグ
	 */
	private boolean checkConsecutive( int roleIndex ){
		
		boolean isConsecutive = true;
		
		for( int i = 0; i < REEL_COUNT; i++ ){
			// Stops at the first reel that differs. A reel still at -1 therefore fails the check
			// for any role.
			if( mMyReel[i].getStopIndex() != roleIndex ){
				isConsecutive = false;
				break;
			}
		}
		
		return isConsecutive;
	}
	
	public boolean getIsLeverOn(){
		
		boolean isLeverOn = false;
		
		// True during the 500 ms lever wait of either the normal or the pending-bonus mode.
		if( mSlotState == LEVERON || mSlotState == SOSO_LEVERON ){
			isLeverOn = true;
		}
		
		return isLeverOn;
	}
	
	public boolean getIsLast33(){
		boolean isLast33 = false;
		
		if( mSlotState == LAST33 ){
			isLast33 = true;
		}
		
		return isLast33;
	}
	
	public boolean getIsNotLast33(){
		boolean isNotLast33 = true;
		
		// Both the last-33 display and its shrink step count as the intro.
		if( mSlotState == LAST33 || mSlotState == LAST33_SMALL ){
			isNotLast33 = false;
		}
		
		return isNotLast33;
	}
	
	public boolean getIsRedChange(){
		return mIsRedChange;
	}
	
	public int getRoleIndex(){
		return mRoleIndex;
	}
	
	public int getReelArrayIndex( int reelIndex ){
		// No bounds check: reelIndex must be 0 to 2.
		return mReelArrayIndex[reelIndex];
	}
	
	public void setReelArrayInfo( int reelIndex, int lastArrayIndex ){
		// Reel layout and the tracked position are set together so that the next updateReelRotate
		// continues from lastArrayIndex.
		mMyReel[reelIndex].setInfo( reelIndex, lastArrayIndex, reelArray );
		mReelArrayIndex[reelIndex] = lastArrayIndex;
	}
	
    /**
     * Sets the role here and on each of the three reels, so that a restored game stops on the same
     * role.
     */
    public void setRoleIndex( int roleIndex ){
    	mRoleIndex = roleIndex;
    	mMyReel[0].setRoleIndex( roleIndex );
    	mMyReel[1].setRoleIndex( roleIndex );
    	mMyReel[2].setRoleIndex( roleIndex );
    }

    public void setRoleIndexHAZURE(){
    	// Only mRoleIndex changes. The reels keep the role they were last given.
    	mRoleIndex = HAZURE;
    }

    public void setTenpaiIndex( int tenpaiIndex ){
    	mTenpaiIndex = tenpaiIndex;
    }
    
    public int getTenpaiIndex(){
    	return mTenpaiIndex;
    }
    
    public boolean isCongulatulation(){
    	boolean isCongulatulation = false;
    	if( mSlotState == CONGULATULATION ){
    		isCongulatulation = true;
    	}
    	return isCongulatulation;
    }
    
    public boolean isGetCoin(){
    	boolean isGetCoin = false;
    	if( mSlotState == GET_COIN || mSlotState == SOSO_GET_COIN ){
    		isGetCoin = true;
    	}
    	return isGetCoin;
    }
    
    public boolean isGameOver(){
    	boolean isGameOver = false;
    	if( mSlotState == GAMEOVER ){
    		isGameOver = true;
    		
    	}else if( mSlotState == IN_GRAPH || mSlotState == OUT_GRAPH || mSlotState == SHOW_GRAPH ){
		
    		// A graph opened from the game-over dialog still counts as game over.
    		if( mMyGraph.getPreState() == GAMEOVER ){
    			isGameOver = true;
    		}
    		
    	}
    	return isGameOver;
    }
    
    public int getSlotState(){
    	return mSlotState;
    }

	public boolean getIsCherryOverlap(){
    	return mIsCherryOverlap;
    }

	public void setIsCherryOverlap( boolean isCherryOverlap ){
		mIsCherryOverlap = isCherryOverlap;
    }

	public boolean getIsSinCherry(){
    	return mIsSinCherry;
    }
    
    public void setIsSinCherry( boolean isSinCherry ){
    	mIsSinCherry = isSinCherry;
    }

	public boolean getIsBRTenpai(){
    	return mIsBRTenpai;
    }

	public void setIsBRTenpai( boolean isBRTenpai ){
		mIsBRTenpai = isBRTenpai;
    }

	public boolean getIsTouchUp(){
    	return mIsTouchUp;
    }

	public void setIsTouchUp( boolean isTouchUp ){
		mIsTouchUp = isTouchUp;
    }
	
	public boolean getIsClearMissionShow(){
		return mIsClearMissionShow;
	}
	
    public int getIsClearMissionIndex0(){
    	return mClearMissionIndex[0];
    }

    public int getIsClearMissionIndex1(){
    	return mClearMissionIndex[1];
    }
    
	
	public void setIsClearMission( int index, boolean isClear ){
		// An index outside 0 to 11 is ignored.
		if( index >= 0 && index < ALL_MISSION_COUNT ){
			mMission[index] = isClear;
		}
	}

}
