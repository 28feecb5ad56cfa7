package uk.co.galtalor.cipher;

// frame

public class Frame extends Sprite {

	/**
	 * Full-screen solid texture in the frame colour.
	 */
	public Frame() {		
		super(new Sprite2(Sprite.screenWidth, Sprite.screenHeight, Colors.frameColour));
	}
	
}
