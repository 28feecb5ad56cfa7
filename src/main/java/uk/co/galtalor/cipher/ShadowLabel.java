/*
 * Label drawn twice per draw: first with a shared stroke paint (fill and stroke, round joins, drop
 * shadow), then with a shared fill paint over it. The first label created builds both static
 * paints and registers a listener that clears them on event 15. reset also clears them, so the
 * next label rebuilds them.
 */
package uk.co.galtalor.cipher;

import android.graphics.Canvas;
import android.graphics.Paint;

public class ShadowLabel extends WrappedText {
	
	/**
	 * Shared by every ShadowLabel; null until a label is built and again after event 15 or reset.
	 */
	public static CellPaint 
		fillPaint 	= null,
		strokePaint = null;
	
	public ShadowLabel (int stringId) {
		this(( String )AppContext.context.getResources().getText( stringId ));
	}
	
	public ShadowLabel (String aText) {
		// Create paints if needed
		if (!(fillPaint != null || strokePaint != null)) {
			// Built only when both paints are null. Each rebuild registers one more listener on
			// whichever bus is current at that moment.
			strokePaint = new CellPaint();
			strokePaint.setColor(Colors.labelStroke);
			strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
			strokePaint.setStrokeJoin(Paint.Join.ROUND);
			// Shadow radius, offset and stroke width are fractions of the 0.55 text size, e.g. a
			// stroke of 0.055.
			strokePaint.setShadowLayer( 0.066f * 0.55f, -0.55f * 0.1f, 0.55f * 0.1f, 0x66000000);
			strokePaint.setStrokeWidth( 0.55f * 0.1f );
			strokePaint.setTextSize(0.55f);

			fillPaint = new CellPaint();
			fillPaint.setColor(Colors.labelFill);
			fillPaint.setTextSize(0.55f);
			
			// Drop the shared paints on event 15
			EventBus.current.addListener( 15, new ShadowLabelListener(this) );
		}
		// Stroke paint stays the resting paint, so measure and later sizing use it.
		paint = strokePaint;
		text = aText;
		measure();
	}
	
	@Override
	public void reset() {
		super.reset();
		// Clears the statics for every ShadowLabel, not just this one.
		fillPaint	= null;
		strokePaint= null;
	}
	
	@Override
	public void draw (Canvas canvas) {
		// A null canvas runs only this stroke pass.
		super.draw( canvas );
		if (canvas != null) {
			paint = fillPaint;
			super.draw( canvas );
			// Puts the stroke paint back so the label rests in the same state it had before
			// drawing.
			paint = strokePaint;
		}
	}
}
