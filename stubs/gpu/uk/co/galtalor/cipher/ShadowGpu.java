/*
 * Stand-in for the device's GPU: a Robolectric shadow of GLES20 that answers the limits a real
 * GLES 2 device reports. Everything else stays Robolectric's no-op GL.
 */
package uk.co.galtalor.cipher;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@Implements(GLES20.class)
public class ShadowGpu extends ShadowGLES20 {

	/**
	 * The largest texture side the device takes.
	 */
	public static int maxTextureSize = 4096;

	@Implementation
	protected static void glGetIntegerv(int pname, int[] params, int offset) {
		if (pname == GLES20.GL_MAX_TEXTURE_SIZE) {
			params[offset] = maxTextureSize;
		} else if (pname == GLES20.GL_SHADER_COMPILER) {
			params[offset] = GLES20.GL_TRUE;
		}
	}
}
