/*
 * Tests the reel stop rules on ReelManager alone, without launching the app. spin builds a reel
 * over the fixed REELS arrays, presses stop at a chosen frame and drives updateKoma until the reel
 * stops. Each test sweeps the press frame over 40 values so that many reel positions are tried. It
 * then checks the stop symbol and how many updates after the press returned true.
 */
package com.seldaro.jugglergirlthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The reel stop rules, run frame by frame as SlotMachineManager runs them. */
public class ReelRulesTest {
	// the machine's reel array: 0 BIG, 1 REG, 2 bell, 3 clown, 4 cherry, 5 grape, 6 replay
	static final int[][] REELS = {{4, 0, 6, 2, 5, 4, 1, 6, 3, 5}, {2, 0, 4, 5, 6, 3, 1, 4, 5, 6}, {5, 0, 1, 0, 6, 5, 4, 3, 2, 6}};

	/** Spins reel r for pressAfter frames, presses stop, and returns {stop symbol, recycles after the press}. */
	static int[] spin(int r, int role, int defSlide, int pressAfter, boolean overlap, boolean sinCherry) {
		// The reel is set spinning toward the given role, with stop index -1 before any stop and
		// the given default slide count.
		ReelManager reel = new ReelManager(0, r, REELS);
		reel.setRotate();
		reel.setRoleIndex(role);
		reel.setStopIndex(-1);
		reel.setDefSlideCount(defSlide);
		// index mirrors the array position passed into updateKoma: it starts at 5 and moves on by
		// one, wrapping at 10, each time updateKoma returns true.
		int index = 5;
		int recycles = 0;
		for (int frame = 0; !reel.getIsStop(); frame++) {
			// The 1000-frame bound turns a reel that never stops into a failure instead of a hang.
			assertTrue("reel never stopped", frame < 1000);
			if (frame == pressAfter) reel.setAutoStop();
			if (reel.updateKoma(r, index, REELS, -1, false, overlap, sinCherry)) {
				index = (index + 1) % 10;
				// Only returns from the press frame on are counted, so recycles measures the slide
				// after stop was pressed.
				if (frame >= pressAfter) recycles++;
			}
		}
		return new int[] {reel.getStopIndex(), recycles};
	}

	/**
	 * Reel 1 with role 0 and default slide -1: over 40 press frames the slide never exceeds 4,
	 * some presses reach symbol 0 and some do not, and each miss slides the full 4.
	 */
	@Test
	public void bonusReelSlidesAtMostFourTimesAndStopsOnItsSymbolWhenInReach() {
		boolean lined = false, missed = false;
		for (int press = 0; press < 40; press++) {
			int[] result = spin(1, 0, -1, press, false, false);
			assertTrue(result[1] <= 4);
			if (result[0] == 0) lined = true;
			else {
				missed = true;
				assertEquals("a miss uses the whole slide window", 4, result[1]);
			}
		}
		assertTrue(lined && missed);
	}

	/**
	 * Roles 5 and 6 must stop on symbols 5 and 6 on all three reels for every press frame, with a
	 * default slide of 0.
	 */
	@Test
	public void grapeAndReplayAlwaysLineUpHoweverLate() {
		for (int r = 0; r < 3; r++) {
			for (int press = 0; press < 40; press++) {
				assertEquals(5, spin(r, 5, 0, press, false, false)[0]);
				assertEquals(6, spin(r, 6, 0, press, false, false)[0]);
			}
		}
	}

	/**
	 * With overlap and sinCherry both false, reel 0 always stops on cherry (4) and reel 2 never
	 * does. Reel 2 also never does with both true. With overlap on and sinCherry off, at least one
	 * press puts cherry on reel 2.
	 */
	@Test
	public void cherryStopsOnTheLeftAndAwayOnTheRightUnlessADoubleCherry() {
		for (int press = 0; press < 40; press++) {
			assertEquals(4, spin(0, 4, 0, press, false, false)[0]);
			assertNotEquals(4, spin(2, 4, 0, press, false, false)[0]);
			assertNotEquals(4, spin(2, 4, 0, press, true, true)[0]);
		}
		boolean doubleCherry = false;
		for (int press = 0; press < 40; press++) {
			doubleCherry |= spin(2, 4, 0, press, true, false)[0] == 4;
		}
		assertTrue(doubleCherry);
	}

	@Test
	public void aLossNeverStopsTheLeftReelOnCherry() {
		for (int press = 0; press < 40; press++) {
			assertNotEquals(4, spin(0, -1, 0, press, false, false)[0]);
		}
	}

	/**
	 * setAutoStop before setRotate is ignored and the reel stays in prepare; after setRotate the
	 * same call takes.
	 */
	@Test
	public void onlyASpinningReelTakesAStop() {
		ReelManager reel = new ReelManager(0, 0, REELS);
		reel.setAutoStop();
		assertFalse(reel.getIsAutoStop());
		assertTrue(reel.getIsPrepare());
		reel.setRotate();
		reel.setAutoStop();
		assertTrue(reel.getIsAutoStop());
	}
}
