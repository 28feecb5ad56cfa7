/*
 * Full-screen sprite filled with the first colour in PrefsBase.colours.
 */
package uk.co.galtalor.cipher;

// backdrop


public class Backdrop extends Sprite {

	public Backdrop() {
		super(new Texture(Sprite.screenWidth, Sprite.screenHeight, PrefsBase.colours[0]));
	}

}
