package uk.co.galtalor.cipher;

import android.content.Context;

public class SvgPreprocessor {

	/**
	 * Art opens each element with '<'; SvgRenderer.render splits elements on ';'.
	 */
	public static String process(Context context, String svg) {
		return svg.replace('<', ';');
	}
}
