/*
 * Drives a row of SevenSegmentDigit children placed at given positions. The static helpers do the
 * setup: createSegmentDigits builds the seven segment sprites, layoutPositions computes slot
 * positions from a cell, and drawDigits optionally paints every segment at every slot into a
 * render target before caching each segment. setValue turns an int into right-aligned codes for
 * the children: 0 to 9 for digits, 10 for minus and 11 for blank.
 */
package uk.co.galtalor.cipher;

public class DigitDisplay extends Container {

	/**
	 * Overwritten by the constructor with the number of position rows.
	 */
	private int digitCount = 5;
	/**
	 * Sentinel, so the first setValue with any other value redraws.
	 */
	private int lastValue = Integer.MAX_VALUE;
	private boolean negative = false;
	private int index = 0;
	
	public DigitDisplay (Sprite[] segmentSprites, float[ ][ ] digitPositions) {
		// Each row of digitPositions is an {x, y} pair that becomes one digit's translation.
		digitCount = digitPositions.length;
		for (int i = 0; i < digitCount; i++) {
			addChild(new SevenSegmentDigit(segmentSprites, digitPositions[i][0], digitPositions[i][1]));
		}
	}
	
	// Draw the 7-segment images at every digit position into the render target, if one is given
	public static void drawDigits( Sprite[ ] segmentSprites, float[ ][ ] digitPositions, int alpha, RenderTarget rt ) {
		// With a null target, drawing is skipped, but the paint reset and caching below still run.
		if (rt != null) {
			// One paint carrying the given alpha is shared by all segments while drawing.
			CellPaint p = new CellPaint();
			p.setAlpha( alpha );
			for (float[] position : digitPositions) {
				// Only the first seven entries of segmentSprites are used, so the array needs at
				// least seven.
				for (int i = 0; i < 7; ++i) { 
					segmentSprites[i].rasterize();
					segmentSprites[i].paint		= p;
					segmentSprites[i].translateX = position[0];
					segmentSprites[i].translateY = position[1];
					rt.drawInto( segmentSprites[i], false );
				}
			}
		}
		// Reset paints and cache each segment image separately for later use
		for (int i = 0; i < 7; ++i) {
			// Each segment is put back on the default paint before caching, so the cached image
			// does not keep the alpha paint.
			segmentSprites[i].paint	= Sprite.defaultPaint;
			segmentSprites[i].cache( false );
		}
	}
	
	public static float[][] layoutPositions( int cellId, int digitCount ) {
		AppContext cell = new AppContext( cellId );
		float[][] positions = new float[digitCount][2];
		// Slots share one y and step right by one clip width, all scaled by assetScale. Example:
		// clipX 10, offsetX 2, clipWidth 8 and assetScale 2 give x = 24, 40, 56.
		float 
			startX = (cell.clipX + cell.offsetX) * assetScale,
			startY = (cell.clipY + cell.offsetY) * assetScale,
			xIncrement = cell.clipWidth * assetScale;
		for (int i = 0; i < digitCount; ++i) {
			positions[i][0] = startX + (xIncrement * i);
			positions[i][1] = startY;
		}
		return positions;
	}
	
	public static Sprite[] createSegmentDigits( int[] segmentAssetIds ) {
		Sprite[] segmentSprites = new Sprite[7];
		for (int i = 0; i < 7; i++) {
			segmentSprites[i] = new Sprite( segmentAssetIds[i] ).setScale( 1.0f );
		}
		return segmentSprites;
	}
	
	/**
	 * Example with 5 slots and −42: slot 4 shows 2, slot 3 shows 4, slot 2 shows minus, and slots
	 * 1 and 0 are blank. If the digits reach slot 0 of a negative value, slot 0 shows minus
	 * instead of its digit, so −123 in 3 slots shows minus, 2, 3.
	 */
	public void setValue( int value ) {
		if (value != lastValue) {
			lastValue = value;
			// Integer.MIN_VALUE stays negative after the sign flip, so it skips both digit
			// branches and shows only a minus in the rightmost slot.
			negative = value < 0;
			if (negative) { value *= -1; }
			index = digitCount - 1;
			if (value == 0) {
				((SevenSegmentDigit)children.get(index)).setDigit( 0 );
				index--;
			}
			else {
				while (value > 0 && index >= 0) {
					if (index == 0 && negative) {
						((SevenSegmentDigit)children.get(index)).setDigit( 10 );
					}
					else {
						((SevenSegmentDigit)children.get(index)).setDigit( value % 10 );
					}
					value = value / 10;
					index--;
				}
			}
			// The minus goes directly left of the highest digit, provided a slot remains.
			if (index >= 0 && negative) {
				((SevenSegmentDigit)children.get(index)).setDigit( 10 );
				index--;
			}
			// Remaining leading slots get code 11, the all-off row.
			while (index >= 0) {
				((SevenSegmentDigit)children.get(index)).setDigit( 11 );
				index--;
			}
		}
	}
	
	public void setAllInverted() {
		// Only sets the flag. Segments keep their current state until the next setDigit call, and
		// setValue makes that call only when the value changes.
		for (int i = 0, length = children.size(); i < length; ++i) {	
			 ((SevenSegmentDigit)children.get(i)).inverted = true;
		}
	}
}
