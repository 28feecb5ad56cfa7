package uk.co.galtalor.cipher;

class ZoomToggleListener implements EventListener {
	final SettingsScene o;
	ZoomToggleListener (SettingsScene owner) {
		o = owner;
	}
	@Override
	public void onEvent( Event e ) {
		// Copies the toggle's soundOn into usesHardwareLight; e.target must be a SoundToggle.
		AppController.usesHardwareLight = ((SoundToggle)e.target).soundOn;
	}
}
