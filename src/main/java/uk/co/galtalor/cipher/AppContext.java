package uk.co.galtalor.cipher;

import android.content.Context;
import android.graphics.Picture;

/**
 * The app's context, and a vector source recorded by SvgRenderer from a raw resource or a string.
 */
public class AppContext {

	public static Context context;

	public Picture picture = null;
	public float clipX = 0;
	public float clipY = 0;
	public float clipWidth = 0;
	public float clipHeight = 0;
	public float offsetX = 0;
	public float offsetY = 0;

	public AppContext(int id) {
		SvgRenderer.renderResource(this, id);
	}

	public AppContext(String svg) {
		SvgRenderer.render(this, svg);
	}
}
