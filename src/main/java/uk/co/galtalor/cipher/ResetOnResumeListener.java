package uk.co.galtalor.cipher;

class ResetOnResumeListener implements EventListener {
	final LuxMeterScene owner;

	ResetOnResumeListener(LuxMeterScene owner) {
		this.owner = owner;
	}

	/**
	 * This acts as a back press; what that does is up to AppInitializer.
	 */
	public void onEvent(Event event) {
    	SoundPlayer.playDefault();
    	AppInitializer.onBackPressed();
    }
}
