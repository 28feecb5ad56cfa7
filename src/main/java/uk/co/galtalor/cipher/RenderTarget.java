/*
 * Sprite that owns an offscreen ARGB_8888 bitmap and a Canvas over it. allocate creates both,
 * drawInto paints a sprite onto the canvas and by default resets it, and tile repeats one sprite
 * across the whole area. cache with dereference also drops the canvas, so nothing can be drawn
 * after it.
 */
package uk.co.galtalor.cipher;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Renders sprites into an offscreen bitmap
 */
public class RenderTarget extends Sprite {

  public Canvas canvas;
  
  public RenderTarget() {
    super();
  }

  public RenderTarget(float width, float height) {
    super();
    allocate(width, height);
  }
  
  @Override
  public Sprite cache(boolean dereference) {
    super.cache(dereference);
    if(dereference) {
      this.canvas = null;
    }
    return this;
  }
  
  public void drawInto(Sprite s) {
    drawInto(s, true);
  }

  public void drawInto(Sprite s, boolean reset) {
    s.draw(canvas);
    if(reset) {
      s.reset();
    }
  }

  public void allocate(float width, float height) {
    if(bitmap != null) {
      // Recycles any previous bitmap before replacing it, so a canvas created over the old bitmap
      // must not be used again.
      bitmap.recycle();
    }
    this.width = width;
    this.height = height;
    // Fractional sizes round up: 10.2 by 5 gives an 11 by 5 bitmap.
    bitmap = Bitmap.createBitmap((int) Math.ceil(this.width),
        (int) Math.ceil(this.height), Bitmap.Config.ARGB_8888);
    canvas = new Canvas(bitmap);
    if(GameRenderer.showBounds) {
      canvas.drawColor(Colors.clearColour);
    }
  }

  public void tile(Sprite tile) {
    float tileWidth = tile.width * tile.scaleX;
    float tileHeight = tile.height * tile.scaleY;
    // Rounds each scaled tile dimension up to whole pixels so neighbouring tiles meet: width 10 at
    // scale 1.25 becomes 13 px, a scale of 1.3.
    tile.scaleX = (float) Math.ceil(tileWidth) / tile.width;
    tile.scaleY = (float) Math.ceil(tileHeight) / tile.height;
    // Fills row by row from the tile's current position; each later row starts at x 0.
    while(tile.translateY < height) {
      tile.draw(canvas);
      tile.translateX += tile.width * tile.scaleX;
      if(tile.translateX >= width) {
        tile.translateX = 0;
        tile.translateY += tile.height * tile.scaleY;
      }
    }
    tile.reset();
  }

}
