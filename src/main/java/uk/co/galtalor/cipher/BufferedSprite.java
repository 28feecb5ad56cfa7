/*
 * Sprite that also deletes its GL buffer on dispose, unless bufferId still holds the -1 unset
 * marker.
 */
package uk.co.galtalor.cipher;

import android.opengl.GLES20;

public class BufferedSprite extends Sprite
{
    public int bufferId = -1;

    @Override
    public void dispose()
    {
        super.dispose();
        if (bufferId != -1)
        {
            GLES20.glDeleteBuffers(1, new int[]{bufferId}, 0);
        }
    }
}
