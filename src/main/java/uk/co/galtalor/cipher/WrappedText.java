/*
 * Sprite that draws a string with a CellPaint and can render itself into a bitmap. wrapToWidth
 * splits the text into lineLengths and recomputes the size, while measure sizes it as one line.
 * draw uses the multi-line path once lineLengths is set, and cache draws into a fresh ARGB bitmap
 * and passes it on to Sprite.cache. TextLabel subclasses add an inset, a rounded black background
 * and extra size. Padding counts only while EventBus.current is set.
 */
package uk.co.galtalor.cipher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.util.ArrayList;

public class WrappedText extends Sprite {

	public static Typeface typeface = Typeface.MONOSPACE;
	public String text = "";
	// Character count of each wrapped line, null while not wrapped
	private ArrayList lineLengths = null;
	
	public WrappedText() { }
	public WrappedText (String aText) {
		text = aText;
		measure();
	}
	public WrappedText (String aText, CellPaint aPaint) {
		// Paint is set before measure runs because measure reads it.
		paint = aPaint;
		text = aText;
		measure();
	}
	
	@Override
	public Sprite cache( boolean recycle ) {
		// We must reset translateXY because we draw relative to these in the cached bitmap
		float savedX = translateX, savedY = translateY;
		// The text is drawn half a padding in from the corner, so padLeft 8 starts it at x 4
		// inside the bitmap.
		translateX = paint.padLeft * 0.5f;
		translateY = paint.padTop * 0.5f;
		// Measure if not wrapped yet
		if (lineLengths == null) { measure(); }
		// Render bitmap fresh from canvas
		if (bitmap != null) { bitmap.recycle(); }
		// Size is rounded up, so width 10.2 makes an 11-pixel bitmap. A zero width, such as empty
		// text with no padding, makes createBitmap throw.
		bitmap = Bitmap.createBitmap( (int)Math.ceil( width ), (int)Math.ceil( height ), Bitmap.Config.ARGB_8888 );
		Canvas c = new Canvas( bitmap );
		if (GameRenderer.showBounds == true) {
			c.drawColor( 0x40ff00ff );
		}
		// Virtual call, so subclass draw overrides, such as stroke and fill, render into the
		// bitmap.
		draw( c );
		// Reset translations
		translateX = savedX;
		translateY = savedY;
		// Pivots are zeroed because draw has already added them into the text position within the
		// bitmap.
		dirty = true;
		pivotX = 0.0f;
		pivotY = 0.0f;
		super.cache( recycle );
		// And cleanup and save resources if flag set
		if (recycle) {
			// With recycle set, the text and lines are dropped after caching, leaving only the
			// cached image data.
			lineLengths = null;
			text = null;
		}
		return this;
	}
	
	@Override
	public void draw (Canvas canvas) {
		if (visible == true) {
			// A null canvas defers to Sprite.draw instead of drawing text.
			if (canvas == null) { super.draw( null ); }
			else {
				canvas.save();
				// Canvas drawing is offset by the parent's translation.
				if (parent != null) { canvas.translate( parent.translateX, parent.translateY ); }
				// Baseline is textSize − descent + (top − ascent). Example: size 20, descent 5,
				// top −22, ascent −19 gives 12.
				float baseline = paint.getTextSize() - paint.descent() 
						+ (paint.getFontMetrics().top - paint.ascent() ),
					inset = 0.0f;
				if (this instanceof TextLabel) {
					// TextLabel inset of LINE_SCALE × scaleFactor shifts both the baseline and the
					// x start.
					baseline += (inset = TextLabel.LINE_SCALE * scaleFactor);
				}
				// push / translate rotate draw pop
				if (lineLengths == null) {
					// Only the single-line path applies rotation, pivoting around the point just
					// before the text start.
					canvas.rotate( rotation, ( -pivotX -inset ), ( -pivotY - baseline ) );
					canvas.drawText( text, (translateX + pivotX +inset), ( translateY + pivotY + baseline ), paint );
				}
				else {
					if (this instanceof TextLabel) {
						canvas.drawRoundRect( new RectF( 0, 0, width, height ), 
								TextLabel.LINE_SCALE * scaleFactor, 
								TextLabel.LINE_SCALE * scaleFactor, 
								TextLabel.blackPaint );
					}
					int lineStart = 0, lineCount = lineLengths.size();
					for (int i = 0; i < lineCount; ++i) {
						canvas.drawText( text.substring( lineStart, ((Integer)lineLengths.get( i )).intValue() + lineStart ), 
							(translateX + pivotX) +inset, 
							(translateY + pivotY) + baseline + (i * paint.getTextSize() * 1.2f), paint );
						lineStart += ((Integer)lineLengths.get( i )).intValue();
					}
				}
				// Undoes the translate and rotate, so later drawing on the same canvas is
				// unaffected.
				canvas.restore();
			}
		}
	}
	
	// Map the chars of the text, in length order, to each line. Save the lineLengths. Recalculate width and height
	public void wrapToWidth ( float newWidth ) {
		width 		= newWidth;	
		// A TextLabel loses an inset on each side from the wrapping width.
		if (this instanceof TextLabel) { width -= TextLabel.LINE_SCALE * scaleFactor * 2.0f; }
		lineLengths = new ArrayList();
		int chunk, begin = 0, lineCount = 0, end = text.length();
		float maxWidth = 0.0f, lineWidth[] = new float[]{ 0.0f }; 
		while (begin < end) {
			// breakText counts how many characters fit in width from begin, and writes their
			// measured width into lineWidth[0].
			chunk = paint.breakText( text, begin, end, true, width, lineWidth );
			// If a hidden space is deducted, trim the chunk accordingly
			int spacePos = text.lastIndexOf( 32, begin + chunk ), 
				newlinePos = text.indexOf( 10, begin );
			// A newline inside the chunk, or just past it, ends the line after the newline.
			// Example: "ab\ncd" with chunk 5 becomes chunk 3, "ab\n".
			if (newlinePos != -1 && newlinePos < begin + chunk +1) {
				chunk = (newlinePos - begin) +1;
			}
			else if (spacePos != -1) {
				// Otherwise the line breaks after its last space if more text follows. Example:
				// "one two three" with chunk 9 becomes 8, "one two ".
				if (begin <= spacePos && begin + chunk < end) { chunk = (spacePos - begin) +1; }
			}
			lineLengths.add( new Integer( chunk ) );
			// TextLabels skip per-line measuring because their width becomes newWidth.
			if (!(this instanceof TextLabel)) {
				float measured = paint.measureText( text.substring( begin, begin + chunk ) );
				if (measured > maxWidth) { maxWidth = measured; }
			}
			begin += chunk;
			++lineCount;
		}
		// Example: 3 lines at text size 20 give height 72.
		height = lineCount * paint.getTextSize() * 1.2f;
		// One line takes breakText's last measured width. Several lines take newWidth for
		// TextLabel, or the widest measured line otherwise.
		if (lineCount == 1) { width = lineWidth[0]; }
		else { 
			if (this instanceof TextLabel) { width = newWidth; }
			else { width = maxWidth; }
		}	
		// A TextLabel gains an inset above and below, less about 0.2 × text size.
		if (this instanceof TextLabel) { height += (TextLabel.LINE_SCALE * scaleFactor * 2) - (paint.getTextSize() * 0.20000005f); }
		// Padding is added only while a bus is current, matching measure.
		if (EventBus.current != null) {  width += paint.padLeft + paint.padRight; height += paint.padTop + paint.padBottom; }
	}
	public void measure () {
		// Without a current bus, the size is the bare text. With one, padding and any TextLabel
		// inset are added on both sides. Example: padding 4 and 4 around text 50 wide gives width
		// 58.
		if (EventBus.current == null) {
			width 	= paint.measureText( text );
			height 	= paint.getTextSize();
		}
		else {
			width 	= paint.padLeft + paint.measureText( text ) + paint.padRight;
			height 	= paint.padTop + paint.getTextSize() + paint.padBottom;
			if (this instanceof TextLabel) {
				width 	+= (TextLabel.LINE_SCALE * scaleFactor) * 2.0f;
				height 	+= (TextLabel.LINE_SCALE * scaleFactor) * 2.0f;
			}
		}
	}
}
