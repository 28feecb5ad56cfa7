/*
 * Toggle sprite whose hit test accepts a point only where the attached bitmap's pixel value is not
 * 0. The point is first mapped into local coordinates, the same way ToggleSprite does it. reset
 * recycles that bitmap before the base reset.
 */
package uk.co.galtalor.cipher;

import android.graphics.Bitmap;

// hit map sprite


public class HitMapSprite extends ToggleSprite { 

	public Bitmap hitMap = null; 
	
	public HitMapSprite() { }
	
	public HitMapSprite(Texture up, Texture down, Bitmap hitMap) {
		super();
		setTextures(up, down);
		this.hitMap = hitMap;
	}
	
	@Override
	public Sprite hitTest(float x, float y) {
		mapBuffer[0] = x / totalScaleX;
		mapBuffer[1] = y / totalScaleY;
		matrix.mapPoints(mapBuffer);
		mapBuffer[0] /= totalScaleX;
		mapBuffer[1] /= totalScaleY;
		// getPixel throws IllegalArgumentException for coordinates outside the bitmap, for example
		// x equal to width, which the inclusive check lets through. Such a point counts as a miss.
		try {
			if (hitMap != null) {
				if (mapBuffer[0] >= 0 && mapBuffer[1] >= 0 && mapBuffer[1] <= height && mapBuffer[0] <= width) {
					if (!Integer.valueOf(hitMap.getPixel((int)Math.floor(mapBuffer[0]), (int)Math.floor(mapBuffer[1]))).equals(0)) {
						return this;
					}
				}
			}
		} catch(IllegalArgumentException e) { }
		return null;
	}
	
	@Override
	public void reset() {
		if (hitMap != null && !hitMap.isRecycled()) { 
			hitMap.recycle();
			hitMap = null;
		} else {
			hitMap = null;
		}
		super.reset();
	}	
	
}
