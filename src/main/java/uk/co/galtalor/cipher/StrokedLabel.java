/*
 * Label drawn as a thick stroke with a fill on top, both at text size 0.7, using two static
 * paints. The first label built creates the paints. Event 15 or reset clears them for every
 * StrokedLabel, and the next construction rebuilds them.
 */
package uk.co.galtalor.cipher;

import android.graphics.Canvas;
import android.graphics.Paint;

public class StrokedLabel extends WrappedText {
	
	public static CellPaint 
		fillPaint 	= null,
		strokePaint = null;
	
	public StrokedLabel (int stringId) {
		this(( String )AppContext.context.getResources().getText( stringId ));
	}
	
	public StrokedLabel (String aText) {
		// Create paints if needed
		if (!(fillPaint != null || strokePaint != null)) {
			// Built only when both paints are null. Each rebuild adds one event-15 listener to the
			// bus current at that time.
			strokePaint = new CellPaint();
			strokePaint.setColor(Colors.labelStroke);
			strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
			strokePaint.setStrokeJoin(Paint.Join.ROUND);
			// Stroke width is 0.2 of the text size: 0.14.
			strokePaint.setStrokeWidth( 0.2f * 0.7f );
			strokePaint.setTextSize(0.7f);

			fillPaint = new CellPaint();
			fillPaint.setColor(Colors.labelFill);
			fillPaint.setTextSize(0.7f);
			
			// Drop the shared paints on event 15
			EventBus.current.addListener( 15, new StrokedLabelListener(this) );
		}
		// The stroke paint is the resting paint, so measure sizes the text with it.
		paint = strokePaint;
		text = aText;
		measure();
	}
	
	@Override
	public void reset() {
		super.reset();
		// Clears the shared paints for all StrokedLabels.
		fillPaint	= null;
		strokePaint	= null;
	}
	
	@Override
	public void draw (Canvas canvas) {
		super.draw( canvas );
		if (canvas != null) {
			// Fill is drawn after the stroke so it sits on top, then the stroke paint is restored.
			paint = fillPaint;
			super.draw( canvas );
			paint = strokePaint;
		}
	}
}
