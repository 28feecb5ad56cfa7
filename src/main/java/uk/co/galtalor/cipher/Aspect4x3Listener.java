/*
 * Resizes the renderer to a 4:3 shape and then calls setModeStep(5). With ads on, the width
 * becomes 4/3 of the height. Otherwise the height becomes 4/3 of the width, less 90 dp.
 */
package uk.co.galtalor.cipher;

class Aspect4x3Listener implements EventListener {
	final SettingsScene owner;
	Aspect4x3Listener (SettingsScene owner) {
		this.owner = owner;
	}
	@Override
	public void onEvent( Event e ) {
		if (AppController.adsEnabled == true) {
			float w = Sprite.screenHeight * 1.3333334f;
			GameView.renderer.onSurfaceChanged( null, (int)w, (int)Sprite.screenHeight );
		}
		else {
			// Example with ads off: width 720 at density 2 gives 960 − 180 = 780 high, and the
			// rest of the screen height is added to overflow.
			float 
				h = (Sprite.screenWidth * 1.3333334f) - (90.0f * AppContext.context.getResources().getDisplayMetrics().density),
				diff = SettingsScene.screenHeight - h;
			GameView.renderer.onSurfaceChanged( null, (int)Sprite.screenWidth, (int)h );
			GameRenderer.overflow += diff;
		}
		AppController.setModeStep( 5 );
	}
}
