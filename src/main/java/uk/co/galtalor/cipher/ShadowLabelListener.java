/*
 * On event 15, clears ShadowLabel's shared paints so the next label rebuilds them, then removes
 * itself from the current bus.
 */
package uk.co.galtalor.cipher;

class ShadowLabelListener implements EventListener {
	final ShadowLabel owner;
	ShadowLabelListener (ShadowLabel owner) {
		this.owner = owner;
	}
	@Override
	public void onEvent( Event e ) {
		ShadowLabel.fillPaint = null;
		ShadowLabel.strokePaint = null;
		EventBus.current.removeListener( 15, this );
	}
}
