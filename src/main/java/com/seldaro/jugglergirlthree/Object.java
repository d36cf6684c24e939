/*
 * A mutable holder of centre, size, colour and alpha. Managers change it and the renderer reads it
 * each frame. The constructors chain into the five-argument one, so every instance starts with
 * red, green and blue at 1.
 */
package com.seldaro.jugglergirlthree;

/**
 * 描画する部品ひとつ。中心座標、幅と高さ、色(赤緑青)とアルファを持つ。白の不透明で始まる。
 * このパッケージの中では java.lang.Object の代わりにこの名前で使う。
 */
public class Object {
	private float mX;
	private float mY;
	private float mWidth;
	private float mHeight;
	private float mAlpha;
	private float mRed;
	private float mGreen;
	private float mBlue;

	//正方形
	public Object(float x, float y, float wh) {
		this(x, y, wh, wh);
	}

	public Object(float x, float y, float width, float height) {
		// Opaque unless an alpha is given.
		this(x, y, width, height, 1.0f);
	}

	public Object(float x, float y, float width, float height, float alpha) {
		mX = x;
		mY = y;
		mWidth = width;
		mHeight = height;
		mAlpha = alpha;
		mRed = 1.0f;
		mGreen = 1.0f;
		mBlue = 1.0f;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setX(float x) {
		mX = x;
	}

	public void setY(float y) {
		mY = y;
	}

	public void addX(float x) {
		mX += x;
	}

	public void addY(float y) {
		mY += y;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	//幅と高さを同じ値にする
	public void setWH(float wh) {
		mWidth = wh;
		mHeight = wh;
	}

	/**
	 * Both sides grow by the same amount, so a non-square keeps its difference. Example: 0.2 × 0.4
	 * plus 0.1 gives 0.3 × 0.5.
	 */
	public void addWH(float wh) {
		mWidth += wh;
		mHeight += wh;
	}

	public float getAlpha() {
		return mAlpha;
	}

	public void setAlpha(float alpha) {
		mAlpha = alpha;
	}

	/**
	 * No clamping is done here; the renderer passes the value as it stands to glColor4f.
	 */
	public void addAlpha(float alpha) {
		mAlpha += alpha;
	}

	public float getRed() {
		return mRed;
	}

	public float getGreen() {
		return mGreen;
	}

	public float getBlue() {
		return mBlue;
	}

	public void setRed(float red) {
		mRed = red;
	}

	public void setGreen(float green) {
		mGreen = green;
	}

	public void setBlue(float blue) {
		mBlue = blue;
	}
}
