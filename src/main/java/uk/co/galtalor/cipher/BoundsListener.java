package uk.co.galtalor.cipher;

class BoundsListener implements EventListener {
	final SettingsScene o;
	BoundsListener (SettingsScene owner) {
		o = owner;
	}
	@Override
	public void onEvent( Event e ) {
		// Toggles the debug tint in WrappedText.cache, then sets mode step 5.
		GameRenderer.addIntro = !GameRenderer.addIntro;
		AppController.setModeStep( 5 );
	}
}
