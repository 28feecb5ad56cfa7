package uk.co.galtalor.cipher;

/**
 * Builds the scene of the current mode; the first scene of a start also gets the intro.
 */
public class ScreenLoader extends BaseScreen {

	@Override
	public void load() {
		AppInitializer.createScreen();
		IntroScreen.createOnce();
	}
}
