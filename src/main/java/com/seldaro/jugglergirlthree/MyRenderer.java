/*
 * Draws one frame on the GL thread from the state held by the manager thread's managers.
 * onDrawFrame clears the screen and binds a single shared unit quad. It then picks a screen drawer
 * from the current mode, and draws the door halves last. Every drawer funnels through the draw
 * overloads into the last one. That overload binds a texture loaded lazily by TextureManager,
 * tints it, then translates, rotates and scales the quad. Depth testing is off, so call order
 * alone decides what covers what. onSurfaceChanged sets the projection and reports the pixel size
 * to the thread.
 */
package com.seldaro.jugglergirlthree;

import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * GLスレッドから呼ばれる描画処理。画面の座標は横が-1から1、縦は画面の縦横比で伸ばす。
 * 各部品はマネージャーが持つObjectの中心座標・幅・高さ・色・アルファで、テクスチャ付きの四角として描く。
 */
public class MyRenderer implements GLSurfaceView.Renderer {
	//リールのコマ(0:BIG 1:REG 2:ベル 3:ピエロ 4:チェリー 5:ぶどう 6:リプレイ)
	private static final int[] KOMA = {R.drawable.koma_0, R.drawable.koma_1, R.drawable.koma_2,
			R.drawable.koma_3, R.drawable.koma_4, R.drawable.koma_5, R.drawable.koma_6};
	/**
	 * Indexed by digit value; drawText maps a character to its slot with c - '0'.
	 */
	private static final int[] NUM = {R.drawable.num_0, R.drawable.num_1, R.drawable.num_2,
			R.drawable.num_3, R.drawable.num_4, R.drawable.num_5, R.drawable.num_6,
			R.drawable.num_7, R.drawable.num_8, R.drawable.num_9};
	/**
	 * Twelve card faces indexed by card number, shared by the mission-clear overlay and the card
	 * screen.
	 */
	private static final int[] CARD = {R.drawable.card_0, R.drawable.card_1, R.drawable.card_2,
			R.drawable.card_3, R.drawable.card_4, R.drawable.card_5, R.drawable.card_6,
			R.drawable.card_7, R.drawable.card_8, R.drawable.card_9, R.drawable.card_10,
			R.drawable.card_11};
	//スロット画面の数字の位置(STはmUpperSTの位置)
	private static final float COUNTER_Y = 1.11f;
	private static final float COUNTER_WH = 0.1f;
	private static final float BIG_X = -0.35f;
	private static final float REG_X = -0.05f;
	private static final float GAME_X = 0.25f;
	private static final float COIN_X = 0.6f;
	private static final float PAYOUT_Y = 0.35f;
	private static final float PAYOUT_WH = 0.2f;
	//ミッションクリアのカード
	private static final float MISSION_CARD_Y = 0.3f;
	private static final float MISSION_CARD_WH = 0.7f;
	//グラフの点と線と軸の数字
	private static final float POINT_WH = 0.03f;
	private static final float LINE_THICK = 0.012f;
	private static final float ZIKU_WH = 0.07f;

	private MainActivity mActivity;
	private MyManageThread mManageThread;
	/**
	 * The one quad every draw scales to width × height, so Object sizes are in projection units.
	 */
	private FloatBuffer mVertexBuffer;
	private FloatBuffer mTexCoordBuffer;

	public MyRenderer(MainActivity activity, MyManageThread manageThread) {
		mActivity = activity;
		mManageThread = manageThread;
		//中心が原点の1×1の四角
		mVertexBuffer = makeBuffer(new float[] {-0.5f, -0.5f, 0.5f, -0.5f, -0.5f, 0.5f, 0.5f, 0.5f});
		// The bottom vertices take t = 1 because a bitmap is uploaded top row first; this keeps
		// the images upright.
		mTexCoordBuffer = makeBuffer(new float[] {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f});
	}

	/**
	 * GL reads vertex arrays outside the Java heap, so the buffer is direct and in native byte
	 * order, at 4 bytes per float. The position is reset after put so GL reads from the first
	 * value.
	 */
	private static FloatBuffer makeBuffer(float[] values) {
		FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		buffer.put(values);
		buffer.position(0);
		return buffer;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		MyGlobal.gl = gl;
		// With no depth test, each later quad simply paints over earlier ones.
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		//アルファブレンド
		gl.glEnable(GL10.GL_BLEND);
		// Blending gives result = source × alpha + destination × (1 − alpha), so an Object's alpha
		// fades its quad.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
		//タッチと同じ座標系: 横は-1から1、縦は高さ/幅の比で伸ばす
		float heightRev = (float) height / width;
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(-1.0f, 1.0f, -heightRev, heightRev, -1.0f, 1.0f);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		// The view sends touches in pixels, so the thread gets the surface size in pixels here.
		MyManageThread.setSurfaceInfo(width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// Set once per frame for all draws: 2 floats per vertex, tightly packed.
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, mVertexBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTexCoordBuffer);

		// A mode with no case draws only the black clear, plus the door if it is showing.
		switch (mManageThread.mMyMode.getMode()) {
		case ModeManager.MODE_TITLE:
			drawTitle(gl);
			break;
		case ModeManager.MODE_GAME:
			drawSlot(gl);
			break;
		case ModeManager.MODE_GAME_FINDIALOG:
			//ゲーム画面の上に終了確認ダイアログ
			drawSlot(gl);
			drawFinConfDialog(gl);
			break;
		case ModeManager.MODE_ROLE_LIST:
			drawRoleList(gl);
			break;
		case ModeManager.MODE_RECORD:
			drawRecord(gl);
			break;
		case ModeManager.MODE_REELARRAY_LIST:
			drawReelArray(gl);
			break;
		case ModeManager.MODE_CHANCE_LIST:
			drawChanceList(gl);
			break;
		case ModeManager.MODE_GETCARD:
			drawGetCard(gl);
			break;
		}

		//扉は全部の上に
		DoorManager door = mManageThread.mMyDoor;
		// Both halves use the same texture and sit at their own Objects' positions and sizes.
		if (door.getIsRender()) {
			draw(gl, R.drawable.door, door.mLeftDoor);
			draw(gl, R.drawable.door, door.mRightDoor);
		}
	}

	/**
	 * タイトル画面
	 */
	private void drawTitle(GL10 gl) {
		// The background is drawn first so every button lies over it.
		TitleManager title = mManageThread.mMyTitle;
		draw(gl, R.drawable.title_bg, title.mTitleBg);
		draw(gl, R.drawable.title_string, title.mTitleString);
		draw(gl, R.drawable.title_word, title.mHakusui);
		draw(gl, R.drawable.btn_start, title.mStartButton);
		// The continue button appears only while a continue is offered. The sound button picks its
		// face from getSoundOn.
		if (title.getIsContinue()) {
			draw(gl, R.drawable.btn_continue, title.mContinueButton);
		}
		draw(gl, R.drawable.btn_policy, title.mPolicyButton);
		draw(gl, R.drawable.btn_record, title.mRecordButton);
		draw(gl, R.drawable.btn_chance, title.mChanceListButton);
		draw(gl, R.drawable.btn_reelarray, title.mReelArrayButton);
		draw(gl, R.drawable.btn_rolelist, title.mRoleListButton);
		draw(gl, title.getSoundOn() ? R.drawable.btn_sound_on : R.drawable.btn_sound_off, title.mSoundButton);
		draw(gl, R.drawable.btn_appli, title.mAppliButton);
		draw(gl, R.drawable.btn_getcard, title.mGetCardButton);
		draw(gl, R.drawable.btn_fin, title.mFinButton);
	}

	/**
	 * スロット画面(リール、本体、ボタン、レバー、ランプ、ナビ、数字、ダイアログ、グラフ)
	 */
	private void drawSlot(GL10 gl) {
		SlotMachineManager slot = mManageThread.mMySlot;
		draw(gl, R.drawable.slot_bg, slot.mSlotBg);
		//リールは本体の窓から見える
		for (int i = 0; i < SlotMachineManager.REEL_COUNT; i++) {
			ReelManager reel = slot.mMyReel[i];
			for (int k = 0; k < ReelManager.KOMA_COUNT; k++) {
				// Each koma is an untinted square of side getKomaWH, textured by the symbol at
				// slot k.
				draw(gl, KOMA[reel.getKomaIndex(k)], reel.getKomaX(k), reel.getKomaY(k),
						reel.getKomaWH(), reel.getKomaWH(), 1.0f, 1.0f, 1.0f, 1.0f);
			}
		}
		// Drawn after the koma so only the window of the body shows them.
		draw(gl, R.drawable.slot_machine, slot.mSlotMachine);
		for (int i = 0; i < SlotMachineManager.REEL_COUNT; i++) {
			draw(gl, R.drawable.btn_stop, slot.mMyReel[i].mButton);
		}
		draw(gl, R.drawable.lever, slot.mMyLever.mLever);
		draw(gl, R.drawable.soso_lamp, slot.mSoSolamp);
		drawNavi(gl, slot.mMyNavi);
		if (slot.mHand.getIsTrue()) {
			draw(gl, R.drawable.hand, slot.mHand);
		}
		if (slot.mFinButton.getIsTrue()) {
			draw(gl, R.drawable.btn_fin, slot.mFinButton);
		}
		draw(gl, R.drawable.btn_graph, slot.mMyGraph.mShowGraphButton);

		//数字: ST(上のST位置で点滅、ソソランプ経由のBIGで赤)、BIG、REG、ゲーム数、コイン
		STManager st = slot.mMyST;
		LastCountManager last = slot.mMyLast;
		if (slot.getIsNotLast33()) {
			Object upper = last.mUpperST;
			// Zeroing green and blue leaves only the texture's red channel, which turns the digits
			// red.
			float gb = slot.getIsRedChange() ? 0.0f : 1.0f;
			drawNumber(gl, st.getSTCounter(), upper.getX(), upper.getY(), upper.getWidth(), 1.0f, gb, gb, upper.getAlpha());
		}
		drawNumber(gl, st.getBIGCounter(), BIG_X, COUNTER_Y, COUNTER_WH, 1.0f, 0.4f, 0.4f, 1.0f);
		drawNumber(gl, st.getREGCounter(), REG_X, COUNTER_Y, COUNTER_WH, 0.4f, 0.6f, 1.0f, 1.0f);
		drawNumber(gl, st.getAllCounter(), GAME_X, COUNTER_Y, COUNTER_WH, 1.0f, 1.0f, 1.0f, 1.0f);
		drawNumber(gl, slot.mMyCoinCount.getCoinCount(), COIN_X, COUNTER_Y, COUNTER_WH, 1.0f, 0.9f, 0.2f, 1.0f);
		//払い出し中の枚数
		if (slot.isGetCoin() || slot.isCongulatulation()) {
			drawNumber(gl, slot.mMyCoinCount.getGetCoinCount(), 0.0f, PAYOUT_Y, PAYOUT_WH, 0.3f, 1.0f, 0.3f, 1.0f);
		}
		//LAST33とラスト5
		float redGB = last.getRedColor() ? 0.0f : 1.0f;
		// Uses the same red rule as the ST count, taken here from LastCountManager.
		if (last.getIsShow33()) {
			drawColored(gl, R.drawable.last33, last.mLastNumber33, 1.0f, redGB, redGB, 1.0f);
		}
		if (last.getIsShow5()) {
			drawColored(gl, R.drawable.last5, last.mLastNumber5, 1.0f, redGB, redGB, 1.0f);
		}
		//クリアしたミッションのカード
		if (slot.getIsClearMissionShow()) {
			// A negative index leaves that card out. Cards sit at (i − 0.5) × 0.7, that is x =
			// −0.35 and x = 0.35, so two 0.7-wide cards meet at x = 0.
			int[] index = {slot.getIsClearMissionIndex0(), slot.getIsClearMissionIndex1()};
			for (int i = 0; i < index.length; i++) {
				if (index[i] >= 0) {
					draw(gl, CARD[index[i]], (i - 0.5f) * MISSION_CARD_WH, MISSION_CARD_Y,
							MISSION_CARD_WH, MISSION_CARD_WH, 1.0f, 1.0f, 1.0f, 1.0f);
				}
			}
		}
		// The dialog comes after the counters so it covers them. The graph, drawn last, covers the
		// dialog.
		if (slot.isGameOver()) {
			drawGameOverDialog(gl, slot);
		}
		if (slot.getIsGraphShow()) {
			GraphManager graph = slot.mMyGraph;
			draw(gl, R.drawable.graph_back, graph.mBackBg);
			drawGraph(gl, graph.mGraph, graph.getGraphBasePosX());
		}
	}

	/**
	 * ナビ(背景、告知する役、2枚の扉、点灯した中身と背面)
	 */
	private void drawNavi(GL10 gl, NaviManager navi) {
		draw(gl, R.drawable.navi_bg, navi.mNaviBg);
		// The role picture is drawn on the same Object, over the navi_mika image.
		draw(gl, R.drawable.navi_mika, navi.mMikaBack);
		//役0～6はリールと同じ絵、7ははずれ
		int role = navi.getNaviRoleIndex();
		draw(gl, role < KOMA.length ? KOMA[role] : R.drawable.navi_hazure, navi.mMikaBack);
		draw(gl, R.drawable.navi_upper, navi.mUpperDoor);
		draw(gl, R.drawable.navi_lower, navi.mLowerDoor);
		for (int i = 0; i < navi.mNaviBack.length; i++) {
			if (navi.mNaviBack[i].getIsTrue()) {
				draw(gl, R.drawable.navi_back, navi.mNaviBack[i]);
			}
		}
		for (int i = 0; i < navi.mNaviContent.length; i++) {
			if (navi.mNaviContent[i].getIsTrue()) {
				//0と1はBIGとREGのマーク、残りはランプ
				draw(gl, i < 2 ? KOMA[i] : R.drawable.navi_lamp, navi.mNaviContent[i]);
			}
		}
	}

	/**
	 * ゲームオーバーダイアログ
	 */
	private void drawGameOverDialog(GL10 gl, SlotMachineManager slot) {
		GameOverDialog dialog = slot.mGameOverDialog;
		STManager st = slot.mMyST;
		draw(gl, R.drawable.dialog_bg, dialog.mDialogBg);
		if (dialog.getIsNewString()) {
			draw(gl, R.drawable.new_mark, dialog.mNewString);
		}
		// This overload takes the digit size from the place's height and draws it white.
		drawNumber(gl, slot.mMyCoinCount.getCoinCount(), dialog.mCoinCount);
		drawNumber(gl, st.getRenCounter(), dialog.mRenCount);
		drawNumber(gl, st.getBIGCounter(), dialog.mBIGCount);
		drawNumber(gl, st.getREGCounter(), dialog.mREGCount);
		drawNumber(gl, st.getAllCounter(), dialog.mAllGameCount);
		draw(gl, R.drawable.btn_retry, dialog.mRetryButton);
		draw(gl, R.drawable.btn_title, dialog.mToTitleButton);
		draw(gl, R.drawable.btn_appli, dialog.mAppliButton);
	}

	/**
	 * コインのグラフ(背景、軸、1ゲーム1点、線、軸の数字)。baseXだけ横にずらす
	 */
	private void drawGraph(GL10 gl, GraphObject graph, float baseX) {
		Object bg = graph.mGraphBg;
		// Only x is shifted by baseX, so the whole graph slides sideways while its Objects stay
		// put.
		draw(gl, R.drawable.graph_bg, bg.getX() + baseX, bg.getY(), bg.getWidth(), bg.getHeight(), 1.0f, 1.0f, 1.0f, 1.0f);
		draw(gl, R.drawable.graph_tate, graph.mLineTate.getX() + baseX, graph.mLineTate.getY(),
				graph.mLineTate.getWidth(), graph.mLineTate.getHeight(), 1.0f, 1.0f, 1.0f, 1.0f);
		draw(gl, R.drawable.graph_yoko, graph.mLineYoko.getX() + baseX, graph.mLineYoko.getY(),
				graph.mLineYoko.getWidth(), graph.mLineYoko.getHeight(), 1.0f, 1.0f, 1.0f, 1.0f);
		int length = graph.getCoinArrayLength();
		for (int i = 0; i < length; i++) {
			// The segment reads point i − 1, so isDrawLine has to stay false for i = 0.
			if (graph.isDrawLine(i)) {
				//前の点から今の点への向き
				float dx = graph.getCoinArrayPosX(i) - graph.getCoinArrayPosX(i - 1);
				float dy = graph.getCoinArrayPosY(i) - graph.getCoinArrayPosY(i - 1);
				// The quad's width is the segment length and its height is LINE_THICK, rotated by
				// the segment angle. Example: dx = 0.1, dy = 0.1 gives 45°. Scaling happens before
				// rotation, so the length follows the segment direction.
				draw(gl, R.drawable.graph_line, graph.getLineX(i) + baseX, graph.getLineY(i), graph.getLineHeight(i),
						LINE_THICK, (float) Math.toDegrees(Math.atan2(dy, dx)), 1.0f, 1.0f, 1.0f, 1.0f);
			}
			// Points are drawn after their segment so they sit on top of the line ends.
			draw(gl, R.drawable.graph_point, graph.getCoinArrayPosX(i) + baseX, graph.getCoinArrayPosY(i),
					POINT_WH, POINT_WH, 1.0f, 1.0f, 1.0f, 1.0f);
		}
		//縦軸の最大と最小、横軸の最大
		float left = bg.getX() + baseX - bg.getWidth() / 2.0f - ZIKU_WH * 2.0f;
		// The float axis values are cast to int, which truncates toward zero.
		drawNumber(gl, (int) graph.getMaxTateZiku(), left, graph.getMaxMemoriY(), ZIKU_WH, 1.0f, 1.0f, 1.0f, 1.0f);
		drawNumber(gl, (int) graph.getMinTateZiku(), left, graph.getMinMemoriY(), ZIKU_WH, 1.0f, 1.0f, 1.0f, 1.0f);
		// The x-axis maximum is centred on the right edge, 1.5 digit heights below the minimum y
		// mark.
		drawNumber(gl, (int) graph.getMaxYokoZiku(), bg.getX() + baseX + bg.getWidth() / 2.0f,
				graph.getMinMemoriY() - ZIKU_WH * 1.5f, ZIKU_WH, 1.0f, 1.0f, 1.0f, 1.0f);
	}

	/**
	 * 終了確認ダイアログ(セーブボタンはフラグが立っているときだけ)
	 */
	private void drawFinConfDialog(GL10 gl) {
		FinConfDialog dialog = mManageThread.mFinConfDialog;
		draw(gl, R.drawable.dialog_bg, dialog.mDialogBg);
		draw(gl, R.drawable.btn_gameback, dialog.mGameBackButton);
		if (dialog.mSaveFinButton.getIsTrue()) {
			draw(gl, R.drawable.btn_save, dialog.mSaveFinButton);
		}
		draw(gl, R.drawable.btn_notsave, dialog.mNotSaveFinButton);
		draw(gl, R.drawable.btn_appli, dialog.mAppliButton);
	}

	/**
	 * 役リスト(絵柄、枚数、確率1/分母、チェリーは重複確率も)
	 */
	private void drawRoleList(GL10 gl) {
		RoleListManager list = mManageThread.mMyRoleList;
		draw(gl, R.drawable.list_bg, list.mRoleListBg);
		// Role i is shown with KOMA[i], so roles follow KOMA's symbol order. Columns sit at x −
		// 0.7 (picture), x − 0.35 (payout), x + 0.2 (ratio) and x + 0.75 (overlap).
		for (int i = 0; i < list.getAllRoleCount(); i++) {
			RoleObject role = list.mRoleObject[i];
			float wh = role.getWidth();
			// The digits are 40% of the symbol size.
			float numWH = wh * 0.4f;
			draw(gl, KOMA[i], role.getX() - 0.7f, role.getY(), wh, wh, 1.0f, 1.0f, 1.0f, 1.0f);
			drawNumber(gl, role.getMaisu(), role.getX() - 0.35f, role.getY(), numWH, 1.0f, 0.9f, 0.2f, 1.0f);
			drawText(gl, "1/" + role.getRatio(), role.getX() + 0.2f, role.getY(), numWH, 1.0f, 1.0f, 1.0f, 1.0f);
			// An overlap of zero or less hides the second ratio.
			if (role.getOverlap() > 0) {
				drawText(gl, "1/" + role.getOverlap(), role.getX() + 0.75f, role.getY(), numWH, 1.0f, 0.6f, 0.8f, 1.0f);
			}
		}
		draw(gl, R.drawable.btn_title, list.mToTitleButton);
	}

	/**
	 * 記録画面(設定済みの記録3件と最高記録のグラフ)
	 */
	private void drawRecord(GL10 gl) {
		RecordManager record = mManageThread.mMyRecord;
		draw(gl, R.drawable.record_bg, record.mRecordBg);
		drawGraph(gl, record.mBestGraph, 0.0f);
		for (int i = 0; i < record.getRankingCount(); i++) {
			// An unset slot is skipped but keeps its row, since y comes from i. Example: slot 1 is
			// always at −0.62. The rank shows i + 1.
			if (record.getIsSetData(i)) {
				float y = -0.4f - 0.22f * i;
				drawNumber(gl, i + 1, -0.85f, y, 0.12f, 1.0f, 0.9f, 0.2f, 1.0f);
				drawNumber(gl, record.getRecordCoin(i), -0.45f, y, 0.1f, 1.0f, 1.0f, 1.0f, 1.0f);
				drawNumber(gl, record.getRecordBIG(i), -0.05f, y, 0.1f, 1.0f, 0.4f, 0.4f, 1.0f);
				drawNumber(gl, record.getRecordREG(i), 0.2f, y, 0.1f, 0.4f, 0.6f, 1.0f, 1.0f);
				drawNumber(gl, record.getRecordGameCounter(i), 0.5f, y, 0.1f, 1.0f, 1.0f, 1.0f, 1.0f);
			}
		}
		draw(gl, R.drawable.btn_title, record.mToTitleButton);
	}

	/**
	 * リール配列(3リール×10コマ)
	 */
	private void drawReelArray(GL10 gl) {
		ReelArrayManager reelArray = mManageThread.mMyReelArray;
		draw(gl, R.drawable.list_bg, reelArray.mReelArrayBg);
		// Row k is at y = 1.1 − 0.23k, and the left, centre and right reels are at x = −0.5, 0,
		// 0.5. Example: k = 9 gives −0.97. Quads come out row by row, left to right.
		for (int k = 0; k < 10; k++) {
			int[] roles = {reelArray.getLeftReelRole(k), reelArray.getCenterReelRole(k), reelArray.getRightReelRole(k)};
			for (int r = 0; r < roles.length; r++) {
				draw(gl, KOMA[roles[r]], -0.5f + 0.5f * r, 1.1f - 0.23f * k, 0.22f, 0.22f, 1.0f, 1.0f, 1.0f, 1.0f);
			}
		}
		draw(gl, R.drawable.btn_title, reelArray.mToTitleButton);
	}

	/**
	 * チャンス目リスト(赤と白のそーそー、チャンス目ごとの3つの絵柄。-1は出さない)
	 */
	private void drawChanceList(GL10 gl) {
		ChanceListManager chance = mManageThread.mMyChanceList;
		draw(gl, R.drawable.chance_bg, chance.mChanceBg);
		// One lamp texture is tinted twice: red by zeroing green and blue, and white by leaving it
		// as it is.
		drawColored(gl, R.drawable.soso_lamp, chance.mSoSoRed, 1.0f, 0.0f, 0.0f, 1.0f);
		drawColored(gl, R.drawable.soso_lamp, chance.mSoSoWhite, 1.0f, 1.0f, 1.0f, 1.0f);
		for (int i = 0; i < chance.getCHANCEMECOUNT(); i++) {
			ThreeNumObject me = chance.mChanceMe[i];
			int[] numbers = {me.getNumber0(), me.getNumber1(), me.getNumber2()};
			// The entry width is split into three squares centred at x − wh, x and x + wh. A
			// negative number leaves its square empty.
			float wh = me.getWidth() / 3.0f;
			for (int n = 0; n < numbers.length; n++) {
				if (numbers[n] >= 0) {
					draw(gl, KOMA[numbers[n]], me.getX() + (n - 1) * wh, me.getY(), wh, wh, 1.0f, 1.0f, 1.0f, 1.0f);
				}
			}
		}
		draw(gl, R.drawable.btn_title, chance.mToTitleButton);
	}

	/**
	 * カード画面(入手済みは表、未入手は裏。ヒント、拡大カード、タイトルボタン)
	 */
	private void drawGetCard(GL10 gl) {
		GetCardManager getCard = mManageThread.mMyGetCard;
		draw(gl, R.drawable.card_bg, getCard.mGetCardBg);
		for (int i = 0; i < getCard.getAllGetCard(); i++) {
			// Card i shows CARD[i] once got and card_back otherwise.
			draw(gl, getCard.mGetCard[i].getIsTrue() ? CARD[i] : R.drawable.card_back, getCard.mGetCard[i]);
		}
		if (getCard.mKakudaiString.getIsTrue()) {
			draw(gl, R.drawable.card_hint, getCard.mKakudaiString);
		}
		if (getCard.mSelectCard.getIsTrue()) {
			int index = getCard.getSelectIndex();
			// A negative selection shows the card back instead of a face.
			draw(gl, index >= 0 ? CARD[index] : R.drawable.card_back, getCard.mSelectCard);
		}
		if (getCard.getIsToTitleShow()) {
			draw(gl, R.drawable.btn_title, getCard.mToTitleButton);
		}
	}

	/**
	 * 数字(マイナスと/も)をxを中心に並べて描く
	 */
	private void drawText(GL10 gl, String text, float x, float y, float wh, float red, float green, float blue, float alpha) {
		// Centres the run of glyphs on x. Example: "420" with wh 0.1 at x = 0 puts the glyphs at
		// −0.1, 0 and 0.1.
		float left = x - wh * (text.length() - 1) / 2.0f;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// The text may hold only digits, '-' and '/'; c − '0' maps '0'..'9' to NUM 0..9.
			int resId = c == '-' ? R.drawable.num_minus : c == '/' ? R.drawable.num_slash : NUM[c - '0'];
			draw(gl, resId, left + wh * i, y, wh, wh, red, green, blue, alpha);
		}
	}

	private void drawNumber(GL10 gl, int value, float x, float y, float wh, float red, float green, float blue, float alpha) {
		// Integer.toString puts a leading '-' on negatives, which is drawn with num_minus.
		drawText(gl, Integer.toString(value), x, y, wh, red, green, blue, alpha);
	}

	private void drawNumber(GL10 gl, int value, Object place) {
		// Ignores the place's own colour and alpha and always draws opaque white.
		drawNumber(gl, value, place.getX(), place.getY(), place.getHeight(), 1.0f, 1.0f, 1.0f, 1.0f);
	}

	private void draw(GL10 gl, int resId, Object object) {
		// Uses the Object's own colour and alpha.
		draw(gl, resId, object.getX(), object.getY(), object.getWidth(), object.getHeight(),
				object.getRed(), object.getGreen(), object.getBlue(), object.getAlpha());
	}

	private void drawColored(GL10 gl, int resId, Object object, float red, float green, float blue, float alpha) {
		// The given colour replaces the Object's colour; the Object still supplies position and
		// size.
		draw(gl, resId, object.getX(), object.getY(), object.getWidth(), object.getHeight(), red, green, blue, alpha);
	}

	private void draw(GL10 gl, int resId, float x, float y, float width, float height,
			float red, float green, float blue, float alpha) {
		// Unrotated.
		draw(gl, resId, x, y, width, height, 0.0f, red, green, blue, alpha);
	}

	/**
	 * 中心(x, y)で角度degreeだけ回した四角
	 */
	private void draw(GL10 gl, int resId, float x, float y, float width, float height, float degree,
			float red, float green, float blue, float alpha) {
		// The first draw of an image decodes and uploads it on this GL thread. Later draws reuse
		// the cached texture name.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, TextureManager.loadTexture(gl, mActivity.getResources(), resId));
		// Under GL's default texture mode this colour multiplies the texture's colour and alpha.
		gl.glColor4f(red, green, blue, alpha);
		// Push and pop keep the modelview at identity between draws, so transforms never build up.
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0.0f);
		gl.glRotatef(degree, 0.0f, 0.0f, 1.0f);
		// These apply to the vertices in reverse order: scale the unit quad, rotate it about its
		// centre, then move it to (x, y).
		gl.glScalef(width, height, 1.0f);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glPopMatrix();
	}
}
