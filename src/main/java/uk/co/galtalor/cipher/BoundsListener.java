/*
 * Flips GameRenderer.showBounds, which WrappedText.cache reads to tint new text bitmaps, then
 * calls setModeStep(5).
 */
package uk.co.galtalor.cipher;

class BoundsListener implements EventListener {
	final SettingsScene owner;
	BoundsListener (SettingsScene owner) {
		this.owner = owner;
	}
	@Override
	public void onEvent( Event e ) {
		GameRenderer.showBounds = !GameRenderer.showBounds;
		AppController.setModeStep( 5 );
	}
}
