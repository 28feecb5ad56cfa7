package uk.co.galtalor.cipher;

import android.graphics.Color;

/**
 * Alpha multipliers for shading groups drawn over a background colour of a given luminance.
 */
public class ColorBlend {

	/**
	 * 0 for black, 1 for white.
	 */
	public static float luminance(int c) {
		return (0.299f * Color.red(c) + 0.587f * Color.green(c) + 0.114f * Color.blue(c)) / 255f;
	}

	/**
	 * Dark shading fades over dark backgrounds: half strength on black, full on white.
	 */
	public static float darkBlendFactor(float luminance) {
		return 0.5f + 0.5f * luminance;
	}

	/**
	 * Light shading fades over light backgrounds: full strength on black, half on white.
	 */
	public static float lightBlendFactor(float luminance) {
		return 1f - 0.5f * luminance;
	}
}
