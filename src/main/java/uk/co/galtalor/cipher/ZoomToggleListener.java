package uk.co.galtalor.cipher;

class ZoomToggleListener implements EventListener {
	final SettingsScene owner;
	ZoomToggleListener (SettingsScene owner) {
		this.owner = owner;
	}
	@Override
	public void onEvent( Event e ) {
		// Copies the toggle's checked state into zoomEnabled; e.target must be a SoundToggle.
		AppController.zoomEnabled = ((SoundToggle)e.target).checked;
	}
}
