package com.seldaro.jugglergirlthree;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * GLスレッドから呼ばれる描画処理。画面の座標は横が-1から1、縦は画面の縦横比で伸ばす。
 */
public class MyRenderer implements GLSurfaceView.Renderer {
	private MainActivity mActivity;
	private MyManageThread mManageThread;

	public MyRenderer(MainActivity activity, MyManageThread manageThread) {
		mActivity = activity;
		mManageThread = manageThread;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		MyGlobal.gl = gl;
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		//アルファブレンド
		gl.glEnable(GL10.GL_BLEND);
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
		MyManageThread.setSurfaceInfo(width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
	}
}
