/*
 * With ads on, resizes the renderer to a fixed 1920 by 1080 and adds the height difference to
 * overflow. In both cases it then calls setModeStep(5).
 */
package uk.co.galtalor.cipher;

class HdListener implements EventListener {
	final SettingsScene owner;
	HdListener (SettingsScene owner) {
		this.owner = owner;
	}
	@Override
	public void onEvent( Event e ) {
		if (AppController.adsEnabled == true) {
			float 
				h = 1080,
				diff = SettingsScene.screenHeight - h;
			GameView.renderer.onSurfaceChanged( null, 1920, 1080 );
			// Example: a 1280-high screen adds 200. A screen shorter than 1080 makes the
			// difference negative.
			GameRenderer.overflow += diff;
		}
		AppController.setModeStep( 5 );
	}
}
