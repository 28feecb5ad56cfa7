package uk.co.galtalor.cipher;

/**
 * Shared colours and layout padding. colorKeys are colours found in the art and colorValues their
 * replacements, index for index; SvgRenderer swaps them while it records.
 */
public class Colors {

	public static int[] colorKeys = new int[0];
	public static int[] colorValues = new int[0];

	/**
	 * In cells: the margin round the 12x8 grid and the inset between stacked buttons.
	 */
	public static float sidePadding = 0.25f;
	public static float topPadding = 0.05f;
	public static float pixelScale = 1;
	public static int fadeTime = 10;

	public static int button = 0x59000000;
	public static int buttonPressed = 0x59FFFFFF;
	public static int upColour = 0x59000000;
	public static int downColour = 0x59FFFFFF;
	public static int iconColour = 0xFFFFFFFF;
	public static int boxColour = 0x59000000;
	public static int boxPressedColour = 0x59FFFFFF;
	public static int tickColour = 0xFFFFFFFF;
	public static int knobColour = 0xFFFFFFFF;
	public static int trackColour = 0x66FFFFFF;
	public static int fillColour = 0xFF00B4FF;
	public static int thumbColour = 0x80FFFFFF;
	public static int edgeColour = 0xFFFFFFFF;
	public static int centreColour = 0xFF353578;
	public static int stripe = 0x20FFFFFF;
	public static int clearColour = 0x00000000;
	public static int frameColour = 0xFF202020;
	public static int labelStroke = 0xFF000000;
	public static int labelFill = 0xFFFFFFFF;
	public static int buttonTint = 0x40FF0000;
	public static int spriteTint = 0x4000FF00;
}
