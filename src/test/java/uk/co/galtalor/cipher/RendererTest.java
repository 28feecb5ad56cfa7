/*
 * Parses art strings or raw art resources into AppContext, plays the resulting picture into an
 * ARGB bitmap, and checks chosen pixels for each shape, fill and clip. Native graphics mode is
 * needed so the picture really rasterises. draw() renders at the requested square size, so
 * anything past the clip or the bitmap stays transparent.
 */
package uk.co.galtalor.cipher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import uk.co.galtalor.luxmeter.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RendererTest {

	@Before
	public void context() {
		// Set before any AppContext is built, so that raw resources can be loaded.
		AppContext.context = RuntimeEnvironment.getApplication();
	}

	/** Every element type of the art format draws, inside the clip the s element sets. */
	@Test
	public void everyElementDraws() {
		AppContext art = new AppContext("<srix0\"y0\"w100\"e100\"i50\"j-40\">"
				+ "<pfFF0000\"pM0,0H10V10H0zm20,0l10,0v10h-10ZM40,0L50,0C50,5,50,5,50,10S45,10,40,10ZM60,0c5,0,10,0,10,0s0,10,0,10H60z\">"
				+ "<of00FF00\"p0,20 10,20 10,30 0,30 \"><nf00FF00\"p20,20 30,20 30,30 20,30 \">"
				+ "<rf0000FF\"x40\"y20\"w10\"e10\"><cf0000FF\"x65\"y25\"w5\"><ef0000FF\"x0\"y0\"w5\"e5\"q1,0,0,1,85,25\">"
				+ "<lTFFFF00\"W4\"x0\"y40\"i100\"j40\">"
				+ "<ga0.5\"k1\"b0353578\"><rfFFFFFF\"x0\"y50\"w10\"e10\"><h>"
				+ "<rf1\"KFF00000000FF\"P0,1\"X20\"Y0\"I30\"J0\"x20\"y50\"w10\"e10\">"
				+ "<cf2\"KFFFFFF000000\"P0,1\"X45\"Y55\"R5\"x45\"y55\"w5\">"
				+ "<tfFF00FF\"x55\"y95\"w20\"a1\"tGaltaLor-Regular\">HH<xTFF00FF\"W1\"x80\"y95\"w20\">H<u>"
				+ "<rfFF0000\"x100\"y0\"w10\"e10\">");
		// The s element's x, y, w and e become the clip. The offsets are the negated i and j: i50
		// gives -50 and j-40 gives 40.
		assertArrayEquals(new float[] { 0, 0, 100, 100, -50, 40 },
				new float[] { art.clipX, art.clipY, art.clipWidth, art.clipHeight, art.offsetX, art.offsetY }, 0);
		// At 120 pixels the rectangle at x 100 lies past the 100-wide clip, and it is checked as
		// transparent below.
		Bitmap bitmap = draw(art, 120);
		for (int x : new int[] { 5, 25, 45, 65 }) {
			assertEquals(Color.RED, bitmap.getPixel(x, 5));
		}
		assertEquals(Color.GREEN, bitmap.getPixel(5, 25));
		assertEquals(Color.GREEN, bitmap.getPixel(25, 25));
		for (int x : new int[] { 45, 65, 85 }) {
			assertEquals(Color.BLUE, bitmap.getPixel(x, 25));
		}
		assertEquals(Color.YELLOW, bitmap.getPixel(50, 40));
		// The group's 0.5 alpha leaves the white square partly transparent.
		int faded = Color.alpha(bitmap.getPixel(5, 55));
		assertTrue(faded > 0 && faded < 255);
		// The linear fill runs from red at x 20 to blue at x 30.
		assertTrue(Color.red(bitmap.getPixel(21, 55)) > 200 && Color.blue(bitmap.getPixel(29, 55)) > 200);
		// The radial fill is green at its centre (45, 55) and loses green toward its 5-unit
		// radius.
		assertTrue(Color.green(bitmap.getPixel(45, 55)) > 200 && Color.green(bitmap.getPixel(45, 59)) < 100);
		int text = 0;
		// Counts magenta pixels across the text area, since glyph shapes are not checked exactly.
		for (int y = 70; y < 100; y++) {
			for (int x = 55; x < 100; x++) {
				text += bitmap.getPixel(x, y) == Color.MAGENTA ? 1 : 0;
			}
		}
		assertTrue(text > 20);
		assertEquals(0, bitmap.getPixel(105, 5));
	}

	/** A comma may come before a negative number, a relative move starts from the pen, and a line
	 * after a multiplied group is drawn plainly. */
	@Test
	public void pathsAndLinesAfterGroups() {
		Bitmap bitmap = draw(new AppContext("<srix0\"y0\"w100\"e100\"i0\"j0\">"
				+ "<pfFF0000\"pM0,20l10,-10l10,10zM0,30l10,0m0,10h10v10h-10zm20,0h10v10h-10z\">"
				+ "<ga1\"k0\"><rfFFFFFF\"x0\"y0\"w1\"e1\"><h><lT0000FF\"W4\"x0\"y70\"i100\"j70\">"), 100);
		assertEquals(Color.RED, bitmap.getPixel(10, 17));
		// Trace: m0,10 from (10, 30) starts a square at (10, 40) to (20, 50). After z the pen is
		// back at (10, 40), so m20,0 starts the second square at (30, 40), which contains (35,
		// 45).
		assertEquals(Color.RED, bitmap.getPixel(35, 45));
		// (25, 45) falls in the gap between the two squares.
		assertEquals(0, bitmap.getPixel(25, 45));
		assertEquals(Color.BLUE, bitmap.getPixel(50, 70));
	}

	/** Placeholder art takes the key colours' replacements only while a sprite is built with them. */
	@Test
	public void colourKeysAreReplaced() {
		int[] keys = Colors.colorKeys;
		Sprite sprite = new Sprite(R.raw.l_g, new int[] { Color.WHITE }, new int[] { 0x80FF0000 });
		// Building the sprite with replacement colours leaves the shared key array as it was.
		assertSame(keys, Colors.colorKeys);
		assertEquals(200f, sprite.source.clipWidth, 0);
		int pixel = draw(sprite.source, 200).getPixel(2, 2);
		assertEquals(0xFF0000, pixel & 0xFFFFFF);
		// The replacement's 0x80 alpha is 128, allowing 1 for rounding.
		assertEquals(128, Color.alpha(pixel), 1);
		// Loading the same art without replacements still draws the white key colour.
		assertEquals(Color.WHITE, draw(new AppContext(R.raw.l_g), 200).getPixel(2, 2));
	}

	static Bitmap draw(AppContext art, int size) {
		// ARGB_8888 starts fully transparent, so undrawn pixels read 0.
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		new Canvas(bitmap).drawPicture(art.picture);
		return bitmap;
	}
}
