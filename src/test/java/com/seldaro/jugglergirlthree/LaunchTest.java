/*
 * Checks what a fresh launch sets up, and how the saved text files read at launch change the
 * title, the records, the best graph and the mission cards. Each test after the first destroys the
 * activity launched in @Before, writes files with save, then calls launch again so a new activity
 * reads them. The base class's @After then pauses that new activity through the replaced
 * controller.
 */
package com.seldaro.jugglergirlthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The launch, and the saved files it reads with their fallbacks. */
public class LaunchTest extends GameTestBase {
	/**
	 * Runs on the default launch with no saved files written, so every value here is a fallback:
	 * sound on, no continue, no record set, and a horizontal axis of 55 on the best graph.
	 */
	@Test
	public void launchStartsEverythingAndShowsTitleWithSoundOn() {
		assertTrue(game.isAlive());
		assertSame(activity, MyGlobal.mainActivity);
		assertSame(gl, MyGlobal.gl);
		for (int sound : activity.mSound) assertNotEquals(0, sound);
		assertTrue(renderer instanceof MyRenderer);
		// The ad calls are read back from the log, one line per call, so each contains check
		// proves that the spot was registered at least once.
		String ads = adLog();
		assertTrue(ads.contains("registerSpotInline YOUR_IMOBILE_BANNER_SPOT_ID"));
		assertTrue(ads.contains("registerSpotFullScreen YOUR_IMOBILE_FULLSCREEN_SPOT_ID"));
		assertTrue(ads.contains("registerSpotFullScreen YOUR_IMOBILE_INTERSTITIAL_SPOT_ID"));
		assertTrue("the banner request carries the PG rating", ShadowLog.getLogsForTag("AdView").stream()
				.anyMatch(l -> l.msg.startsWith("loadAd max_ad_content_rating PG")));
		assertEquals(ModeManager.MODE_TITLE, game.mMyMode.getMode());
		assertTrue(game.mMyTitle.getSoundOn());
		assertFalse(game.mMyTitle.getIsContinue());
		assertEquals(0, game.mMyRecord.getIsSetCount());
		assertEquals(55.0f, game.mMyRecord.mBestGraph.getMaxYokoZiku(), 0.0f);
		// the title blinks and fades on the game thread
		float blue = game.mMyTitle.mStartButton.getBlue();
		waitFor("start blinks", () -> game.mMyTitle.mStartButton.getBlue() != blue);
	}

	@Test
	public void savedFilesAreReadAtLaunch() {
		// The activity from @Before has already read its files, so it is destroyed first; files
		// written now are seen only by the next launch.
		controller.pause().stop().destroy();
		save("sound.txt", "0");
		save("iscontinuefile.txt", "1");
		// A record line holds coins, BIG, REG and game count; 2recordfile.txt has only two fields
		// and stays unset, which is why the set count below is 2 and not 3.
		save("0recordfile.txt", "420,3,1,60");
		save("1recordfile.txt", "150,1,0,40");
		save("2recordfile.txt", "9,9");
		// The trailing comma still leaves three coin points, and the third, 420, is read back as
		// index 2.
		save("bestgraphfile.txt", "100,250,420,");
		// Of the three fields, the second is read as the vertical maximum 500 and the third as the
		// horizontal maximum 88.
		save("bestgraphzikufile.txt", "0,500,88");
		save("5isclearmission.txt", "1");
		save("6isclearmission.txt", "0");
		launch();
		assertFalse(game.mMyTitle.getSoundOn());
		assertTrue(game.mMyTitle.getIsContinue());
		assertEquals(420, game.mMyRecord.getRecordCoin(0));
		assertEquals(3, game.mMyRecord.getRecordBIG(0));
		assertEquals(1, game.mMyRecord.getRecordREG(0));
		assertEquals(60, game.mMyRecord.getRecordGameCounter(0));
		assertEquals(150, game.mMyRecord.getRecordCoin(1));
		assertFalse("a record without four fields is unset", game.mMyRecord.getIsSetData(2));
		assertEquals(2, game.mMyRecord.getIsSetCount());
		assertEquals(3, game.mMyRecord.mBestGraph.getCoinArrayLength());
		assertEquals(420, game.mMyRecord.mBestGraph.getAllCoin(2));
		assertEquals(500.0f, game.mMyRecord.mBestGraph.getMaxTateZiku(), 0.0f);
		assertEquals(88.0f, game.mMyRecord.mBestGraph.getMaxYokoZiku(), 0.0f);
		assertTrue(game.mMyGetCard.mGetCard[5].getIsTrue());
		assertFalse(game.mMyGetCard.mGetCard[6].getIsTrue());
	}

	/**
	 * Any text but exactly 1 leaves continue off, while sound.txt holding 1 keeps sound on.
	 */
	@Test
	public void onlyTheExactTextOneOffersContinueAndKeepsSoundOn() {
		controller.pause().stop().destroy();
		save("sound.txt", "1");
		save("iscontinuefile.txt", "0");
		// With only two fields here, both axes keep their fallbacks: 200 vertical and 55
		// horizontal.
		save("bestgraphzikufile.txt", "1,2");
		launch();
		assertTrue(game.mMyTitle.getSoundOn());
		assertFalse(game.mMyTitle.getIsContinue());
		// Tapping the continue button that is not offered must not start the doors.
		tap(game.mMyTitle.mContinueButton);
		assertFalse("a continue not offered does not answer", game.mMyDoor.getIsRender());
		assertEquals(200.0f, game.mMyRecord.mBestGraph.getMaxTateZiku(), 0.0f);
		assertEquals(55.0f, game.mMyRecord.mBestGraph.getMaxYokoZiku(), 0.0f);
	}
}
