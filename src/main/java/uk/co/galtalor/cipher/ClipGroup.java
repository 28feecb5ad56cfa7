/*
 * Container that confines both drawing and hit testing to its own rectangle, given by
 * translateX/translateY plus width and height. hitTest only consults the children for points
 * inside that half-open rectangle. draw turns on the GL scissor test around the children's drawing
 * and turns it off again afterwards.
 */
package uk.co.galtalor.cipher;

import android.graphics.Canvas;
import android.opengl.GLES20;

public class ClipGroup extends Container {

  public ClipGroup(float x, float y, float w, float h) {
    translateX = x;
    translateY = y;
    width = w;
    height = h;
  }

  @Override
  public Sprite hitTest(float x, float y) {
    if(translateX <= x && x < translateX + width && translateY <= y && y < translateY + height) {
      return super.hitTest(x, y);
    }
    return null;
  }

  @Override
  public void draw(Canvas canvas) {
    if(visible) {
      GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
      // GL scissor coordinates start at the bottom-left, so y is flipped: screenHeight 800,
      // translateY 100 and height 200 give a scissor y of 500.
      GLES20.glScissor((int) translateX, (int) (Sprite.screenHeight - translateY - height),
          (int) width, (int) height);
      super.draw(canvas);
      GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
    }
  }

}
