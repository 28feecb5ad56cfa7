/*
 * Full-screen sprite filled with Colors.frameColour, sized from the shared screen dimensions.
 */
package uk.co.galtalor.cipher;

// frame

public class Frame extends Sprite {

	public Frame() {		
		super(new Texture(Sprite.screenWidth, Sprite.screenHeight, Colors.frameColour));
	}
	
}
