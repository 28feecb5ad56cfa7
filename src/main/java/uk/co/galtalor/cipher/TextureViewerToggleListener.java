package uk.co.galtalor.cipher;

class TextureViewerToggleListener implements EventListener {
	final SettingsScene owner;
	TextureViewerToggleListener (SettingsScene owner) {
		this.owner = owner;
	}
	@Override
	public void onEvent( Event e ) {
		// Copies the toggle's checked state into showTextureViewer; e.target must be a SoundToggle.
		GameRenderer.showTextureViewer = ((SoundToggle)e.target).checked;
	}
}
