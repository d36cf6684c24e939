/*
 * Robolectric tests that tap each title-screen button and check where the game goes, using the
 * `game`, `activity` and `controller` fields and the tap and wait helpers from GameTestBase. Mode
 * changes and animations are not immediate, so each test uses waitFor or waitForMode before it
 * checks state that changes over time.
 */
package com.seldaro.jugglergirlthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Every title button, each through the doors where the code uses them. */
public class TitleJobsTest extends GameTestBase {

	@Test
	public void startOpensNewGameWithLast33ThenLeverAndHand() {
		waitForMode(ModeManager.MODE_TITLE);
		tap(game.mMyTitle.mStartButton);
		assertTrue(game.mMyDoor.getIsRender());
		waitFor("game mode", () -> game.mMyMode.getMode() == ModeManager.MODE_GAME);
		assertTrue(game.mMySlot.getIsLast33());
		assertTrue(game.mMySlot.mMyLast.getIsShow33());
		// A slot state of 2 marks the lever as ready; the 27 ST count and 100 coins checked next
		// are what a new game starts with.
		waitFor("lever ready", () -> game.mMySlot.getSlotState() == 2);
		assertTrue(game.mMySlot.mHand.getIsTrue());
		assertEquals(27, game.mMySlot.mMyST.getSTCounter());
		assertEquals(100, game.mMySlot.mMyCoinCount.getCoinCount());
		// The alpha is copied to a local first because the lambda needs a fixed value to compare
		// the blinking hand against.
		float alpha = game.mMySlot.mHand.getAlpha();
		waitFor("hand blinks", () -> game.mMySlot.mHand.getAlpha() != alpha);
	}

	/**
	 * Each call waits for the title before tapping, so several calls can run in a row and each
	 * starts from the title.
	 */
	private void openAndReturn(Object button, int mode, Object titleButton) {
		waitForMode(ModeManager.MODE_TITLE);
		tap(button);
		waitForMode(mode);
		tap(titleButton);
		waitForMode(ModeManager.MODE_TITLE);
	}

	@Test
	public void listsOpenAndTheirTitleButtonsGoBack() {
		openAndReturn(game.mMyTitle.mReelArrayButton, ModeManager.MODE_REELARRAY_LIST, game.mMyReelArray.mToTitleButton);
		openAndReturn(game.mMyTitle.mChanceListButton, ModeManager.MODE_CHANCE_LIST, game.mMyChanceList.mToTitleButton);
		openAndReturn(game.mMyTitle.mRoleListButton, ModeManager.MODE_ROLE_LIST, game.mMyRoleList.mToTitleButton);
		openAndReturn(game.mMyTitle.mRecordButton, ModeManager.MODE_RECORD, game.mMyRecord.mToTitleButton);
	}

	@Test
	public void soundButtonTogglesAndTheSettingHoldsAtNextLaunch() {
		// With a default of sound on, the first tap turns it off and saves "0"; destroying the
		// activity and launching again shows that the value is read back from sound.txt.
		tap(game.mMyTitle.mSoundButton);
		assertFalse(game.mMyTitle.getSoundOn());
		assertEquals("0", file("sound.txt"));
		controller.pause().stop().destroy();
		launch();
		assertFalse(game.mMyTitle.getSoundOn());
		tap(game.mMyTitle.mSoundButton);
		assertTrue(game.mMyTitle.getSoundOn());
		assertEquals("1", file("sound.txt"));
	}

	@Test
	public void appsButtonShowsTheFullScreenSpot() {
		// Clearing the log first means only lines written by this tap are matched.
		ShadowLog.clear();
		tap(game.mMyTitle.mAppliButton);
		// This matches the line that the ImobileSdkAd stub logs for its full-screen showAd; the
		// mode stays on the title.
		assertTrue(adLog(), adLog().contains("showAd full screen YOUR_IMOBILE_FULLSCREEN_SPOT_ID"));
		assertEquals(ModeManager.MODE_TITLE, game.mMyMode.getMode());
	}

	@Test
	public void cardsEnlargeOnTapShrinkOnTitleThenGoBack() {
		// Writing "1" and rereading the file marks mission 3 as cleared, so card 3 shows while
		// card 2 stays hidden.
		activity.WriteDataToFile("3isclearmission.txt", "1");
		game.ReadIsMissionClearFile();
		tap(game.mMyTitle.mGetCardButton);
		waitForMode(ModeManager.MODE_GETCARD);
		GetCardManager cards = game.mMyGetCard;
		assertTrue(cards.mGetCard[3].getIsTrue());
		assertFalse(cards.mGetCard[2].getIsTrue());
		tap(cards.mGetCard[3]);
		assertTrue(cards.mSelectCard.getIsTrue());
		assertEquals(3, cards.getSelectIndex());
		waitFor("card enlarged", () -> cards.mSelectCard.getWidth() == 2.48f && !cards.getIsToTitleShow());
		sleep(100);
		// While a card is enlarged, the first title tap only shrinks it back to 0.44 wide and
		// keeps the mode; a second tap is needed to leave.
		tap(cards.mToTitleButton);
		assertEquals(ModeManager.MODE_GETCARD, game.mMyMode.getMode());
		waitFor("card shrunk", () -> cards.getIsToTitleShow());
		assertFalse(cards.mSelectCard.getIsTrue());
		assertTrue(Math.abs(cards.mSelectCard.getWidth() - 0.44f) < 0.001f);
		tap(cards.mToTitleButton);
		waitForMode(ModeManager.MODE_TITLE);
	}

	@Test
	public void policyOpensThePolicyPage() {
		tap(game.mMyTitle.mPolicyButton);
		// Robolectric records the started intent instead of opening a browser, so its action and
		// URL can be checked.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertNotNull(intent);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getData().toString().endsWith("policy.html"));
	}

	@Test
	public void endFinishesTheActivity() {
		tap(game.mMyTitle.mFinButton);
		assertTrue(activity.isFinishing());
	}
}
