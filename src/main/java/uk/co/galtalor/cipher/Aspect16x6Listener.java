/*
 * Resizes the renderer to a wide strip. With ads on, it keeps the screen width and sets the height
 * to 0.375 of it. Otherwise it keeps the screen height and sets the width to 0.375 of it. Either
 * way it then calls setModeStep(5).
 */
package uk.co.galtalor.cipher;

class Aspect16x6Listener implements EventListener {
	final SettingsScene owner;
	Aspect16x6Listener (SettingsScene owner) {
		this.owner = owner;
	}
	@Override
	public void onEvent( Event e ) {
		if (AppController.adsEnabled == true) {
			float 
				h = Sprite.screenWidth * 0.375f,
				diff = SettingsScene.screenHeight - h;
			GameView.renderer.onSurfaceChanged( null, (int)Sprite.screenWidth, (int)h );
			// The screen height left below the strip goes into overflow. For example, width 1600
			// gives h 600, so on a 1000-high screen 400 is added.
			GameRenderer.overflow += diff;
		}
		else {
			float w = Sprite.screenHeight * 0.375f;
			GameView.renderer.onSurfaceChanged( null, (int)w, (int)Sprite.screenHeight );
		}
		AppController.setModeStep( 5 );
	}
}
