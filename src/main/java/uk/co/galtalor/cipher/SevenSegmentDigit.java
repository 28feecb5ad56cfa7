/*
 * Shows one seven-segment character as seven child sprites that share the source segments'
 * textures and pivots. setDigit picks a row of SEGMENT_TABLE: digits 0 to 9, minus, blank, or one
 * lit segment. It sets each segment's visibility from that row, flipped when inverted is set.
 */
package uk.co.galtalor.cipher;

import java.util.ArrayList;

public class SevenSegmentDigit extends Container {
	
	// Active segments for digits 0 to 9, the minus sign, blank, then each single segment
	private static final boolean[][] SEGMENT_TABLE = new boolean[][] { 
		// 0
		{ true, true, true, false, true, true, true },
		// 1
		{ false, false, true, false, false, false, true },
		// 2
		{ false, true, true, true, true, true, false },
		// 3
		{ false, true, true, true, false, true, true },
		// 4
		{ true, false, true, true, false, false, true },
		// 5
		{ true, true, false, true, false, true, true },
		// 6
		{ true, true, false, true, true, true, true },
		// 7
		{ false, true, true, false, false, false, true },
		// 8
		{ true, true, true, true, true, true, true },
		// 9
		{ true, true, true, true, false, false, true },
		// Negative
		{ false, false, false, true, false, false, false },
		// Empty
		{ false, false, false, false, false, false, false },
		// Single segments
		{ true, false, false, false, false, false, false },
		{ false, true, false, false, false, false, false },
		{ false, false, true, false, false, false, false },
		{ false, false, false, true, false, false, false },
		{ false, false, false, false, true, false, false },
		{ false, false, false, false, false, true, false },
		{ false, false, false, false, false, false, true },
	};
	
	/**
	 * Raw list of the same seven sprites added as children, indexed in the order of
	 * segmentSprites.
	 */
	private ArrayList segments = new ArrayList();
	private int value = 0;
	/**
	 * Read on every setDigit call, so changing it affects only later calls.
	 */
	public boolean inverted = false;
	
	public SevenSegmentDigit(Sprite[] segmentSprites, float x, float y) {
		translateX = x; 
		translateY = y; 
		for (int i = 0; i < 7; i++) {
			// Each copy uses the source sprite's glTexture, so the sources must already be cached,
			// as drawDigits does.
			Sprite s = new Sprite(segmentSprites[i].glTexture);
			s.pivotX = segmentSprites[i].pivotX;
			s.pivotY = segmentSprites[i].pivotY;
			this.segments.add(s);
			s.visible = false;
			addChild(s);
		}
		// Code 11 is the all-off row, so a new digit starts blank.
		setDigit(11);
	}
	
	/**
	 * Valid codes are 0 to 18; anything else throws ArrayIndexOutOfBoundsException. Example: code
	 * 1 inverted turns {F,F,T,F,F,F,T} into {T,T,F,T,T,T,F}.
	 */
	public void setDigit(int digit) {
		for (int i = 0; i < 7; i++) {
			((Sprite)this.segments.get(i)).visible = SEGMENT_TABLE[digit][i];
			if (inverted) {
				((Sprite)this.segments.get(i)).visible = !((Sprite)this.segments.get(i)).visible;
			}
		}
	}	
}
