package uk.co.galtalor.cipher;

/**
 * The GLES version the GameView asked for; Texture builds GL objects only for 2.
 */
public class Config {

	public static int glesVersion = 0;
}
