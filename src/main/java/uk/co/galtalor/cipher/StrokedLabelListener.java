/*
 * On event 15, nulls StrokedLabel's shared paints, then removes itself from the current bus so it
 * runs once.
 */
package uk.co.galtalor.cipher;

class StrokedLabelListener implements EventListener {
	final StrokedLabel owner;
	StrokedLabelListener (StrokedLabel owner) {
		this.owner = owner;
	}
	@Override
	public void onEvent( Event e ) {
		StrokedLabel.fillPaint = null;
		StrokedLabel.strokePaint = null;
		EventBus.current.removeListener( 15, this );
	}
}
