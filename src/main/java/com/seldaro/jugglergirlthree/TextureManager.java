/*
 * A static map from drawable resource ID to GL texture name. loadTexture returns the cached name
 * or decodes and uploads the image once. deleteAll frees every name and empties the map, so the
 * next loadTexture uploads again. Both methods are synchronized on the class, so the map is
 * touched by one thread at a time.
 */
package com.seldaro.jugglergirlthree;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * drawableをGLのテクスチャに一度だけ読み込み、リソースIDごとに覚えておく。
 * deleteAllで全部消して忘れるので、再開後は読み込み直しになる。
 */
public class TextureManager {
	private static final Map<Integer, Integer> mTextures = new HashMap<Integer, Integer>();

	public static synchronized int loadTexture(GL10 gl, Resources res, int resId) {
		Integer texId = mTextures.get(resId);
		if (texId != null) {
			return texId;
		}
		//拡大縮小せずにそのまま読み込む
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Turning off scaling keeps the bitmap at its stored pixel size, whatever the screen
		// density.
		options.inScaled = false;
		Bitmap bitmap = BitmapFactory.decodeResource(res, resId, options);
		int[] ids = new int[1];
		gl.glGenTextures(1, ids, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, ids[0]);
		// Linear filtering for both shrinking and enlarging.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		// GL now holds its own copy, so the bitmap's memory can be released.
		bitmap.recycle();
		mTextures.put(resId, ids[0]);
		return ids[0];
	}

	public static synchronized void deleteAll(GL10 gl) {
		if (mTextures.isEmpty()) {
			return;
		}
		// The names are gathered so that one glDeleteTextures call frees them all.
		int[] ids = new int[mTextures.size()];
		int i = 0;
		for (Integer texId : mTextures.values()) {
			ids[i++] = texId;
		}
		gl.glDeleteTextures(ids.length, ids, 0);
		// Without the clear, later loads would return names that no longer exist.
		mTextures.clear();
	}
}
