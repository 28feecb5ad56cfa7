/*
 * Shows a non-negative int as a row of digit sprites, one child per slot, drawn from ten prebuilt
 * textures. renderDigitImages makes those textures by caching a label once per digit. setValue
 * fills the slots from the right and hides unused leading slots. It then repacks the x positions
 * so the visible digits sit side by side, starting at the first child's x.
 */
package uk.co.galtalor.cipher;

public class DigitCounter extends Container {

	private int digitCount;
	/**
	 * Sentinel, so the first setValue with any other value redraws.
	 */
	private int lastValue = Integer.MAX_VALUE;
	private Texture[] digitImages;
	
	public DigitCounter (int digitCount, Texture[] digitImages) {
		this.digitCount = digitCount;
		this.digitImages = digitImages;
		for (int i = 0; i < digitCount; ++i) {
			addChild( new Sprite( digitImages[0] ) );
		}
		// Width assumes every digit is as wide as the "0" image.
		width = digitImages[0].width * digitCount;
		height = digitImages[0].height; 
	}
	
	// Renders the digits "0" to "9" to textures for later use
	public static Texture[] renderDigitImages( WrappedText label ) {
		Texture[] digitImages = new Texture[10];
		for (int i = 0; i < 10; ++i) {
			label.text = i + "";
			label.cache( false );
			digitImages[i] = label.glTexture;
			// The label drops its reference, so the next digit's cache call does not reuse this
			// texture.
			label.glTexture = null;
		}
		return digitImages;
	}
	
	public void setValue(int value) {
		if (value != lastValue) {
			lastValue = value;
			int
				v = value,
				i = digitCount -1;
			Sprite child;
			// Zero fills only the rightmost slot. Other values write their least significant digit
			// first, moving left; digits beyond digitCount are dropped. Example: 4 slots and 42
			// put 2 in slot 3 and 4 in slot 2. Negative values skip the loop.
			if (v == 0) {
				child = children.get( i );
				child.visible = true;
				child.setTexture( digitImages[0] );
				i -= 1;
			}
			else {
				while (v > 0 && i >= 0) {
					child = children.get( i );
					child.visible = true;
					child.setTexture( digitImages[v % 10] );
					v = v / 10;
					i -= 1;
				}
			}
			// Hide unused children
			while (i >= 0) {
				// Every slot left of the highest digit written is hidden, so 42 in 4 slots hides
				// slots 0 and 1.
				children.get( i ).visible = false;
				i -= 1;
			}
			// Update child positions
			int j = 1;
			// A hidden slot takes no width: it sits at its neighbour's x. For 42 in 4 slots, slot
			// 2 lands at slot 0's x and slot 3 one digit-width further right.
			Sprite prevChild = children.get( 0 );
			while (j < digitCount) {
				child = children.get(j);
				if (prevChild.visible == true) {
					child.translateX = prevChild.translateX + prevChild.width;
				}
				else {
					child.translateX = prevChild.translateX;
				}
				child.dirty = true;
				prevChild = child;
				++j;
			}
		}
	}
}
