/*
 * Holds a GraphObject and slides it by moving mGraphBasePosX between GRAPH_DEF_POSX (2.0) and 0,
 * one 0.1 step per updateGraphIn or updateGraphOut call. Coin values enter through
 * addAllCoinArray, and most other methods hand straight through to mGraph for drawing. mPreState
 * is only stored for the caller and goes back to 0 on reset.
 */
package com.seldaro.jugglergirlthree;

public class GraphManager {
	private static final float GRAPH_POSX = 0f;
	private static final float GRAPH_POSY = 0.1f;
	private static final float GRAPH_WIDTH = 1.6f;
	private static final float GRAPH_HEIGHT = 1.0f;
	private static final float DEF_MAX_TATE_ZIKU = 200.0f;
	private static final float DEF_MIN_TATE_ZIKU = 0.0f;
	private static final float DEF_MAX_YOKO_ZIKU = 33.0f;
	private static final float GRAPH_DEF_POSX = 2.0f;
	public Object mShowGraphButton;
	public GraphObject mGraph;
	public Object mBackBg;
	private float mGraphBasePosX;
	private int mPreState;

	public GraphManager(float gamenHeightRev, int defCoin) {
		mGraph = new GraphObject(GRAPH_POSX, GRAPH_POSY, GRAPH_WIDTH, GRAPH_HEIGHT,
				DEF_MAX_TATE_ZIKU, DEF_MIN_TATE_ZIKU, DEF_MAX_YOKO_ZIKU, defCoin);
		mBackBg = new Object(0.0f, 0.0f, 2.0f, gamenHeightRev);
		mShowGraphButton = new Object(0.83f, 0.89f, 0.3f, 0.3f);
		mPreState = 0;
		mGraphBasePosX = GRAPH_DEF_POSX;
	}

	// グラフを表示位置へ移動するアニメーション（左へ移動）
	// 戻値：true = アニメーション完了, false = 移動中
	public boolean updateGraphIn() {
		boolean isComplete = false;
		// Reaching 0 from 2.0 takes about 20 calls. The value is clamped to exactly 0 once it
		// reaches or passes 0, so float steps cannot overshoot.
		mGraphBasePosX -= 0.1f;
		if (mGraphBasePosX <= 0.0f) {
			mGraphBasePosX = 0.f;
			isComplete = true;
		}
		return isComplete;
	}

	// グラフを画面外へ移動するアニメーション（右へ移動）
	// 戻値：true = アニメーション完了, false = 移動中
	public boolean updateGraphOut() {
		boolean isComplete = false;
		mGraphBasePosX += 0.1f;
		// This mirrors updateGraphIn and is clamped at GRAPH_DEF_POSX.
		if (mGraphBasePosX >= GRAPH_DEF_POSX) {
			mGraphBasePosX = GRAPH_DEF_POSX;
			isComplete = true;
		}
		return isComplete;
	}

	// コイン数を追加
	public void addAllCoinArray(int thisCoin) {
		// Each added value is followed by setMinCoin and then setMaxCoin on the graph.
		mGraph.addCoin(thisCoin);
		mGraph.setMinCoin();
		mGraph.setMaxCoin();
	}

	//　グラフの軸の長さを計算
	public void calcAxisLength(int allGameCount) {
		mGraph.calcAxisLength(allGameCount);
	}

	//　最大コイン取得
	public int getMaxCoin() {
		return mGraph.getMaxCoin();
	}

	//　最小コイン取得
	public int getMinCoin() {
		return mGraph.getMinCoin();
	}

	//　グラフのオブジェクト数取得
	public int getCoinArrayLength() {
		return mGraph.getCoinArrayLength();
	}

	//　グラフのベースX座標を取得
	public float getGraphBasePosX() {
		return mGraphBasePosX;
	}

	//　指定インデックスのコイン取得
	public int getAllCoin(int i) {
		return mGraph.getAllCoin(i);
	}
	/**
	 * These accessors pass their index or call straight to mGraph and add no checks of their own.
	 */
	public float getCoinArrayPosX(int iCoin) {
		return mGraph.getCoinArrayPosX(iCoin);
	}
	public float getCoinArrayPosY(int iCoin) {
		return mGraph.getCoinArrayPosY(iCoin);
	}
	public float getMaxMemoriY() {
		return mGraph.getMaxMemoriY();
	}
	public float getMinMemoriY() {
		return mGraph.getMinMemoriY();
	}
	public float getMaxTateZiku() {
		return mGraph.getMaxTateZiku();
	}
	public float getMinTateZiku() {
		return mGraph.getMinTateZiku();
	}
	public float getMaxYokoZiku() {
		return mGraph.getMaxYokoZiku();
	}
	public int getPreState() {
		return mPreState;
	}
	public boolean isDrawLine(int i) {
		return mGraph.isDrawLine(i);
	}
	public float getLineX(int i) {
		return mGraph.getLineX(i);
	}
	public float getLineY(int i) {
		return mGraph.getLineY(i);
	}
	public float getLineHeight(int i) {
		return mGraph.getLineHeight(i);
	}

	// グラフ表示ボタンが押されたかテスト
	// 引数：glX = X座標, glY = Y座標
	//   戻値：true = 押した, false = 押してない
	public boolean judgeTouchShowGraphButton(float glX, float glY) {
		boolean isTouch = false;
		// The hit test is an inclusive rectangle centered on the button, reaching half its width
		// and height on each side.
		if (glX >= (mShowGraphButton.getX() - mShowGraphButton.getWidth() / 2.0f)
				&& glX <= (mShowGraphButton.getX() + mShowGraphButton.getWidth() / 2.0f)
				&& glY >= (mShowGraphButton.getY() - mShowGraphButton.getHeight() / 2.0f)
				&& glY <= (mShowGraphButton.getY() + mShowGraphButton.getHeight() / 2.0f))
			isTouch = true;
		return isTouch;
	}

	// 全て初期化
	public void resetGraphInfo(int allGameCount) {
		// Clears the graph data using allGameCount and also moves the graph back to
		// GRAPH_DEF_POSX, unlike moveOutGraph, which only moves it.
		mGraph.resetGraphInfo(allGameCount);
		mGraphBasePosX = GRAPH_DEF_POSX;
		mPreState = 0;
	}

	//　前の状態を設定
	public void setPreState(int iState) {
		mPreState = iState;
	}

	//　グラフを表示させない
	public void moveOutGraph() {
		// Jumps straight to GRAPH_DEF_POSX with no animation, keeping the graph data and
		// mPreState.
		mGraphBasePosX = GRAPH_DEF_POSX;
	}

}
