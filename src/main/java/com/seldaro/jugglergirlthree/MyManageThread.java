/*
 * Drives the game: a background loop advances the managers for the current mode in fixed steps,
 * touch and back-key events are routed by that mode, and results and settings are saved to and
 * loaded from small text files. Modes change in one of two ways: ModeManager.setNextMode plus a
 * door animation, with update committing the mode once the door reports CLOSED, or setMode, which
 * switches at once. The loop does work only while mIsActive is set, and pause, resume and back-key
 * handling toggle that flag. File writes started from the loop are posted to mHandler, so they run
 * on the thread that built this object, while the Read methods and a few writes run on whichever
 * thread calls them. Until the Read methods are called, the defaults from the constructor and the
 * field initializers apply, such as mIsFirstPlay being false.
 */
package com.seldaro.jugglergirlthree;

import android.media.SoundPool;
import android.os.Handler;
import android.util.Log;

/**
 * Game-logic thread; the manager fields are public so code outside this class can reach the same
 * instances that update and touchdown drive.
 */
public class MyManageThread extends Thread {
    private static final float FANFARE_VOLUME = 0.5F;
    public FinConfDialog mFinConfDialog;
    /**
     * Milliseconds slept between checks of the loop, while the update step itself is 17 ms, so one
     * wake-up runs zero, one or several updates depending on how much time has built up.
     */
    public static final long UPDATE_DURING = 10L;
    public static final float GALLAXY_HEIGHT = 3.5555556F;
    /**
     * Width of the touch coordinate range, so x runs from -1 to 1; setSurfaceInfo scales the
     * height from it.
     */
    public static final float TOUCH_WIDTH_BASE = 2.0F;
    public static final int SHOW_START_DURING = 3000;
    public static final int COUNT_DURING = 4000;
    public static final int ANSWER_COUNTDURING = 11000;
    /**
     * Surface size in pixels and the touch range it maps to; these are static, set through
     * setSurfaceInfo and shared by every instance.
     */
    private static float mWidth;
    private static float mHeight;
    private static float mTouchWidth;
    private static float mTouchHeight;
    public TitleManager mMyTitle;
    public SlotMachineManager mMySlot;
    public ReelArrayManager mMyReelArray;
    public RoleListManager mMyRoleList;
    public ChanceListManager mMyChanceList;
    public RecordManager mMyRecord;
    public GetCardManager mMyGetCard;
    public ModeManager mMyMode;
    public DoorManager mMyDoor;
    /**
     * Gates run: while false the loop only sleeps and keeps its clock current. pause, resume,
     * setIsActive, restartGame and onBackKeyDown all write it.
     */
    private boolean mIsActive;
    public FPSManager mFpsManager;
    /**
     * Passed to the slot on every game touch; ReadIsFirstFile sets it and a game over clears it.
     */
    private boolean mIsFirstPlay;
    private float mGamenHeightRev;
    /**
     * Names passed to MainActivity.WriteDataToFile and getFileData. The record and mission names
     * get an index prefix, as in 0recordfile.txt or 11isclearmission.txt.
     */
    private static final String RECORD_FILENAME = "recordfile.txt";
    private static final String BESTGRAPH_FILENAME = "bestgraphfile.txt";
    private static final String BESTGRAPHZIKU_FILENAME = "bestgraphzikufile.txt";
    private static final String ISCONTINUE_FILENAME = "iscontinuefile.txt";
    private static final String CONTINUEDATA_FILENAME = "continuedatafile.txt";
    private static final String SOUND_FILENAME = "sound.txt";
    private static final String CONTINUESTATE_FILENAME = "continuestatefile.txt";
    private static final String CONTINUEGRAPH_FILENAME = "continuegraphfile.txt";
    private static final String CONTINUEGRAPHZIKU_FILENAME = "continuegraphzikufile.txt";
    private static final String ISCLEARMISSION_FILENAME = "isclearmission.txt";
    private static final String ISFIRSTPLAY_FILENAME = "isfirstplay.txt";
    /**
     * Encoding of boolean flags in the files. Readers treat only the exact text "1" as true, so
     * "0" or any other non-empty text reads as false.
     */
    private static final String TRUE = "1";
    private static final String FALSE = "0";
    /**
     * Handler() binds to the Looper of the thread that constructs this object, so every Runnable
     * posted here runs on that thread, not on this game thread.
     */
    private Handler mHandler = new Handler();

    /**
     * Builds every screen manager with the same height ratio. mHandler has already been created by
     * its field initializer at this point.
     */
    public MyManageThread(float gamenHeightRev) {
        this.mGamenHeightRev = gamenHeightRev;
        this.mFpsManager = new FPSManager();
        this.mMyTitle = new TitleManager(gamenHeightRev);
        this.mMySlot = new SlotMachineManager(gamenHeightRev);
        this.mMyReelArray = new ReelArrayManager(gamenHeightRev);
        this.mMyRoleList = new RoleListManager(gamenHeightRev);
        this.mMyChanceList = new ChanceListManager(gamenHeightRev);
        this.mMyRecord = new RecordManager(gamenHeightRev);
        this.mMyGetCard = new GetCardManager(gamenHeightRev);
        this.mMyMode = new ModeManager();
        this.mMyDoor = new DoorManager(gamenHeightRev);
        this.mFinConfDialog = new FinConfDialog();
        // Stays false until ReadIsFirstFile reads the flag from disk.
        this.mIsFirstPlay = false;
    }

    public float getGamenHeightRev() {
        return this.mGamenHeightRev;
    }

    /**
     * One fixed step of game logic; run calls it once per 17 ms of elapsed active time.
     */
    private void update() {
        // Coin and ren counts of the finished game, filled only when the slot reports game over.
        int thisMaisu = 0;
        int thisRen = 0;
        int tmpMode = this.mMyMode.getMode();
        int tmpDoorState = this.mMyDoor.updateDoor();
        // tmpMode was read before the door update, so a mode switched here only takes effect from
        // the next tick. CLOSED is the point where the mode queued by setNextMode becomes the
        // current mode.
        if (tmpDoorState == DoorManager.CLOSED) {
            this.mMyMode.setNextModeToMode();
            this.mMyTitle.setIsStartButton(false);
        }

        if (tmpMode == ModeManager.MODE_GAME) {
            // updateAllReel returns 0 to 11 when that mission is cleared and 12 on game over; any
            // other value needs no action here.
            int tmpSoSoState = this.mMySlot.updateAllReel(this.mMyTitle.getSoundOn());
            if (tmpSoSoState >= 0 && tmpSoSoState <= 11) {
                this.mMyGetCard.setIsGetCard(tmpSoSoState, true);
                // Saved as "<n>isclearmission.txt" holding "1", which ReadIsMissionClearFile reads
                // back. This write runs on the game thread, not through mHandler.
                MyGlobal.mainActivity.WriteDataToFile("" + tmpSoSoState + ISCLEARMISSION_FILENAME, TRUE);
            } else if (tmpSoSoState == 12) {
                // Ranking order: more coins ranks higher, and with equal coins the higher ren
                // count ranks higher. A full tie ranks below the existing record.
                thisMaisu = this.mMySlot.mMyCoinCount.getCoinCount();
                thisRen = this.mMySlot.mMyST.getRenCounter();
                // Number of ranking slots already filled. With three filled, a result that is no
                // better than the third is dropped.
                int rankCount = this.mMyRecord.getIsSetCount();
                Log.v("rankCount", "" + rankCount);
                int coinArrayLength;
                // Insert this result into the ranking by coin count, then by ren count
                switch(rankCount) {
                    case 0:
                        // First result ever ranked: no comparison is needed, slot 0 takes it and
                        // the dialog shows the new-record text.
                        this.mMySlot.mGameOverDialog.setIsNewString(true);
                        this.mMyRecord.setRecordData(0, thisMaisu, this.mMySlot.mMyST.getBIGCounter(), this.mMySlot.mMyST.getREGCounter(), this.mMySlot.mMyST.getAllCounter(), true);
                        // The best graph is replaced, not merged: it is cleared and refilled point
                        // by point from this game's graph, and its axis limits are copied after
                        // it.
                        this.mMyRecord.mBestGraph.clearAllCoinArray();
                        coinArrayLength = this.mMySlot.mMyGraph.mGraph.getCoinArrayLength();

                        for(int i = 0; i < coinArrayLength; ++i) {
                            this.mMyRecord.mBestGraph.addCoin(this.mMySlot.mMyGraph.getAllCoin(i));
                        }

                        this.mMyRecord.setGraphZikuData(this.mMySlot.mMyGraph.getMinTateZiku(), this.mMySlot.mMyGraph.getMaxTateZiku(), this.mMySlot.mMyGraph.getMaxYokoZiku());
                        // The Runnable reads mMyRecord when it runs on the handler's thread, not
                        // at the moment it is posted.
                        this.mHandler.post(new Runnable() {
                            public void run() {
                                MyGlobal.mainActivity.WriteDataToFile("0" + RECORD_FILENAME, "" + MyManageThread.this.mMyRecord.getRecordCoin(0) + "," + MyManageThread.this.mMyRecord.getRecordBIG(0) + "," + MyManageThread.this.mMyRecord.getRecordREG(0) + "," + MyManageThread.this.mMyRecord.getRecordGameCounter(0));
                                MyManageThread.this.writeGraphData(BESTGRAPH_FILENAME, BESTGRAPHZIKU_FILENAME);
                            }
                        });
                        break;
                    case 1:
                        // Passes when the result is no better than first place. If it fails, the
                        // code after this block makes the result the new first.
                        if (thisMaisu <= this.mMyRecord.getRecordCoin(0) && (thisMaisu != this.mMyRecord.getRecordCoin(0) || thisRen <= this.mMyRecord.getRecordRen(0))) {
                            if (thisMaisu >= this.mMyRecord.getRecordCoin(0) && (thisMaisu != this.mMyRecord.getRecordCoin(0) || thisRen > this.mMyRecord.getRecordRen(0))) {
                                break;
                            }

                            // One slot filled and the result is below it, so it fills slot 1 with
                            // no shift. Example: first holds 500 coins and a 300-coin game lands
                            // here.
                            this.mMySlot.mGameOverDialog.setIsNewString(false);
                            this.mMyRecord.setRecordData(1, thisMaisu, this.mMySlot.mMyST.getBIGCounter(), this.mMySlot.mMyST.getREGCounter(), this.mMySlot.mMyST.getAllCounter(), true);
                            this.mHandler.post(new Runnable() {
                                public void run() {
                                    MyGlobal.mainActivity.WriteDataToFile("1" + RECORD_FILENAME, "" + MyManageThread.this.mMyRecord.getRecordCoin(1) + "," + MyManageThread.this.mMyRecord.getRecordBIG(1) + "," + MyManageThread.this.mMyRecord.getRecordREG(1) + "," + MyManageThread.this.mMyRecord.getRecordGameCounter(1));
                                }
                            });
                            break;
                        }

                        // New first place: the old first is copied to slot 1 before slot 0 is
                        // overwritten, otherwise setRecordData(0) would lose it.
                        this.mMySlot.mGameOverDialog.setIsNewString(true);
                        this.mMyRecord.setSecDataFromFirst();
                        this.mMyRecord.setRecordData(0, thisMaisu, this.mMySlot.mMyST.getBIGCounter(), this.mMySlot.mMyST.getREGCounter(), this.mMySlot.mMyST.getAllCounter(), true);
                        this.mMyRecord.mBestGraph.clearAllCoinArray();
                        coinArrayLength = this.mMySlot.mMyGraph.mGraph.getCoinArrayLength();

                        for(int i = 0; i < coinArrayLength; ++i) {
                            this.mMyRecord.mBestGraph.addCoin(this.mMySlot.mMyGraph.getAllCoin(i));
                        }

                        this.mMyRecord.setGraphZikuData(this.mMySlot.mMyGraph.getMinTateZiku(), this.mMySlot.mMyGraph.getMaxTateZiku(), this.mMySlot.mMyGraph.getMaxYokoZiku());
                        this.mHandler.post(new Runnable() {
                            public void run() {
                                MyGlobal.mainActivity.WriteDataToFile("0" + RECORD_FILENAME, "" + MyManageThread.this.mMyRecord.getRecordCoin(0) + "," + MyManageThread.this.mMyRecord.getRecordBIG(0) + "," + MyManageThread.this.mMyRecord.getRecordREG(0) + "," + MyManageThread.this.mMyRecord.getRecordGameCounter(0));
                                // Both slots are saved, because slot 1 now holds the old first.
                                MyGlobal.mainActivity.WriteDataToFile("1" + RECORD_FILENAME, "" + MyManageThread.this.mMyRecord.getRecordCoin(1) + "," + MyManageThread.this.mMyRecord.getRecordBIG(1) + "," + MyManageThread.this.mMyRecord.getRecordREG(1) + "," + MyManageThread.this.mMyRecord.getRecordGameCounter(1));
                                MyManageThread.this.writeGraphData(BESTGRAPH_FILENAME, BESTGRAPHZIKU_FILENAME);
                            }
                        });
                        break;
                    case 2:
                        // Passes when the result is no better than first place; if it fails, the
                        // result becomes first after a two-step shift.
                        if (thisMaisu <= this.mMyRecord.getRecordCoin(0) && (thisMaisu != this.mMyRecord.getRecordCoin(0) || thisRen <= this.mMyRecord.getRecordRen(0))) {
                            // Passes when the result is also no better than second place.
                            // Otherwise it ranks between first and second and takes slot 1 after a
                            // shift.
                            if (thisMaisu >= this.mMyRecord.getRecordCoin(0) && (thisMaisu != this.mMyRecord.getRecordCoin(0) || thisRen > this.mMyRecord.getRecordRen(0)) || thisMaisu <= this.mMyRecord.getRecordCoin(1) && (thisMaisu != this.mMyRecord.getRecordCoin(1) || thisRen <= this.mMyRecord.getRecordRen(1))) {
                                if (thisMaisu >= this.mMyRecord.getRecordCoin(1) && (thisMaisu != this.mMyRecord.getRecordCoin(1) || thisRen > this.mMyRecord.getRecordRen(1))) {
                                    break;
                                }

                                // Below both filled slots, so the result fills the empty third
                                // slot and nothing else moves.
                                this.mMySlot.mGameOverDialog.setIsNewString(false);
                                this.mMyRecord.setRecordData(2, thisMaisu, this.mMySlot.mMyST.getBIGCounter(), this.mMySlot.mMyST.getREGCounter(), this.mMySlot.mMyST.getAllCounter(), true);
                                this.mHandler.post(new Runnable() {
                                    public void run() {
                                        MyGlobal.mainActivity.WriteDataToFile("2" + RECORD_FILENAME, "" + MyManageThread.this.mMyRecord.getRecordCoin(2) + "," + MyManageThread.this.mMyRecord.getRecordBIG(2) + "," + MyManageThread.this.mMyRecord.getRecordREG(2) + "," + MyManageThread.this.mMyRecord.getRecordGameCounter(2));
                                    }
                                });
                                break;
                            }

                            // Better than second but not first: the old second moves to third,
                            // then slot 1 takes the result, with no new-record text.
                            this.mMySlot.mGameOverDialog.setIsNewString(false);
                            this.mMyRecord.setThirdDataFromSec();
                            this.mMyRecord.setRecordData(1, thisMaisu, this.mMySlot.mMyST.getBIGCounter(), this.mMySlot.mMyST.getREGCounter(), this.mMySlot.mMyST.getAllCounter(), true);
                            this.mHandler.post(new Runnable() {
                                public void run() {
                                    MyGlobal.mainActivity.WriteDataToFile("1" + RECORD_FILENAME, "" + MyManageThread.this.mMyRecord.getRecordCoin(1) + "," + MyManageThread.this.mMyRecord.getRecordBIG(1) + "," + MyManageThread.this.mMyRecord.getRecordREG(1) + "," + MyManageThread.this.mMyRecord.getRecordGameCounter(1));
                                    MyGlobal.mainActivity.WriteDataToFile("2" + RECORD_FILENAME, "" + MyManageThread.this.mMyRecord.getRecordCoin(2) + "," + MyManageThread.this.mMyRecord.getRecordBIG(2) + "," + MyManageThread.this.mMyRecord.getRecordREG(2) + "," + MyManageThread.this.mMyRecord.getRecordGameCounter(2));
                                }
                            });
                            break;
                        }

                        // Shifts run from the bottom up, third from second and then second from
                        // first, so each copy reads its slot before that slot is overwritten.
                        // Example: with 500 and 300 on record, a 600-coin game ends as 600, 500,
                        // 300.
                        this.mMySlot.mGameOverDialog.setIsNewString(true);
                        this.mMyRecord.setThirdDataFromSec();
                        this.mMyRecord.setSecDataFromFirst();
                        this.mMyRecord.setRecordData(0, thisMaisu, this.mMySlot.mMyST.getBIGCounter(), this.mMySlot.mMyST.getREGCounter(), this.mMySlot.mMyST.getAllCounter(), true);
                        this.mMyRecord.mBestGraph.clearAllCoinArray();
                        coinArrayLength = this.mMySlot.mMyGraph.mGraph.getCoinArrayLength();

                        for(int i = 0; i < coinArrayLength; ++i) {
                            this.mMyRecord.mBestGraph.addCoin(this.mMySlot.mMyGraph.getAllCoin(i));
                        }

                        this.mMyRecord.setGraphZikuData(this.mMySlot.mMyGraph.getMinTateZiku(), this.mMySlot.mMyGraph.getMaxTateZiku(), this.mMySlot.mMyGraph.getMaxYokoZiku());
                        this.mHandler.post(new Runnable() {
                            public void run() {
                                MyGlobal.mainActivity.WriteDataToFile("0" + RECORD_FILENAME, "" + MyManageThread.this.mMyRecord.getRecordCoin(0) + "," + MyManageThread.this.mMyRecord.getRecordBIG(0) + "," + MyManageThread.this.mMyRecord.getRecordREG(0) + "," + MyManageThread.this.mMyRecord.getRecordGameCounter(0));
                                MyGlobal.mainActivity.WriteDataToFile("1" + RECORD_FILENAME, "" + MyManageThread.this.mMyRecord.getRecordCoin(1) + "," + MyManageThread.this.mMyRecord.getRecordBIG(1) + "," + MyManageThread.this.mMyRecord.getRecordREG(1) + "," + MyManageThread.this.mMyRecord.getRecordGameCounter(1));
                                MyGlobal.mainActivity.WriteDataToFile("2" + RECORD_FILENAME, "" + MyManageThread.this.mMyRecord.getRecordCoin(2) + "," + MyManageThread.this.mMyRecord.getRecordBIG(2) + "," + MyManageThread.this.mMyRecord.getRecordREG(2) + "," + MyManageThread.this.mMyRecord.getRecordGameCounter(2));
                                MyManageThread.this.writeGraphData(BESTGRAPH_FILENAME, BESTGRAPHZIKU_FILENAME);
                            }
                        });
                        break;
                    case 3:
                        // All three slots are full from here on, so taking a place pushes the old
                        // third out.
                        if (thisMaisu <= this.mMyRecord.getRecordCoin(0) && (thisMaisu != this.mMyRecord.getRecordCoin(0) || thisRen <= this.mMyRecord.getRecordRen(0))) {
                            if (thisMaisu >= this.mMyRecord.getRecordCoin(0) && (thisMaisu != this.mMyRecord.getRecordCoin(0) || thisRen > this.mMyRecord.getRecordRen(0)) || thisMaisu <= this.mMyRecord.getRecordCoin(1) && (thisMaisu != this.mMyRecord.getRecordCoin(1) || thisRen <= this.mMyRecord.getRecordRen(1))) {
                                // Passes when the result is no better than third place: nothing
                                // changes and nothing is written.
                                if (thisMaisu >= this.mMyRecord.getRecordCoin(1) && (thisMaisu != this.mMyRecord.getRecordCoin(1) || thisRen > this.mMyRecord.getRecordRen(1)) || thisMaisu <= this.mMyRecord.getRecordCoin(2) && (thisMaisu != this.mMyRecord.getRecordCoin(2) || thisRen <= this.mMyRecord.getRecordRen(2))) {
                                    break;
                                }

                                // Better than third only: the old third is overwritten in place.
                                this.mMySlot.mGameOverDialog.setIsNewString(false);
                                this.mMyRecord.setRecordData(2, thisMaisu, this.mMySlot.mMyST.getBIGCounter(), this.mMySlot.mMyST.getREGCounter(), this.mMySlot.mMyST.getAllCounter(), true);
                                this.mHandler.post(new Runnable() {
                                    public void run() {
                                        MyGlobal.mainActivity.WriteDataToFile("2" + RECORD_FILENAME, "" + MyManageThread.this.mMyRecord.getRecordCoin(2) + "," + MyManageThread.this.mMyRecord.getRecordBIG(2) + "," + MyManageThread.this.mMyRecord.getRecordREG(2) + "," + MyManageThread.this.mMyRecord.getRecordGameCounter(2));
                                    }
                                });
                                break;
                            }

                            // Between first and second: the old second replaces the old third,
                            // then slot 1 takes the result.
                            this.mMySlot.mGameOverDialog.setIsNewString(false);
                            this.mMyRecord.setThirdDataFromSec();
                            this.mMyRecord.setRecordData(1, thisMaisu, this.mMySlot.mMyST.getBIGCounter(), this.mMySlot.mMyST.getREGCounter(), this.mMySlot.mMyST.getAllCounter(), true);
                            this.mHandler.post(new Runnable() {
                                public void run() {
                                    MyGlobal.mainActivity.WriteDataToFile("1" + RECORD_FILENAME, "" + MyManageThread.this.mMyRecord.getRecordCoin(1) + "," + MyManageThread.this.mMyRecord.getRecordBIG(1) + "," + MyManageThread.this.mMyRecord.getRecordREG(1) + "," + MyManageThread.this.mMyRecord.getRecordGameCounter(1));
                                    MyGlobal.mainActivity.WriteDataToFile("2" + RECORD_FILENAME, "" + MyManageThread.this.mMyRecord.getRecordCoin(2) + "," + MyManageThread.this.mMyRecord.getRecordBIG(2) + "," + MyManageThread.this.mMyRecord.getRecordREG(2) + "," + MyManageThread.this.mMyRecord.getRecordGameCounter(2));
                                }
                            });
                            break;
                        }

                        // New first with a full ranking: the old third is dropped, the other two
                        // shift down and the best graph is replaced.
                        this.mMySlot.mGameOverDialog.setIsNewString(true);
                        this.mMyRecord.setThirdDataFromSec();
                        this.mMyRecord.setSecDataFromFirst();
                        this.mMyRecord.setRecordData(0, thisMaisu, this.mMySlot.mMyST.getBIGCounter(), this.mMySlot.mMyST.getREGCounter(), this.mMySlot.mMyST.getAllCounter(), true);
                        this.mMyRecord.mBestGraph.clearAllCoinArray();
                        coinArrayLength = this.mMySlot.mMyGraph.mGraph.getCoinArrayLength();

                        for(int i = 0; i < coinArrayLength; ++i) {
                            this.mMyRecord.mBestGraph.addCoin(this.mMySlot.mMyGraph.getAllCoin(i));
                        }

                        this.mMyRecord.setGraphZikuData(this.mMySlot.mMyGraph.getMinTateZiku(), this.mMySlot.mMyGraph.getMaxTateZiku(), this.mMySlot.mMyGraph.getMaxYokoZiku());
                        this.mHandler.post(new Runnable() {
                            public void run() {
                                MyGlobal.mainActivity.WriteDataToFile("0" + RECORD_FILENAME, "" + MyManageThread.this.mMyRecord.getRecordCoin(0) + "," + MyManageThread.this.mMyRecord.getRecordBIG(0) + "," + MyManageThread.this.mMyRecord.getRecordREG(0) + "," + MyManageThread.this.mMyRecord.getRecordGameCounter(0));
                                MyGlobal.mainActivity.WriteDataToFile("1" + RECORD_FILENAME, "" + MyManageThread.this.mMyRecord.getRecordCoin(1) + "," + MyManageThread.this.mMyRecord.getRecordBIG(1) + "," + MyManageThread.this.mMyRecord.getRecordREG(1) + "," + MyManageThread.this.mMyRecord.getRecordGameCounter(1));
                                MyGlobal.mainActivity.WriteDataToFile("2" + RECORD_FILENAME, "" + MyManageThread.this.mMyRecord.getRecordCoin(2) + "," + MyManageThread.this.mMyRecord.getRecordBIG(2) + "," + MyManageThread.this.mMyRecord.getRecordREG(2) + "," + MyManageThread.this.mMyRecord.getRecordGameCounter(2));
                                MyManageThread.this.writeGraphData(BESTGRAPH_FILENAME, BESTGRAPHZIKU_FILENAME);
                            }
                        });
                        break;
                    default:
                        break;
                }

                // Runs after every game over, whether or not the result ranked, so the first-play
                // flag is cleared both on disk and in memory.
                this.mHandler.post(new Runnable() {
                    public void run() {
                        MyGlobal.mainActivity.WriteDataToFile(ISFIRSTPLAY_FILENAME, FALSE);
                    }
                });
                this.mIsFirstPlay = false;
            }
        } else if (tmpMode == ModeManager.MODE_TITLE) {
            // Title and card screens have their own per-step animation; the other modes need no
            // per-step work here.
            this.mMyTitle.updateTitle();
        } else if (tmpMode == ModeManager.MODE_GETCARD) {
            this.mMyGetCard.updateSelectCard();
        }

    }

    /**
     * The loop never exits. An interrupt only cuts a sleep short, and its stack trace is printed.
     */
    public void run() {
        long lastUpdateTime = System.currentTimeMillis();

        while(true) {
            try {
                Thread.sleep(UPDATE_DURING);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            if (this.mIsActive) {
                long now = System.currentTimeMillis();
                long difference;

                // Run fixed 17 ms update steps and carry the remainder over
                for(difference = now - lastUpdateTime; difference >= 17L; difference -= 17L) {
                    this.update();
                }

                // Keeps the unspent remainder for the next wake-up. Example: 40 ms elapsed runs
                // update twice (34 ms) and sets lastUpdateTime to now - 6.
                lastUpdateTime = now - difference;
            } else {
                // Keeping the clock current while paused means that resuming does not replay the
                // paused time as a burst of updates.
                lastUpdateTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Only sets the flag; the loop acts on it only after the thread has been started.
     */
    public void resumeGameThread() {
        this.mIsActive = true;
    }

    public void pauseGameThread() {
        this.mIsActive = false;
    }

    /**
     * Modes are routed by the manager that handles them. setNextMode with setStartDoor waits for
     * the door in update; setMode switches at once without the door.
     */
    public void touchdown(float x, float y) {
        // Maps pixels to a centered range, with x from -1 to 1 and y flipped so that up is
        // positive. On a 720x1280 surface y spans ±1.7778, a touch at (360, 640) gives (0, 0) and
        // (0, 0) gives (-1, 1.7778).
        float glX = x / mWidth * mTouchWidth - mTouchWidth / 2.0F;
        float glY = y / mHeight * -1.0F * mTouchHeight + mTouchHeight / 2.0F;
        // The checks in each mode form an else-if chain, so only the first matching button acts.
        int tmpMode = this.mMyMode.getMode();
        if (tmpMode == ModeManager.MODE_TITLE) {
            if (this.mMyTitle.judgeTouchStartButton(glX, glY)) {
                this.playButtonSound();
                this.mMyMode.setNextMode(ModeManager.MODE_GAME);
                // Reel and last-game info are reset now, before the door closes and the mode
                // becomes game.
                this.mMySlot.resetReelInfo();
                this.mMySlot.mMyLast.setLast33StartInfo();
                this.mMyDoor.setStartDoor();
            } else if (this.mMyTitle.judgeTouchReelArrayButton(glX, glY)) {
                this.playButtonSound();
                this.mMyMode.setNextMode(ModeManager.MODE_REELARRAY_LIST);
                this.mMyDoor.setStartDoor();
            } else if (this.mMyTitle.judgeTouchChanceListButton(glX, glY)) {
                this.playButtonSound();
                this.mMyMode.setNextMode(ModeManager.MODE_CHANCE_LIST);
                this.mMyDoor.setStartDoor();
            } else if (this.mMyTitle.judgeTouchRoleListButton(glX, glY)) {
                this.playButtonSound();
                this.mMyMode.setNextMode(ModeManager.MODE_ROLE_LIST);
                this.mMyDoor.setStartDoor();
            } else if (this.mMyTitle.judgeTouchRecordButton(glX, glY)) {
                this.playButtonSound();
                this.mMyMode.setNextMode(ModeManager.MODE_RECORD);
                this.mMyDoor.setStartDoor();
            } else if (this.mMyTitle.judgeTouchContinueButton(glX, glY)) {
                this.playButtonSound();
                // Loads the saved game into the slot, then clears the continue flag in memory and
                // on disk.
                this.ReadContinueData();
                this.mMySlot.mMyLast.resetLastInfo();
                this.mMyTitle.setIsContinue(false);
                this.mHandler.post(new Runnable() {
                    public void run() {
                        MyGlobal.mainActivity.WriteDataToFile(ISCONTINUE_FILENAME, FALSE);
                    }
                });
                this.mMyMode.setNextMode(ModeManager.MODE_GAME);
                this.mMyDoor.setStartDoor();
            } else if (this.mMyTitle.judgeTouchSoundButton(glX, glY)) {
                // getSoundOn is read after judgeTouchSoundButton returns. When it is on, a click
                // plays and "1" is saved, otherwise "0". The file write runs on the calling
                // thread.
                if (this.mMyTitle.getSoundOn()) {
                    this.mHandler.post(new Runnable() {
                        public void run() {
                            MyGlobal.mainActivity.mSePlayer.play(MyGlobal.mainActivity.mSound[MainActivity.BUTTON], 0.3F, 0.3F, 0, 0, 1.0F);
                        }
                    });
                    MyGlobal.mainActivity.WriteDataToFile(SOUND_FILENAME, TRUE);
                } else {
                    MyGlobal.mainActivity.WriteDataToFile(SOUND_FILENAME, FALSE);
                }
            } else if (this.mMyTitle.judgeTouchAppliButton(glX, glY)) {
                this.playButtonSound();
                // Opens a full-screen view through the activity and leaves the mode as it is.
                MyGlobal.mainActivity.showImobileFullScreen();
            } else if (this.mMyTitle.judgeTouchGetCardButton(glX, glY)) {
                this.playButtonSound();
                this.mMyGetCard.resetGetCardInfo();
                this.mMyMode.setNextMode(ModeManager.MODE_GETCARD);
                this.mMyDoor.setStartDoor();
            } else if (this.mMyTitle.judgeTouchPolicyButton(glX, glY)) {
                // Unlike the other title buttons, this one plays no click.
                MyGlobal.mainActivity.startPolicyUriLinkActivity();
            } else if (this.mMyTitle.judgeTouchFinButton(glX, glY)) {
                this.playButtonSound();
                MyGlobal.mainActivity.finish();
            }
        } else if (tmpMode == ModeManager.MODE_GAME) {
            // touchDown returns true when the slot asks to leave for the title.
            if (this.mMySlot.touchDown(glX, glY, this.mMyTitle.getSoundOn(), this.mIsFirstPlay)) {
                this.playButtonSound();
                this.mMyMode.setNextMode(ModeManager.MODE_TITLE);
                this.mMyDoor.setStartDoor();
                // The interstitial is requested as the door starts, while the mode changes to
                // title only once the door closes.
                MyGlobal.mainActivity.showImobileInterStitial();
            } else if (this.mMySlot.judgeTouchFinButton(glX, glY) && !this.mMySlot.getIsGraphShow()) {
                // The fin button is ignored while the graph is shown. After at least one game, the
                // confirm dialog opens with its save button enabled; with none played, the mode
                // jumps to title at once, without the door.
                if (this.mMySlot.mMyST.getAllCounter() > 0) {
                    this.mMyMode.setMode(ModeManager.MODE_GAME_FINDIALOG);
                    this.mFinConfDialog.mSaveFinButton.setIsTrue(true);
                } else {
                    this.mMyMode.setMode(ModeManager.MODE_TITLE);
                }
            }
        } else if (tmpMode == ModeManager.MODE_GAME_FINDIALOG) {
            // The dialog buttons switch modes through setMode, so no door animation runs.
            if (this.mFinConfDialog.judgeTouchGameBackButton(glX, glY)) {
                this.playButtonSound();
                this.mMyMode.setMode(ModeManager.MODE_GAME);
            } else if (this.mFinConfDialog.judgeTouchSaveFinButton(glX, glY)) {
                this.playButtonSound();
                // The flag and every continue file are saved together. The data line holds five
                // fields and the state line fourteen, the counts that ReadContinueData checks.
                this.mMyTitle.setIsContinue(true);
                this.mHandler.post(new Runnable() {
                    public void run() {
                        MyGlobal.mainActivity.WriteDataToFile(ISCONTINUE_FILENAME, TRUE);
                        MyGlobal.mainActivity.WriteDataToFile(CONTINUEDATA_FILENAME, "" + MyManageThread.this.mMySlot.mMyST.getSTCounter() + "," + MyManageThread.this.mMySlot.mMyCoinCount.getCoinCount() + "," + MyManageThread.this.mMySlot.mMyST.getBIGCounter() + "," + MyManageThread.this.mMySlot.mMyST.getREGCounter() + "," + MyManageThread.this.mMySlot.mMyST.getAllCounter());
                        // tmpData starts empty and each flag adds its own leading comma, giving
                        // for example ",1,0,0,1" to append after the tenpai index.
                        String tmpData = "";
                        if (MyManageThread.this.mMySlot.getIsCherryOverlap()) {
                            tmpData = tmpData + "," + TRUE;
                        } else {
                            tmpData = tmpData + "," + FALSE;
                        }

                        if (MyManageThread.this.mMySlot.getIsSinCherry()) {
                            tmpData = tmpData + "," + TRUE;
                        } else {
                            tmpData = tmpData + "," + FALSE;
                        }

                        if (MyManageThread.this.mMySlot.getIsBRTenpai()) {
                            tmpData = tmpData + "," + TRUE;
                        } else {
                            tmpData = tmpData + "," + FALSE;
                        }

                        if (MyManageThread.this.mMySlot.getIsTouchUp()) {
                            tmpData = tmpData + "," + TRUE;
                        } else {
                            tmpData = tmpData + "," + FALSE;
                        }

                        // Field order: slot state, three reel states, role index, three reel array
                        // indexes, lamp state, tenpai index, then the four flags. ReadContinueData
                        // parses them in the same order.
                        MyGlobal.mainActivity.WriteDataToFile(CONTINUESTATE_FILENAME, "" + MyManageThread.this.mMySlot.getSlotState() + "," + MyManageThread.this.mMySlot.mMyReel[0].getReelState() + "," + MyManageThread.this.mMySlot.mMyReel[1].getReelState() + "," + MyManageThread.this.mMySlot.mMyReel[2].getReelState() + "," + MyManageThread.this.mMySlot.getRoleIndex() + "," + MyManageThread.this.mMySlot.getReelArrayIndex(0) + "," + MyManageThread.this.mMySlot.getReelArrayIndex(1) + "," + MyManageThread.this.mMySlot.getReelArrayIndex(2) + "," + MyManageThread.this.mMySlot.mSoSolamp.getSoSoState() + "," + MyManageThread.this.mMySlot.getTenpaiIndex() + tmpData);
                        // Graph points and axis limits go to the continue files, kept apart from
                        // the best-graph files.
                        MyManageThread.this.writeGraphData(CONTINUEGRAPH_FILENAME, CONTINUEGRAPHZIKU_FILENAME);
                    }
                });
                MyGlobal.mainActivity.showImobileInterStitial();
                this.mMyMode.setMode(ModeManager.MODE_TITLE);
            } else if (this.mFinConfDialog.judgeTouchNotSaveFinButton(glX, glY)) {
                // Writes nothing, so any earlier continue files and the title's continue flag stay
                // as they were.
                this.playButtonSound();
                MyGlobal.mainActivity.showImobileInterStitial();
                this.mMyMode.setMode(ModeManager.MODE_TITLE);
            } else if (this.mFinConfDialog.judgeTouchAppliButton(glX, glY)) {
                this.playButtonSound();
                MyGlobal.mainActivity.showImobileFullScreen();
            }
        } else if (tmpMode == ModeManager.MODE_REELARRAY_LIST) {
            if (this.mMyReelArray.judgeTouchToTitleButton(glX, glY)) {
                this.playButtonSound();
                this.mMyMode.setNextMode(ModeManager.MODE_TITLE);
                this.mMyDoor.setStartDoor();
            }
        } else if (tmpMode == ModeManager.MODE_ROLE_LIST) {
            if (this.mMyRoleList.judgeTouchToTitleButton(glX, glY)) {
                this.playButtonSound();
                this.mMyMode.setNextMode(ModeManager.MODE_TITLE);
                this.mMyDoor.setStartDoor();
            }
        } else if (tmpMode == ModeManager.MODE_CHANCE_LIST) {
            if (this.mMyChanceList.judgeTouchToTitleButton(glX, glY)) {
                this.playButtonSound();
                this.mMyMode.setNextMode(ModeManager.MODE_TITLE);
                this.mMyDoor.setStartDoor();
            }
        } else if (tmpMode == ModeManager.MODE_RECORD) {
            if (this.mMyRecord.judgeTouchRecordButton(glX, glY)) {
                this.playButtonSound();
                this.mMyMode.setNextMode(ModeManager.MODE_TITLE);
                this.mMyDoor.setStartDoor();
            }
        } else if (tmpMode == ModeManager.MODE_GETCARD) {
            // Card selection is checked on every touch, separately from the title button test that
            // follows.
            this.mMyGetCard.judgeTouchSelectCard(glX, glY);
            if (this.mMyGetCard.judgeTouchToTitleButton(glX, glY)) {
                this.playButtonSound();
                this.mMyMode.setNextMode(ModeManager.MODE_TITLE);
                this.mMyDoor.setStartDoor();
            }
        }

    }

    /**
     * Posts the click to mHandler so SoundPool.play runs on the handler's thread, at volume 0.3 on
     * both channels, priority 0, no loop and normal rate.
     */
    private void playButtonSound() {
        if (this.mMyTitle.getSoundOn()) {
            this.mHandler.post(new Runnable() {
                public void run() {
                    MyGlobal.mainActivity.mSePlayer.play(MyGlobal.mainActivity.mSound[MainActivity.BUTTON], 0.3F, 0.3F, 0, 0, 1.0F);
                }
            });
        }

    }

    /**
     * Moves are ignored in every mode.
     */
    public void touchmove(float x, float y) {
    }

    /**
     * Only the game mode reacts to a release; the slot uses it as the counterpart of touchDown.
     */
    public void touchup(float x, float y) {
        int tmpMode = this.mMyMode.getMode();
        if (tmpMode == ModeManager.MODE_GAME) {
            this.mMySlot.touchUp();
        }

    }

    /**
     * Returns true when the caller should finish. The loop is paused while the mode changes and
     * resumed in MODE_GAME and MODE_GAME_FINDIALOG. In every other mode it stays paused.
     */
    public boolean onBackKeyDown() {
        boolean isFinish = false;
        // Cleared first so the loop is held while the branches below change state; each branch
        // that should keep playing sets it again.
        this.mIsActive = false;
        int tmpMode = this.mMyMode.getMode();
        if (tmpMode == ModeManager.MODE_GAME) {
            // With the graph open, back only closes the graph and the game goes on.
            if (this.mMySlot.getIsGraphShow()) {
                this.mMySlot.moveOutGraph();
                this.mIsActive = true;
            } else if (this.mMySlot.isGameOver()) {
                // After game over, back asks the caller to finish.
                isFinish = true;
                this.mIsActive = true;
            } else {
                // Same rule as the fin button: the confirm dialog after at least one game,
                // otherwise straight to title.
                if (this.mMySlot.mMyST.getAllCounter() > 0) {
                    this.mMyMode.setMode(ModeManager.MODE_GAME_FINDIALOG);
                    this.mFinConfDialog.mSaveFinButton.setIsTrue(true);
                } else {
                    this.mMyMode.setMode(ModeManager.MODE_TITLE);
                }

                this.mIsActive = true;
            }
        } else if (tmpMode == ModeManager.MODE_GAME_FINDIALOG) {
            // With the dialog open, back changes nothing and the dialog stays.
            this.mIsActive = true;
        } else {
            // Every other mode, the title included, asks the caller to finish.
            isFinish = true;
        }

        return isFinish;
    }

    public void setIsActive(boolean isActive) {
        this.mIsActive = isActive;
    }

    /**
     * Has the same effect as resumeGameThread.
     */
    public void restartGame() {
        this.mIsActive = true;
    }

    /**
     * Touch width is fixed at 2 and the height follows the aspect ratio: 720x1280 gives 2 / 720 *
     * 1280 = 3.5556. Call this before touchdown; while width and height are still 0 the float
     * divisions there give NaN instead of throwing.
     */
    public static final void setSurfaceInfo(float width, float height) {
        mTouchWidth = TOUCH_WIDTH_BASE;
        mTouchHeight = TOUCH_WIDTH_BASE / width * height;
        mWidth = width;
        mHeight = height;
    }

    public float getSurfaceWidth() {
        return mWidth;
    }

    public float getSurfaceHeight() {
        return mHeight;
    }

    /**
     * Zeroes all three ranking slots with the flag false and saves them straight away on the
     * calling thread, not through mHandler. The best-graph files are left alone.
     */
    public void writeDebugData() {
        this.mMyRecord.setRecordData(0, 0, 0, 0, 0, false);
        this.mMyRecord.setRecordData(1, 0, 0, 0, 0, false);
        this.mMyRecord.setRecordData(2, 0, 0, 0, 0, false);
        MyGlobal.mainActivity.WriteDataToFile("0" + RECORD_FILENAME, "" + this.mMyRecord.getRecordCoin(0) + "," + this.mMyRecord.getRecordBIG(0) + "," + this.mMyRecord.getRecordREG(0) + "," + this.mMyRecord.getRecordGameCounter(0));
        MyGlobal.mainActivity.WriteDataToFile("1" + RECORD_FILENAME, "" + this.mMyRecord.getRecordCoin(1) + "," + this.mMyRecord.getRecordBIG(1) + "," + this.mMyRecord.getRecordREG(1) + "," + this.mMyRecord.getRecordGameCounter(1));
        MyGlobal.mainActivity.WriteDataToFile("2" + RECORD_FILENAME, "" + this.mMyRecord.getRecordCoin(2) + "," + this.mMyRecord.getRecordBIG(2) + "," + this.mMyRecord.getRecordREG(2) + "," + this.mMyRecord.getRecordGameCounter(2));
    }

    /**
     * Reads the current game's graph, not mBestGraph. update copies the current graph into
     * mBestGraph before posting this call, so at that point both hold the same points.
     */
    public void writeGraphData(String graphFileName, String zikuFileName) {
        String strData = "";
        int tmpLength = this.mMySlot.mMyGraph.getCoinArrayLength();
        // With no points, the graph file is left as it was and only the axis file is rewritten.
        if (tmpLength > 0) {
            for(int i = 0; i < tmpLength; ++i) {
                // Every point is followed by a comma, as in "100,120,95,", and String.split drops
                // the trailing empty field when the file is read back.
                strData = strData + this.mMySlot.mMyGraph.getAllCoin(i) + ",";
            }

            MyGlobal.mainActivity.WriteDataToFile(graphFileName, strData);
        }

        // Axis limits are cast to int, dropping any fraction, because the readers parse them with
        // Integer.valueOf.
        strData = "" + (int)this.mMySlot.mMyGraph.getMinTateZiku() + "," + (int)this.mMySlot.mMyGraph.getMaxTateZiku() + "," + (int)this.mMySlot.mMyGraph.getMaxYokoZiku();
        MyGlobal.mainActivity.WriteDataToFile(zikuFileName, strData);
    }

    /**
     * Loads one file per ranking slot, getRankingCount of them; an empty or wrongly sized file
     * gives a zero record with the flag false.
     */
    public void ReadRecordFile() {
        int fileCount = this.mMyRecord.getRankingCount();

        for(int i = 0; i < fileCount; ++i) {
            String tmpData = MyGlobal.mainActivity.getFileData(i + RECORD_FILENAME);
            if (tmpData.equals("")) {
                this.mMyRecord.setRecordData(i, 0, 0, 0, 0, false);
            } else {
                String[] tmpSplit = tmpData.split(",");
                // Exactly four fields, coins, BIG, REG and game count, in the order update writes
                // them.
                if (tmpSplit.length == 4) {
                    try {
                        this.mMyRecord.setRecordData(i, Integer.valueOf(tmpSplit[0]), Integer.valueOf(tmpSplit[1]), Integer.valueOf(tmpSplit[2]), Integer.valueOf(tmpSplit[3]), true);
                    } catch (StringIndexOutOfBoundsException e) {
                        Log.v("stringError", "stringError");
                        this.mMyRecord.setRecordData(i, 0, 0, 0, 0, false);
                    }
                } else {
                    this.mMyRecord.setRecordData(i, 0, 0, 0, 0, false);
                }
            }
        }

    }

    /**
     * Refills mBestGraph from the saved points, then sets the axis limits from their own file.
     */
    public void ReadBestGraphFile() {
        String tmpData = MyGlobal.mainActivity.getFileData(BESTGRAPH_FILENAME);
        if (tmpData.equals("")) {
            this.mMyRecord.mBestGraph.clearAllCoinArray();
        } else {
            String[] tmpSplit = tmpData.split(",");
            // A non-empty file can still split to nothing: ",," gives an empty array, and that
            // clears the graph.
            if (tmpSplit.length > 0) {
                for(int i = 0; i < tmpSplit.length; ++i) {
                    try {
                        this.mMyRecord.mBestGraph.addCoin(Integer.valueOf(tmpSplit[i]));
                    } catch (StringIndexOutOfBoundsException e) {
                        Log.v("stringError", "stringError");
                        this.mMyRecord.mBestGraph.clearAllCoinArray();
                    }
                }
            } else {
                this.mMyRecord.mBestGraph.clearAllCoinArray();
            }
        }

        tmpData = MyGlobal.mainActivity.getFileData(BESTGRAPHZIKU_FILENAME);
        if (tmpData.equals("")) {
            // Default axis limits, used whenever the axis file is empty or wrongly sized.
            this.mMyRecord.setGraphZikuData(0.0F, 200.0F, 55.0F);
        } else {
            String[] tmpSplit = tmpData.split(",");
            if (tmpSplit.length == 3) {
                try {
                    this.mMyRecord.setGraphZikuData(Integer.valueOf(tmpSplit[0]), Integer.valueOf(tmpSplit[1]), Integer.valueOf(tmpSplit[2]));
                } catch (StringIndexOutOfBoundsException e) {
                    Log.v("stringError", "stringError");
                    this.mMyRecord.setGraphZikuData(0.0F, 200.0F, 55.0F);
                }
            } else {
                this.mMyRecord.setGraphZikuData(0.0F, 200.0F, 55.0F);
            }
        }

    }

    /**
     * Only the exact text "1" enables continue; anything else, including an empty file, disables
     * it.
     */
    public void ReadIsContinueFile() {
        String fileData = MyGlobal.mainActivity.getFileData(ISCONTINUE_FILENAME);
        if (fileData.equals("")) {
            this.mMyTitle.setIsContinue(false);
        } else {
            try {
                if (fileData.equals(TRUE)) {
                    this.mMyTitle.setIsContinue(true);
                } else {
                    this.mMyTitle.setIsContinue(false);
                }
            } catch (StringIndexOutOfBoundsException e) {
                Log.v("stringError", "stringError");
                this.mMyTitle.setIsContinue(false);
            }
        }

    }

    /**
     * An empty file means first play, and so does "1". Any other text, such as the "0" written
     * after a game over, clears the flag.
     */
    public void ReadIsFirstFile() {
        String fileData = MyGlobal.mainActivity.getFileData(ISFIRSTPLAY_FILENAME);
        if (fileData.equals("")) {
            this.mIsFirstPlay = true;
        } else {
            try {
                if (fileData.equals(TRUE)) {
                    this.mIsFirstPlay = true;
                } else {
                    this.mIsFirstPlay = false;
                }
            } catch (StringIndexOutOfBoundsException e) {
                Log.v("stringError", "stringError");
                this.mMyTitle.setIsContinue(false);
            }
        }

    }

    /**
     * Restores the twelve mission flags 0 to 11, the same range update saves, into both the card
     * and slot managers so the two stay in step.
     */
    public void ReadIsMissionClearFile() {
        for(int i = 0; i < 12; ++i) {
            String fileData = MyGlobal.mainActivity.getFileData("" + i + ISCLEARMISSION_FILENAME);
            if (fileData.equals("")) {
                this.mMyGetCard.setIsGetCard(i, false);
                this.mMySlot.setIsClearMission(i, false);
            } else {
                try {
                    if (fileData.equals(TRUE)) {
                        this.mMyGetCard.setIsGetCard(i, true);
                        this.mMySlot.setIsClearMission(i, true);
                    } else {
                        this.mMyGetCard.setIsGetCard(i, false);
                        this.mMySlot.setIsClearMission(i, false);
                    }
                } catch (StringIndexOutOfBoundsException e) {
                    Log.v("stringError", "stringError");
                    this.mMyGetCard.setIsGetCard(i, false);
                    this.mMySlot.setIsClearMission(i, false);
                }
            }
        }

    }

    /**
     * Each of the four files is handled on its own: an empty or wrongly sized file resets only its
     * own part, so a valid state file can still load next to a reset counter file.
     */
    public void ReadContinueData() {
        String fileData = MyGlobal.mainActivity.getFileData(CONTINUEDATA_FILENAME);
        if (fileData.equals("")) {
            this.mMySlot.mMyST.resetSTInfo();
            this.mMySlot.mMyCoinCount.resetCoinCountInfo();
        } else {
            String[] tmpSplit0 = fileData.split(",");
            // Five fields in the order the save button writes them: ST count, coins, BIG, REG, all
            // games.
            if (tmpSplit0.length == 5) {
                try {
                    this.mMySlot.mMyST.setSTCounter(Integer.valueOf(tmpSplit0[0]));
                    this.mMySlot.mMyCoinCount.setCoinCount(Integer.valueOf(tmpSplit0[1]));
                    this.mMySlot.mMyST.setBIGCounter(Integer.valueOf(tmpSplit0[2]));
                    this.mMySlot.mMyST.setREGCounter(Integer.valueOf(tmpSplit0[3]));
                    this.mMySlot.mMyST.setAllCounter(Integer.valueOf(tmpSplit0[4]));
                } catch (StringIndexOutOfBoundsException e) {
                    Log.v("stringError", "stringError");
                    this.mMySlot.mMyST.resetSTInfo();
                    this.mMySlot.mMyCoinCount.resetCoinCountInfo();
                }
            } else {
                this.mMySlot.mMyST.resetSTInfo();
                this.mMySlot.mMyCoinCount.resetCoinCountInfo();
            }
        }

        fileData = MyGlobal.mainActivity.getFileData(CONTINUESTATE_FILENAME);
        if (fileData.equals("")) {
            this.mMySlot.resetReelInfo();
        } else {
            String[] tmpSplit1 = fileData.split(",");
            // Fourteen fields: ten numbers, then four flags encoded as "1" or "0".
            if (tmpSplit1.length == 14) {
                try {
                    this.mMySlot.setSlotState(Integer.valueOf(tmpSplit1[0]));
                    this.mMySlot.mMyReel[0].setReelState(Integer.valueOf(tmpSplit1[1]));
                    this.mMySlot.mMyReel[1].setReelState(Integer.valueOf(tmpSplit1[2]));
                    this.mMySlot.mMyReel[2].setReelState(Integer.valueOf(tmpSplit1[3]));
                    this.mMySlot.setRoleIndex(Integer.valueOf(tmpSplit1[4]));
                    this.mMySlot.setReelArrayInfo(0, Integer.valueOf(tmpSplit1[5]));
                    this.mMySlot.setReelArrayInfo(1, Integer.valueOf(tmpSplit1[6]));
                    this.mMySlot.setReelArrayInfo(2, Integer.valueOf(tmpSplit1[7]));
                    this.mMySlot.mSoSolamp.setSoSoState(Integer.valueOf(tmpSplit1[8]));
                    this.mMySlot.setTenpaiIndex(Integer.valueOf(tmpSplit1[9]));
                    if (tmpSplit1[10].equals(TRUE)) {
                        this.mMySlot.setIsCherryOverlap(true);
                    } else {
                        this.mMySlot.setIsCherryOverlap(false);
                    }

                    if (tmpSplit1[11].equals(TRUE)) {
                        this.mMySlot.setIsSinCherry(true);
                    } else {
                        this.mMySlot.setIsSinCherry(false);
                    }

                    if (tmpSplit1[12].equals(TRUE)) {
                        this.mMySlot.setIsBRTenpai(true);
                    } else {
                        this.mMySlot.setIsBRTenpai(false);
                    }

                    if (tmpSplit1[13].equals(TRUE)) {
                        this.mMySlot.setIsTouchUp(true);
                    } else {
                        this.mMySlot.setIsTouchUp(false);
                    }
                } catch (StringIndexOutOfBoundsException e) {
                    Log.v("stringError", "stringError");
                    this.mMySlot.resetReelInfo();
                }
            } else {
                this.mMySlot.resetReelInfo();
            }
        }

        fileData = MyGlobal.mainActivity.getFileData(CONTINUEGRAPH_FILENAME);
        // Cleared before reading, so an empty file leaves an empty graph rather than the previous
        // game's points.
        this.mMySlot.mMyGraph.mGraph.clearAllCoinArray();
        if (!fileData.equals("")) {
            String[] tmpSplit2 = fileData.split(",");
            if (tmpSplit2.length > 0) {
                for(int i = 0; i < tmpSplit2.length; ++i) {
                    try {
                        this.mMySlot.mMyGraph.mGraph.addCoin(Integer.valueOf(tmpSplit2[i]));
                    } catch (StringIndexOutOfBoundsException e) {
                        Log.v("stringError", "stringError");
                    }
                }
            }
        }

        fileData = MyGlobal.mainActivity.getFileData(CONTINUEGRAPHZIKU_FILENAME);
        if (fileData.equals("")) {
            // Default continue-graph axes; the last limit differs from the best-graph default.
            this.mMySlot.mMyGraph.mGraph.setMinTateZiku(0.0F);
            this.mMySlot.mMyGraph.mGraph.setMaxTateZiku(200.0F);
            this.mMySlot.mMyGraph.mGraph.setMaxYokoZiku(33.0F);
        } else {
            String[] tmpSplit3 = fileData.split(",");
            if (tmpSplit3.length == 3) {
                try {
                    this.mMySlot.mMyGraph.mGraph.setMinTateZiku(Integer.valueOf(tmpSplit3[0]));
                    this.mMySlot.mMyGraph.mGraph.setMaxTateZiku(Integer.valueOf(tmpSplit3[1]));
                    this.mMySlot.mMyGraph.mGraph.setMaxYokoZiku(Integer.valueOf(tmpSplit3[2]));
                } catch (StringIndexOutOfBoundsException e) {
                    Log.v("stringError", "stringError");
                    this.mMySlot.mMyGraph.mGraph.setMinTateZiku(0.0F);
                    this.mMySlot.mMyGraph.mGraph.setMaxTateZiku(200.0F);
                    this.mMySlot.mMyGraph.mGraph.setMaxYokoZiku(33.0F);
                }
            } else {
                this.mMySlot.mMyGraph.mGraph.setMinTateZiku(0.0F);
                this.mMySlot.mMyGraph.mGraph.setMaxTateZiku(200.0F);
                this.mMySlot.mMyGraph.mGraph.setMaxYokoZiku(33.0F);
            }
        }

    }

    /**
     * Sound defaults to on when the file is empty; otherwise only "1" turns it on.
     */
    public void ReadSoundFile() {
        String tmpStrSound = MyGlobal.mainActivity.getFileData(SOUND_FILENAME);
        if (tmpStrSound.equals("")) {
            this.mMyTitle.setSoundOn(true);
        } else {
            try {
                if (tmpStrSound.equals(TRUE)) {
                    this.mMyTitle.setSoundOn(true);
                } else {
                    this.mMyTitle.setSoundOn(false);
                }
            } catch (StringIndexOutOfBoundsException e) {
                Log.v("stringError", "stringError");
                this.mMyTitle.setSoundOn(false);
            }
        }

    }
}
