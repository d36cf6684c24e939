/*
 * Plays the game end to end through the launched activity: lever costs and role draws, paying
 * stops, bonuses, the first-play rule, the graph panel, game over and its buttons, the finish
 * dialog with its save and ad paths, the back key in each mode, and pausing the update loop. Taps
 * reach the game as screen touches, so each step runs on the game thread and the tests wait on its
 * state. Role draws are fixed by replacing MyGlobal.rand with draws, and reel stops by stopReel's
 * symbol choice.
 */
package com.seldaro.jugglergirlthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** A game played from the title, the finish dialog, the back key and the life cycle. */
public class SlotJobsTest extends GameTestBase {
	/**
	 * The values the role draw nextInt(65536) returns for a loss, a grape and a BIG.
	 */
	static final int HAZURE = 30000, GRAPE = 10000, BIG = 0;
	/**
	 * Bell's index on the reels, used to stop reel 0 off the bonus symbol.
	 */
	static final int BEL_SYMBOL = 2;

	/**
	 * By the time the tap returns, the lever has charged 3 coins (100 to 97), counted one game,
	 * taken the ST counter to 26, and stored role 0 with the navi open. The reels start later on
	 * the game thread, no sooner than 500 ms after the tap.
	 */
	@Test
	public void leverCostsThreeCoinsDrawsARoleAndSpinsAfterHalfASecond() {
		startGame();
		MyGlobal.rand = draws(BIG, 0);
		long pulled = System.currentTimeMillis();
		tap(game.mMySlot.mMyLever.mLever);
		assertEquals(97, game.mMySlot.mMyCoinCount.getCoinCount());
		assertEquals(1, game.mMySlot.mMyST.getAllCounter());
		assertEquals(26, game.mMySlot.mMyST.getSTCounter());
		assertEquals(0, game.mMySlot.getRoleIndex());
		assertTrue(game.mMySlot.getIsLeverOn());
		assertFalse(game.mMySlot.mHand.getIsTrue());
		assertTrue(game.mMySlot.mMyNavi.getIsNaviStateOpen());
		assertEquals(0, game.mMySlot.mMyNavi.getNaviRoleIndex());
		waitFor("reels spin", () -> game.mMySlot.mMyReel[2].getIsRotate());
		assertTrue(System.currentTimeMillis() - pulled >= 500);
	}

	/**
	 * A grape pays 5: the coins go 100, minus 3 at the lever, plus 5 once settled, and the graph
	 * gains its second point at 102.
	 */
	@Test
	public void stopsAndReleasePayTheRoleAndAddAGraphPoint() {
		startGame();
		MyGlobal.rand = draws(GRAPE, 99);
		pullLever();
		stopReel(0, -1);
		// Stopping reel 0 leaves reel 1 spinning until its own stop.
		assertFalse(game.mMySlot.mMyReel[1].getIsStop());
		stopReel(1, -1);
		stopReel(2, -1);
		waitFor("paid", () -> game.mMySlot.getSlotState() == 2);
		// The stops allowed any symbol, yet the grape role brings each reel to 5.
		for (int i = 0; i < 3; i++) assertEquals(5, game.mMySlot.mMyReel[i].getStopIndex());
		assertEquals(97 + 5, game.mMySlot.mMyCoinCount.getCoinCount());
		assertEquals(2, game.mMySlot.mMyGraph.getCoinArrayLength());
		assertEquals(102, game.mMySlot.mMyGraph.getAllCoin(1));
	}

	/**
	 * A BIG lined up nets 297 (300 less the 3-coin lever) and puts the ST counter back to 27 from
	 * the 26 the lever left.
	 */
	@Test
	public void bonusLinedUpGivesBigRefillsStAndClearsTheAnnouncedMission() {
		startGame();
		assertEquals(-3 + 300, play(BIG, 0, 0, 0, 0));
		assertEquals(1, game.mMySlot.mMyST.getBIGCounter());
		assertEquals(27, game.mMySlot.mMyST.getSTCounter());
		assertFalse(game.mMySlot.getIsRedChange());
		// BIG announced as NANA clears mission 8: its card, its file, read again at the next launch
		assertTrue(game.mMyGetCard.mGetCard[8].getIsTrue());
		assertEquals("1", file("8isclearmission.txt"));
		assertTrue(game.mMySlot.getIsClearMissionShow());
		assertEquals(8, game.mMySlot.getIsClearMissionIndex0());
		// Relaunching proves that card 8 is read back from its file, while card 7, never cleared,
		// stays false.
		controller.pause().stop().destroy();
		launch();
		assertTrue(game.mMyGetCard.mGetCard[8].getIsTrue());
		assertFalse(game.mMyGetCard.mGetCard[7].getIsTrue());
	}

	/**
	 * Stopping reel 0 on the bell keeps the BIG off the line, which leaves state 16 with the lamp
	 * fully lit and no BIG counted.
	 */
	@Test
	public void bonusNotLinedUpTakesTheSoSoLampWayUntilItLinesUp() {
		startGame();
		play(BIG, 0, BEL_SYMBOL, -1, -1);
		assertEquals(16, game.mMySlot.getSlotState());
		assertEquals(1.0f, game.mMySlot.mSoSolamp.getAlpha(), 0.0f);
		assertEquals(0, game.mMySlot.mMyST.getBIGCounter());
		int stBefore = game.mMySlot.mMyST.getSTCounter();
		// the rainbow lever costs one coin and no ST
		pullLever();
		assertEquals(96, game.mMySlot.mMyCoinCount.getCoinCount());
		assertEquals(stBefore, game.mMySlot.mMyST.getSTCounter());
		assertTrue(game.mMySlot.getIsRedChange());
		assertTrue(game.mMySlot.mMyNavi.mNaviContent[0].getIsTrue());
		stopAll(BEL_SYMBOL, -1, -1);
		assertEquals("not lined up: rainbow lever again", 16, game.mMySlot.getSlotState());
		// This second rainbow lever takes the coins from 96 to 95, so the BIG lined up ends at
		// 395.
		pullLever();
		stopAll(0, 0, 0);
		assertEquals(1, game.mMySlot.mMyST.getBIGCounter());
		assertEquals(27, game.mMySlot.mMyST.getSTCounter());
		assertEquals(95 + 300, game.mMySlot.mMyCoinCount.getCoinCount());
	}

	/**
	 * ST set to 8 puts this lever on the game the first-play rule picks while isfirstplay.txt is
	 * absent, so the loss draw still yields role 0. After 0 is saved to that file and the app
	 * relaunched, the same lever keeps the drawn loss, -1.
	 */
	@Test
	public void firstPlayForcesABonusOnTheTwentiethGameOnly() {
		startGame();
		MyGlobal.rand = draws(HAZURE, 0);
		game.mMySlot.mMyST.setSTCounter(8);
		tap(game.mMySlot.mMyLever.mLever);
		assertEquals("first play: bonus", 0, game.mMySlot.getRoleIndex());

		save("isfirstplay.txt", "0");
		controller.pause().stop().destroy();
		launch();
		startGame();
		game.mMySlot.mMyST.setSTCounter(8);
		tap(game.mMySlot.mMyLever.mLever);
		assertEquals("not a first play: the draw stands", -1, game.mMySlot.getRoleIndex());
	}

	/**
	 * State 26 is reached only after the graph has slid fully in to x 0; the second tap slides it
	 * back to x 2 and returns to state 2. The back key closes an open graph at once, without
	 * finishing the activity or leaving the game mode.
	 */
	@Test
	public void graphButtonSlidesTheGraphInAndOutAndBackKeyClosesIt() {
		startGame();
		Object button = game.mMySlot.mMyGraph.mShowGraphButton;
		tap(button);
		assertTrue(game.mMySlot.getIsGraphShow());
		waitFor("graph in", () -> game.mMySlot.mMyGraph.getGraphBasePosX() == 0.0f);
		waitFor("graph shown", () -> game.mMySlot.getSlotState() == 26);
		tap(button);
		waitFor("graph out", () -> game.mMySlot.getSlotState() == 2);
		assertEquals(2.0f, game.mMySlot.mMyGraph.getGraphBasePosX(), 0.0f);

		tap(button);
		waitFor("graph shown", () -> game.mMySlot.getSlotState() == 26);
		backKey();
		assertFalse(activity.isFinishing());
		assertFalse(game.mMySlot.getIsGraphShow());
		assertEquals(2.0f, game.mMySlot.mMyGraph.getGraphBasePosX(), 0.0f);
		assertEquals(ModeManager.MODE_GAME, game.mMyMode.getMode());
	}

	@Test
	public void gameOverRanksWritesRecordsAndItsButtonsWork() {
		startGame();
		// The only result is 97 (100 less one lever), a first entry and so NEW, and the best graph
		// keeps the start and the end.
		playToGameOver();
		assertTrue(game.mMySlot.mGameOverDialog.getIsNewString());
		assertEquals(97, game.mMyRecord.getRecordCoin(0));
		assertEquals("97,0,0,1", file("0recordfile.txt"));
		assertEquals("100,97,", file("bestgraphfile.txt"));
		assertEquals("0", file("isfirstplay.txt"));
		// The end button's flag is off while the game-over dialog is up.
		assertFalse(game.mMySlot.mFinButton.getIsTrue());

		// Clearing the log first makes the contains check see only the ads from this tap.
		ShadowLog.clear();
		tap(game.mMySlot.mGameOverDialog.mAppliButton);
		assertTrue(adLog().contains("showAd full screen"));
		assertTrue(game.mMySlot.isGameOver());

		// Retry restores 100 coins, ST 27 and state 2 without leaving game over's screen by ad
		// first.
		tap(game.mMySlot.mGameOverDialog.mRetryButton);
		assertEquals(2, game.mMySlot.getSlotState());
		assertEquals(27, game.mMySlot.mMyST.getSTCounter());
		assertEquals(100, game.mMySlot.mMyCoinCount.getCoinCount());

		// Retry starts again from 100 coins, so the second result ties at 97 and is not NEW.
		playToGameOver();
		assertFalse("97 again does not beat 97", game.mMySlot.mGameOverDialog.getIsNewString());
		ShadowLog.clear();
		// To title shows the interstitial and starts the doors before the mode turns to title.
		tap(game.mMySlot.mGameOverDialog.mToTitleButton);
		assertTrue(adLog().contains("showAd full screen YOUR_IMOBILE_INTERSTITIAL_SPOT_ID"));
		assertTrue(game.mMyDoor.getIsRender());
		waitForMode(ModeManager.MODE_TITLE);
	}

	/**
	 * Before any game, the end button goes straight to the title with no doors; after one played
	 * game it opens the finish dialog instead.
	 */
	@Test
	public void endButtonGoesToTitleBeforeAnyGameElseOpensTheFinishDialog() {
		startGame();
		tap(game.mMySlot.mFinButton);
		assertEquals(ModeManager.MODE_TITLE, game.mMyMode.getMode());
		assertFalse(game.mMyDoor.getIsRender());

		playOneGameAndOpenFinishDialog();
		assertTrue(game.mFinConfDialog.mSaveFinButton.getIsTrue());
	}

	/**
	 * Starts from the title, plays one loss ending at 97 coins, and opens the finish dialog.
	 */
	private void playOneGameAndOpenFinishDialog() {
		startGame();
		play(HAZURE, 99, -1, -1, -1);
		tap(game.mMySlot.mFinButton);
		assertEquals(ModeManager.MODE_GAME_FINDIALOG, game.mMyMode.getMode());
	}

	/**
	 * Back returns to the game, the app button shows the full-screen ad and stays in the dialog,
	 * and save-and-end returns to the title with continue offered.
	 */
	@Test
	public void finishDialogBackSaveAndApps() {
		playOneGameAndOpenFinishDialog();
		tap(game.mFinConfDialog.mGameBackButton);
		assertEquals(ModeManager.MODE_GAME, game.mMyMode.getMode());

		tap(game.mMySlot.mFinButton);
		ShadowLog.clear();
		tap(game.mFinConfDialog.mAppliButton);
		assertTrue(adLog().contains("showAd full screen YOUR_IMOBILE_FULLSCREEN_SPOT_ID"));
		assertEquals(ModeManager.MODE_GAME_FINDIALOG, game.mMyMode.getMode());

		tap(game.mFinConfDialog.mSaveFinButton);
		assertEquals(ModeManager.MODE_TITLE, game.mMyMode.getMode());
		assertTrue(game.mMyTitle.getIsContinue());
		// idle lets work posted to the main thread finish before the continue files are checked.
		idle();
		assertEquals("1", file("iscontinuefile.txt"));
		// 26 and 97 match the ST counter and the coins after the one lever.
		assertEquals("26,97,0,0,1", file("continuedatafile.txt"));
		assertEquals(14, file("continuestatefile.txt").split(",").length);
		assertEquals("100,97,", file("continuegraphfile.txt"));
	}

	/**
	 * Ending without saving shows the interstitial, offers no continue, and leaves
	 * continuedatafile.txt read back as empty text.
	 */
	@Test
	public void finishDialogEndWithoutSaving() {
		playOneGameAndOpenFinishDialog();
		ShadowLog.clear();
		tap(game.mFinConfDialog.mNotSaveFinButton);
		assertEquals(ModeManager.MODE_TITLE, game.mMyMode.getMode());
		assertTrue(adLog().contains("showAd full screen YOUR_IMOBILE_INTERSTITIAL_SPOT_ID"));
		idle();
		assertFalse(game.mMyTitle.getIsContinue());
		assertEquals("", file("continuedatafile.txt"));
	}

	/**
	 * Sends both halves of a back press straight to the activity.
	 */
	private void backKey() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * In the finish dialog, back keeps the dialog; in the game after a played game, back opens it;
	 * at the title, back finishes the activity.
	 */
	@Test
	public void backKeyByMode() {
		playOneGameAndOpenFinishDialog();
		backKey();
		assertFalse(activity.isFinishing());
		assertEquals(ModeManager.MODE_GAME_FINDIALOG, game.mMyMode.getMode());
		tap(game.mFinConfDialog.mGameBackButton);
		backKey();
		assertFalse(activity.isFinishing());
		assertEquals("played: the finish dialog opens", ModeManager.MODE_GAME_FINDIALOG, game.mMyMode.getMode());
		tap(game.mFinConfDialog.mNotSaveFinButton);
		backKey();
		assertTrue("title: the app ends", activity.isFinishing());
	}

	@Test
	public void backKeyAfterGameOverFinishes() {
		startGame();
		playToGameOver();
		backKey();
		assertTrue(activity.isFinishing());
	}

	/**
	 * While paused, the start tap is taken but nothing moves: after 400 ms the right door is at
	 * the same x and the mode is still title. Resuming lets the loop act on that tap and reach the
	 * game mode.
	 */
	@Test
	public void pauseStopsTheUpdateLoopAndResumeRestartsIt() {
		waitForMode(ModeManager.MODE_TITLE);
		controller.pause();
		// The 50 ms sleep lets the update in flight finish before doorX is read.
		sleep(50);
		float doorX = game.mMyDoor.mRightDoor.getX();
		tap(game.mMyTitle.mStartButton);
		sleep(400);
		assertEquals(doorX, game.mMyDoor.mRightDoor.getX(), 0.0f);
		assertEquals(ModeManager.MODE_TITLE, game.mMyMode.getMode());
		controller.resume();
		waitForMode(ModeManager.MODE_GAME);
	}
}
