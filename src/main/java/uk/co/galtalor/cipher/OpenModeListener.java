/*
 * Plays the click sound and switches the app to mode step 2 when the meter's mode toggle is
 * pressed.
 */
package uk.co.galtalor.cipher;

class OpenModeListener implements EventListener {
	final LuxMeterScene owner;

	OpenModeListener(LuxMeterScene owner) {
		this.owner = owner;
	}

	public void onEvent(Event event) {
    	SoundPlayer.playDefault();
    	AppController.setModeStep(2);
    }
}
