/*
 * Checks payouts and the rules around them by playing real games through the launched app with
 * fixed role draws and chosen reel stops. The role constants are the values the role draw returns,
 * the other draws are fed 0 or 99, and each test reads the change in coins that play returns.
 */
package com.seldaro.jugglergirlthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Payouts, the cherry overlap, missions and the navi doors, played through the game. */
public class SlotRulesTest extends GameTestBase {
	static final int BEL = 2700, CHERRY = 9000, CHERRY_OVERLAP = 5000, REPLAY = 20000, REG = 1500;

	/**
	 * Nets: bell lined up +12, bell off the line -3, cherry -1, replay 0, REG +147. Seven graph
	 * points are the start plus one for each of the six games.
	 */
	@Test
	public void eachRolePaysItsCoinsOnlyWhenItCounts() {
		startGame();
		assertEquals("bell lined up", -3 + 15, play(BEL, 99, 2, 2, 2));
		// Stopping reel 0 on symbol 1 keeps the bell off the line.
		assertEquals("bell not lined up", -3, play(BEL, 99, 1, -1, -1));
		assertEquals("cherry", -3 + 2, play(CHERRY, 99, -1, -1, -1));
		assertEquals("replay", -3 + 3, play(REPLAY, 99, -1, -1, -1));
		assertEquals("loss", -3, play(SlotJobsTest.HAZURE, 99, -1, -1, -1));
		assertEquals("REG", -3 + 150, play(REG, 0, 1, 1, 1));
		assertEquals(1, game.mMySlot.mMyST.getREGCounter());
		assertEquals(27, game.mMySlot.mMyST.getSTCounter());
		assertEquals(7, game.mMySlot.mMyGraph.getCoinArrayLength());
	}

	/**
	 * The overlap draw pays the cherry's 2 yet stores role 0 and leaves state 16. The next game,
	 * even with a loss draw, costs only 1 coin and lines up the BIG for 299.
	 */
	@Test
	public void cherryOverlapLightsTheLampPaysThenGivesTheHiddenBonus() {
		startGame();
		assertEquals(-3 + 2, play(CHERRY_OVERLAP, 0, -1, -1, -1));
		assertEquals(16, game.mMySlot.getSlotState());
		assertEquals(0, game.mMySlot.getRoleIndex());
		assertEquals(1.0f, game.mMySlot.mSoSolamp.getAlpha(), 0.0f);
		assertTrue("cherry announced on a bonus: mission 4", game.mMyGetCard.mGetCard[4].getIsTrue());
		assertEquals(-1 + 300, play(SlotJobsTest.HAZURE, 0, 0, 0, 0));
		assertEquals(1, game.mMySlot.mMyST.getBIGCounter());
	}

	@Test
	public void missionsFollowTheNaviAndTheBigCount() {
		startGame();
		// With the counter forced to 4, this BIG is the fifth, so missions 0 and 9 clear in one
		// game, shown in slots 0 and 1, and the rest stay uncleared.
		game.mMySlot.mMyST.setBIGCounter(4);
		play(SlotJobsTest.BIG, 99, 0, 0, 0);
		assertEquals(5, game.mMySlot.mMyST.getBIGCounter());
		assertTrue("BIG with the navi shut: mission 0", game.mMyGetCard.mGetCard[0].getIsTrue());
		assertTrue("fifth BIG: mission 9", game.mMyGetCard.mGetCard[9].getIsTrue());
		assertEquals("1", file("0isclearmission.txt"));
		assertEquals("1", file("9isclearmission.txt"));
		assertEquals(0, game.mMySlot.getIsClearMissionIndex0());
		assertEquals(9, game.mMySlot.getIsClearMissionIndex1());
		for (int i : new int[] {1, 2, 3, 4, 5, 6, 7, 8, 10, 11}) assertFalse(game.mMyGetCard.mGetCard[i].getIsTrue());
		waitFor("mission shown for 3 s", () -> !game.mMySlot.getIsClearMissionShow());
	}

	@Test
	public void naviDoorsOpenOnTheLeverAndCloseWhenTheReelsStop() {
		startGame();
		NaviManager navi = game.mMySlot.mMyNavi;
		float shut = navi.mUpperDoor.getY();
		MyGlobal.rand = draws(REPLAY, 0);
		pullLever();
		// The upper door must rise more than 0.17 above its shut y, and the lower door settles
		// 0.75 × 0.24 = 0.18 below it.
		waitFor("navi open", () -> navi.mUpperDoor.getY() > shut + 0.17f);
		assertEquals(shut - 0.75f * 0.24f, navi.mLowerDoor.getY(), 0.001f);
		assertEquals(6, navi.getNaviRoleIndex());
		stopAll(-1, -1, -1);
		waitFor("navi shut", () -> !navi.getIsNaviStateOpen());
		assertEquals(shut, navi.mUpperDoor.getY(), 0.0f);
	}
}
