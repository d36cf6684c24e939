/*
 * Renders frames through GameTestBase's frame(), which yields the drawn quads in order with
 * texture, position, size and colour. glCalls records raw GL calls. Each test reaches a screen the
 * way a player would, or by writing save files and relaunching. It then compares the quads with
 * the managers' state or with the draw order MyRenderer uses.
 */
package com.seldaro.jugglergirlthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

/** Each screen is drawn from the managers' state, reached as a player would. */
public class DrawTest extends GameTestBase {

	/**
	 * Resource IDs in draw order.
	 */
	private static List<Integer> textures(List<Drawn> quads) {
		return quads.stream().map(q -> q.res).collect(Collectors.toList());
	}

	/**
	 * The first quad with that texture; the test fails if there is none.
	 */
	private static Drawn find(List<Drawn> quads, int res) {
		return quads.stream().filter(q -> q.res == res).findFirst().orElseThrow(() -> new AssertionError("not drawn: " + res));
	}

	private static long count(List<Drawn> quads, int res) {
		return quads.stream().filter(q -> q.res == res).count();
	}

	@Test
	public void titleShowsContinueOnlyWhenOfferedAndTheSoundFace() {
		waitForMode(ModeManager.MODE_TITLE);
		List<Drawn> quads = frame();
		// The background is the first quad drawn.
		assertEquals(R.drawable.title_bg, quads.get(0).res);
		assertFalse(textures(quads).contains(R.drawable.btn_continue));
		assertTrue(textures(quads).contains(R.drawable.btn_sound_on));
		Drawn title = find(quads, R.drawable.title_string);
		assertEquals(game.mMyTitle.mTitleString.getWidth(), title.w, 0.0f);
		Drawn start = find(quads, R.drawable.btn_start);
		assertEquals(game.mMyTitle.mStartButton.getX(), start.x, 0.0f);
		assertTrue(start.b == 0.0f || start.b == 1.0f);
		assertFalse(textures(quads).contains(R.drawable.door));

		tap(game.mMyTitle.mSoundButton);
		controller.pause().stop().destroy();
		// The relaunch checks that the sound setting persists and that the continue flag makes the
		// button appear.
		save("iscontinuefile.txt", "1");
		launch();
		quads = frame();
		assertTrue(textures(quads).contains(R.drawable.btn_sound_off));
		assertFalse(textures(quads).contains(R.drawable.btn_sound_on));
		assertTrue(textures(quads).contains(R.drawable.btn_continue));
	}

	@Test
	public void slotDrawsReelsLeverNumbersAndDoorsOnlyWhileMoving() {
		waitForMode(ModeManager.MODE_TITLE);
		tap(game.mMyTitle.mStartButton);
		List<Drawn> quads = frame();
		// Just after start the door is the last quad, drawn above the screen.
		assertEquals("doors over everything", R.drawable.door, quads.get(quads.size() - 1).res);
		waitFor("intro", () -> game.mMyMode.getMode() == 1 && game.mMySlot.getIsLast33());
		quads = frame();
		Drawn last33 = find(quads, R.drawable.last33);
		assertEquals(game.mMySlot.mMyLast.getRedColor() ? 0.0f : 1.0f, last33.g, 0.0f);
		waitFor("lever ready", () -> game.mMySlot.getSlotState() == 2 && !game.mMyDoor.getIsRender());
		holdStill();
		quads = frame();
		assertFalse(textures(quads).contains(R.drawable.door));
		assertFalse(textures(quads).contains(R.drawable.last33));
		// 15 koma, each with the texture of its symbol, where the reel holds it
		List<Drawn> koma = quads.subList(1, 16);
		for (int r = 0; r < 3; r++) {
			ReelManager reel = game.mMySlot.mMyReel[r];
			for (int k = 0; k < 5; k++) {
				Drawn q = koma.get(r * 5 + k);
				assertEquals(ReelRulesTest.REELS[r][k], reel.getKomaIndex(k));
				assertEquals(komaRes(reel.getKomaIndex(k)), q.res);
				assertEquals(reel.getKomaY(k), q.y, 0.0f);
			}
		}
		assertEquals(R.drawable.slot_machine, quads.get(16).res);
		assertEquals(3, count(quads, R.drawable.btn_stop));
		assertEquals(game.mMySlot.mMyLever.mLever.getBlue(), find(quads, R.drawable.lever).b, 0.0f);
		// An alpha of 0.2 is what the test expects from the unlit lamp.
		assertEquals(0.2f, find(quads, R.drawable.soso_lamp).a, 0.0f);
		assertEquals(game.mMySlot.mHand.getAlpha(), find(quads, R.drawable.hand).a, 0.0f);
		// coins 100, ST 27, games 0, BIG 0, REG 0
		assertEquals(1, count(quads, R.drawable.num_1));
		assertEquals(1, count(quads, R.drawable.num_2));
		assertEquals(1, count(quads, R.drawable.num_7));
		assertEquals(5, count(quads, R.drawable.num_0));
		assertFalse(textures(quads).contains(R.drawable.dialog_bg));
		assertFalse(textures(quads).contains(R.drawable.graph_bg));
		game.resumeGameThread();
	}

	@Test
	public void naviAnnouncesTheRoleAndTheSoSoWayTurnsStRed() {
		startGame();
		MyGlobal.rand = draws(SlotJobsTest.BIG, 0);
		pullLever();
		List<Drawn> quads = frame();
		assertTrue("NANA is the BIG picture", count(quads, R.drawable.koma_0) >= 1);
		stopAll(SlotJobsTest.BEL_SYMBOL, -1, -1);
		pullLever();
		quads = frame();
		// y = 0.88 picks out the lit navi content drawn with koma_0, not a reel koma.
		Drawn bigMark = quads.stream().filter(q -> q.res == R.drawable.koma_0 && q.y == 0.88f).findFirst().orElse(null);
		assertTrue("the BIG mark is lit on the SoSo way", bigMark != null);
		// The ST digits are found by sharing mUpperST's y.
		Drawn st = quads.stream().filter(q -> q.y == game.mMySlot.mMyLast.mUpperST.getY()).findFirst().get();
		assertEquals("ST turns red after a BIG on the SoSo way", 0.0f, st.g, 0.0f);
	}

	@Test
	public void gameOverDialogGraphAndFinishDialog() {
		startGame();
		playToGameOver();
		List<Drawn> quads = frame();
		assertTrue(textures(quads).contains(R.drawable.dialog_bg));
		assertTrue(textures(quads).contains(R.drawable.new_mark));
		assertTrue(textures(quads).contains(R.drawable.btn_retry));
		assertFalse("the end button is hidden", textures(quads).contains(R.drawable.btn_fin));

		tap(game.mMySlot.mMyGraph.mShowGraphButton);
		waitFor("graph shown", () -> game.mMySlot.getSlotState() == 26);
		quads = frame();
		assertEquals(game.mMySlot.mMyGraph.getCoinArrayLength(), count(quads, R.drawable.graph_point));
		Drawn bg = find(quads, R.drawable.graph_bg);
		assertEquals(game.mMySlot.mMyGraph.mGraph.mGraphBg.getX(), bg.x, 0.0f);
		// This game-over graph draws points but no segments.
		assertEquals(0, count(quads, R.drawable.graph_line));

		tap(game.mMySlot.mMyGraph.mShowGraphButton);
		waitFor("graph out", () -> !game.mMySlot.getIsGraphShow());
		tap(game.mMySlot.mGameOverDialog.mRetryButton);
		play(SlotJobsTest.HAZURE, 99, -1, -1, -1);
		tap(game.mMySlot.mFinButton);
		quads = frame();
		assertTrue(textures(quads).contains(R.drawable.slot_machine));
		assertTrue(textures(quads).contains(R.drawable.btn_save));
		assertTrue(textures(quads).contains(R.drawable.btn_notsave));
	}

	@Test
	public void graphDrawsALineOnlyWhereCoinsRoseByAHundred() {
		startGame();
		play(SlotJobsTest.BIG, 0, 0, 0, 0);
		tap(game.mMySlot.mMyGraph.mShowGraphButton);
		waitFor("graph shown", () -> game.mMySlot.getSlotState() == 26);
		List<Drawn> quads = frame();
		assertEquals(2, count(quads, R.drawable.graph_point));
		assertEquals(1, count(quads, R.drawable.graph_line));
		Drawn line = find(quads, R.drawable.graph_line);
		// drawGraph passes the segment length as the quad width.
		assertEquals(game.mMySlot.mMyGraph.getLineHeight(1), line.w, 0.0001f);
	}

	@Test
	public void listsShowTheirSymbolsAndValues() {
		tap(game.mMyTitle.mRoleListButton);
		waitForMode(ModeManager.MODE_ROLE_LIST);
		List<Drawn> quads = frame();
		for (int i = 0; i < 7; i++) assertEquals(1, count(quads, komaRes(i)));
		assertEquals("1/38 1/38 1/256 1/256 1/11 1/8 1/8 1/13", 8, count(quads, R.drawable.num_slash));
		tap(game.mMyRoleList.mToTitleButton);
		waitForMode(ModeManager.MODE_TITLE);

		tap(game.mMyTitle.mReelArrayButton);
		waitForMode(ModeManager.MODE_REELARRAY_LIST);
		quads = frame();
		for (int r = 0; r < 3; r++) {
			// The reel-array quads run row-major: 1 + k × 3 + r.
			for (int k = 0; k < 10; k++) assertEquals(komaRes(ReelRulesTest.REELS[r][k]), quads.get(1 + k * 3 + r).res);
		}
		tap(game.mMyReelArray.mToTitleButton);
		waitForMode(ModeManager.MODE_TITLE);

		tap(game.mMyTitle.mChanceListButton);
		waitForMode(ModeManager.MODE_CHANCE_LIST);
		quads = frame();
		assertEquals(0.0f, quads.get(1).g, 0.0f);
		assertEquals(1.0f, quads.get(2).g, 0.0f);
		// Taking away the background, the two lamps and the title button leaves eight koma, so one
		// slot marked −1 drew nothing.
		assertEquals("the -1 shows nothing", 8, quads.size() - 4);
		assertEquals(R.drawable.btn_title, quads.get(quads.size() - 1).res);
	}

	private long calls(String name) {
		return glCalls.stream().filter(c -> c[0].equals(name)).count();
	}

	private static int komaRes(int symbol) {
		try {
			// Looks up the R.drawable field koma_N by reflection.
			return R.drawable.class.getField("koma_" + symbol).getInt(null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void recordShowsTheSetRecordsAndTheBestGraph() {
		controller.pause().stop().destroy();
		save("0recordfile.txt", "420,3,1,60");
		save("bestgraphfile.txt", "100,97,420,");
		launch();
		tap(game.mMyTitle.mRecordButton);
		waitForMode(ModeManager.MODE_RECORD);
		List<Drawn> quads = frame();
		assertEquals(3, count(quads, R.drawable.graph_point));
		assertEquals(1, count(quads, R.drawable.graph_line));
		// one row, the record that is set: rank 1, then 420, 3, 1 and 60
		String row = quads.stream().filter(q -> q.y == -0.4f).map(q -> Integer.toString(q.res - R.drawable.num_0))
				.collect(Collectors.joining());
		assertEquals("1420" + "3" + "1" + "60", row);
		// Slot 1's row at −0.62 is empty because that record is not set.
		assertEquals(0, quads.stream().filter(q -> q.y == -0.62f).count());
		assertEquals(R.drawable.btn_title, quads.get(quads.size() - 1).res);
	}

	@Test
	public void cardsShowFacesOfGotCardsAndTheEnlargedOne() {
		activity.WriteDataToFile("2isclearmission.txt", "1");
		game.ReadIsMissionClearFile();
		tap(game.mMyTitle.mGetCardButton);
		waitForMode(ModeManager.MODE_GETCARD);
		List<Drawn> quads = frame();
		assertEquals(11, count(quads, R.drawable.card_back));
		assertEquals(1, count(quads, R.drawable.card_2));
		assertTrue(textures(quads).contains(R.drawable.card_hint));
		assertTrue(textures(quads).contains(R.drawable.btn_title));
		tap(game.mMyGetCard.mGetCard[2]);
		waitFor("enlarged", () -> game.mMyGetCard.mSelectCard.getWidth() == 2.48f);
		quads = frame();
		// card_2 appears twice, in the grid and enlarged. The enlarged one is the last quad.
		assertEquals(2, count(quads, R.drawable.card_2));
		assertEquals(2.48f, quads.get(quads.size() - 1).w, 0.0f);
		assertFalse(textures(quads).contains(R.drawable.card_hint));
		assertFalse(textures(quads).contains(R.drawable.btn_title));
	}

	@Test
	public void pauseReleasesTexturesAndTheNextFrameLoadsThemAgain() {
		frame();
		synchronized (glCalls) {
			glCalls.clear();
		}
		controller.pause();
		java.lang.Object[] delete = glCalls.stream().filter(c -> c[0].equals("glDeleteTextures")).findFirst()
				.orElseThrow(() -> new AssertionError("no textures deleted"));
		// The title frame uses 13 distinct images when continue is hidden, so pause frees 13
		// textures.
		assertEquals(13, (int) (Integer) delete[1]);
		controller.resume();
		frame();
		assertEquals(13, calls("glGenTextures"));
		frame();
		// The cache is refilled, so the second frame uploads nothing.
		assertEquals("loaded once", 0, calls("glGenTextures"));
	}
}
