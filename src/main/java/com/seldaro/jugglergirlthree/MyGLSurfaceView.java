/*
 * Forwards each touch press, move and release to the game thread in view pixel coordinates. Every
 * touch event is consumed, so the view keeps receiving the rest of a gesture after its press.
 */
package com.seldaro.jugglergirlthree;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

/**
 * GL描画用のビュー。タッチの押下・移動・離しを画面のピクセル座標のままゲームスレッドへ渡す。
 */
public class MyGLSurfaceView extends GLSurfaceView {
	private MyManageThread mManageThread;

	public MyGLSurfaceView(Context context, MyManageThread manageThread) {
		super(context);
		mManageThread = manageThread;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mManageThread.touchdown(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			mManageThread.touchmove(x, y);
			break;
		case MotionEvent.ACTION_UP:
			mManageThread.touchup(x, y);
			break;
		}
		// Returning true claims the gesture, so Android keeps sending MOVE and UP after DOWN.
		// Other actions, such as cancel, reach no branch but are still consumed.
		return true;
	}
}
