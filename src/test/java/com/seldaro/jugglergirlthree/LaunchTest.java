package com.seldaro.jugglergirlthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LaunchTest extends GameTestBase {
	@Test
	public void launchShowsTitleWithSoundOn() {
		assertTrue(game.isAlive());
		assertEquals(ModeManager.MODE_TITLE, game.mMyMode.getMode());
		assertTrue(game.mMyTitle.getSoundOn());
		assertFalse(game.mMyTitle.getIsContinue());
		assertTrue(activity.mGlSurfaceView.getWidth() > 0);
	}
}
