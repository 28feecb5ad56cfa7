package uk.co.galtalor.cipher;

class FixedToggleListener implements EventListener {
	final SettingsScene owner;
	FixedToggleListener (SettingsScene owner) {
		this.owner = owner;
	}
	@Override
	public void onEvent( Event e ) {
		// Copies the toggle's checked state into fixedMode; e.target must be a SoundToggle.
		AppController.fixedMode = ((SoundToggle)e.target).checked;
	}
}
