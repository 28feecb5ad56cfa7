package uk.co.galtalor.cipher;

public class Animator {

	/**
	 * Caches the up image of a toggle whose down image shares it. ToggleSprite reads the texture
	 * straight after, so it is made at once.
	 */
	public static void cacheUpImage(ToggleSprite toggle) {
		toggle.cache(true);
	}
}
