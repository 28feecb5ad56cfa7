package uk.co.galtalor.cipher;

import android.graphics.Paint;

/**
 * An antialiased paint in the app font whose text size, stroke width and shadow are given in
 * cells (Sprite.scaleFactor pixels each).
 */
public class CellPaint extends Paint {

	public float padLeft = 0;
	public float padRight = 0;
	public float padTop = 0;
	public float padBottom = 0;

	public CellPaint() {
		prepare(this);
		setTypeface(WrappedText.typeface);
		setColor(0xFFFFFFFF);
		setTextSize(0.5f);
	}

	public static Paint prepare(Paint paint) {
		paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
		return paint;
	}

	@Override
	public void setTextSize(float cells) {
		super.setTextSize(cells * Sprite.scaleFactor);
	}

	@Override
	public void setStrokeWidth(float cells) {
		super.setStrokeWidth(cells * Sprite.scaleFactor);
	}

	@Override
	public void setShadowLayer(float radius, float dx, float dy, int shadowColor) {
		super.setShadowLayer(radius * Sprite.scaleFactor, dx * Sprite.scaleFactor, dy * Sprite.scaleFactor, shadowColor);
	}

	/**
	 * In art units, which assetScale turns into pixels.
	 */
	public void setScaledTextSize(float size) {
		super.setTextSize(size * Sprite.assetScale);
	}
}
