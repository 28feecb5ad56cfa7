package uk.co.galtalor.cipher;

class ResetOnResumeListener implements EventListener {
	final LuxMeterScene owner;

	ResetOnResumeListener(LuxMeterScene owner) {
		this.owner = owner;
	}

	/**
	 * The reset is only requested here; what it does is up to AppInitializer.
	 */
	public void onEvent(Event event) {
    	SoundPlayer.playDefault();
    	AppInitializer.resetOnResume();
    }
}
