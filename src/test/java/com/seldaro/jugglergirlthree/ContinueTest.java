/*
 * Drives the game through GameTestBase helpers such as tap, play and launch to check continue. The
 * first test saves through the finish dialog and destroys the activity. It then checks that
 * continue restores counters, graph and slot state, that play goes on from there, and that the
 * offer is consumed. The second test writes continue files by hand, some malformed. It checks that
 * each file falls back or loads independently of the others.
 */
package com.seldaro.jugglergirlthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Continue and save-and-finish together: the four continue files round trip, once only, and their fallbacks. */
public class ContinueTest extends GameTestBase {
	@Test
	public void savedGameIsRestoredByContinueOnceOnly() {
		startGame();
		// After this one game, ST is 26 and coins are 102; the restored values below must match
		// these.
		play(SlotJobsTest.GRAPE, 99, -1, -1, -1);
		tap(game.mMySlot.mFinButton);
		tap(game.mFinConfDialog.mSaveFinButton);
		idle();
		// Destroying the activity makes the restore come from the saved files, not from memory.
		controller.pause().stop().destroy();

		launch();
		assertTrue(game.mMyTitle.getIsContinue());
		tap(game.mMyTitle.mContinueButton);
		idle();
		// Using continue rewrites the flag to "0", which is why it is offered only once.
		assertEquals("0", file("iscontinuefile.txt"));
		assertFalse(game.mMyTitle.getIsContinue());
		waitForMode(ModeManager.MODE_GAME);
		assertEquals(26, game.mMySlot.mMyST.getSTCounter());
		assertEquals(102, game.mMySlot.mMyCoinCount.getCoinCount());
		assertEquals(1, game.mMySlot.mMyST.getAllCounter());
		assertEquals(2, game.mMySlot.mMyGraph.getCoinArrayLength());
		assertEquals(102, game.mMySlot.mMyGraph.getAllCoin(1));
		assertEquals(2, game.mMySlot.getSlotState());
		assertEquals(33.0f, game.mMySlot.mMyGraph.getMaxYokoZiku(), 0.0f);
		// the game goes on from there
		MyGlobal.rand = draws(SlotJobsTest.HAZURE, 99);
		pullLever();
		assertEquals(25, game.mMySlot.mMyST.getSTCounter());
		assertEquals(99, game.mMySlot.mMyCoinCount.getCoinCount());

		controller.pause().stop().destroy();
		launch();
		assertFalse("continue is offered once only", game.mMyTitle.getIsContinue());
	}

	@Test
	public void malformedContinueFilesFallBackEachOnItsOwn() {
		controller.pause().stop().destroy();
		save("iscontinuefile.txt", "1");
		// The assertions show this four-field data file is rejected: ST, coins and games start
		// fresh.
		save("continuedatafile.txt", "5,80,1,1");
		save("continuestatefile.txt", "2,3,3,3,-1,5,5,5,0,-1,0,0,0");
		// The trailing comma still leaves three graph values, which the test accepts as a
		// three-point graph.
		save("continuegraphfile.txt", "100,97,94,");
		save("continuegraphzikufile.txt", "-100,300,40");
		launch();
		tap(game.mMyTitle.mContinueButton);
		waitForMode(ModeManager.MODE_GAME);
		assertEquals("four fields: counters reset", 27, game.mMySlot.mMyST.getSTCounter());
		assertEquals(100, game.mMySlot.mMyCoinCount.getCoinCount());
		assertEquals(0, game.mMySlot.mMyST.getAllCounter());
		assertTrue("thirteen fields: reels reset to the intro", game.mMySlot.getIsLast33());
		assertEquals(3, game.mMySlot.mMyGraph.getCoinArrayLength());
		assertEquals(-100.0f, game.mMySlot.mMyGraph.getMinTateZiku(), 0.0f);
		assertEquals(40.0f, game.mMySlot.mMyGraph.getMaxYokoZiku(), 0.0f);
	}
}
