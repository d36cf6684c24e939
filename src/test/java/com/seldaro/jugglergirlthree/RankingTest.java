/*
 * Drives several full games to game over and checks the three-place table: where each result
 * lands, whether NEW shows, and what the record and best-graph files hold. Each game forces only
 * the coins and bonus counters just before the last ST game, so the ranking sees exactly the
 * numbers passed to gameOverWith.
 */
package com.seldaro.jugglergirlthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The game-over ranking: coins first, then BIG+REG; shifting, NEW and the record files. */
public class RankingTest extends GameTestBase {

	/** Ends a game with the coins and bonus counts given (after the last 3-coin lever). */
	private void gameOverWith(int coins, int big, int reg) {
		// The losing last lever costs 3 coins, so coins + 3 here ends the game on exactly coins;
		// for example, 203 ends at 200.
		game.mMySlot.mMyCoinCount.setCoinCount(coins + 3);
		game.mMySlot.mMyST.setBIGCounter(big);
		game.mMySlot.mMyST.setREGCounter(reg);
		playToGameOver();
	}

	private void retry() {
		tap(game.mMySlot.mGameOverDialog.mRetryButton);
	}

	private String coins() {
		return game.mMyRecord.getRecordCoin(0) + "," + game.mMyRecord.getRecordCoin(1) + "," + game.mMyRecord.getRecordCoin(2);
	}

	@Test
	public void resultsAreRankedShiftedAndWritten() {
		startGame();
		// The first result fills an empty table, so it is marked NEW.
		gameOverWith(200, 1, 0);
		assertTrue(game.mMySlot.mGameOverDialog.getIsNewString());
		retry();
		gameOverWith(100, 0, 0);
		assertFalse(game.mMySlot.mGameOverDialog.getIsNewString());
		// 100 goes below 200, and the third place keeps its 0.
		assertEquals("200,100,0", coins());
		// The fourth field is the game counter, 1 because each result comes from a single lever
		// pull.
		assertEquals("100,0,0,1", file("1recordfile.txt"));
		retry();
		// 300 beats both places, so the table shifts down one: 200 moves to 1recordfile.txt and
		// 100 to 2recordfile.txt.
		gameOverWith(300, 2, 1);
		assertTrue("a new best", game.mMySlot.mGameOverDialog.getIsNewString());
		assertEquals("300,200,100", coins());
		assertEquals("300,2,1,1", file("0recordfile.txt"));
		assertEquals("200,1,0,1", file("1recordfile.txt"));
		assertEquals("100,0,0,1", file("2recordfile.txt"));
		// Only a new best rewrites the best graph, which holds the starting 100 and the final 300,
		// two points for its one game.
		assertEquals(300, game.mMyRecord.mBestGraph.getAllCoin(1));
		assertEquals("100,300,", file("bestgraphfile.txt"));
		retry();
		gameOverWith(250, 0, 0);
		assertFalse(game.mMySlot.mGameOverDialog.getIsNewString());
		assertEquals("300,250,200", coins());
		retry();
		// 50 is below all three, so neither the table nor 2recordfile.txt changes.
		gameOverWith(50, 0, 0);
		assertEquals("beats none of three: dropped", "300,250,200", coins());
		assertEquals("200,1,0,1", file("2recordfile.txt"));
		assertEquals("the best graph stays", "100,300,", file("bestgraphfile.txt"));
	}

	/**
	 * Coins tie at 200 in all three games, so BIG+REG alone orders them: 1+1 against 1+1 does not
	 * win and goes second, while 3+0 beats 2 and pushes both earlier results down.
	 */
	@Test
	public void equalCoinsAreDecidedByBigPlusReg() {
		startGame();
		gameOverWith(200, 1, 1);
		retry();
		gameOverWith(200, 1, 1);
		assertFalse("equal on both does not beat", game.mMySlot.mGameOverDialog.getIsNewString());
		assertEquals(2, game.mMyRecord.getIsSetCount());
		retry();
		gameOverWith(200, 3, 0);
		assertTrue("more bonuses beat the same coins", game.mMySlot.mGameOverDialog.getIsNewString());
		assertEquals(3, game.mMyRecord.getRecordBIG(0));
		assertEquals(1, game.mMyRecord.getRecordBIG(1));
		assertEquals(1, game.mMyRecord.getRecordBIG(2));
	}
}
