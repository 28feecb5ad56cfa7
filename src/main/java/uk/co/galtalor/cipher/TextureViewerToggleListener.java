package uk.co.galtalor.cipher;

class TextureViewerToggleListener implements EventListener {
	final SettingsScene o;
	TextureViewerToggleListener (SettingsScene owner) {
		o = owner;
	}
	@Override
	public void onEvent( Event e ) {
		// Copies the toggle's soundOn into addSplash; e.target must be a SoundToggle.
		GameRenderer.addSplash = ((SoundToggle)e.target).soundOn;
	}
}
