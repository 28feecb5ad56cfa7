package uk.co.galtalor.cipher;

class FixedToggleListener implements EventListener {
	final SettingsScene o;
	FixedToggleListener (SettingsScene owner) {
		o = owner;
	}
	@Override
	public void onEvent( Event e ) {
		// Copies the toggle's soundOn into legalDisplayed; e.target must be a SoundToggle.
		AppController.legalDisplayed = ((SoundToggle)e.target).soundOn;
	}
}
