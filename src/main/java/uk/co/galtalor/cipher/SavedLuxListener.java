/*
 * Captures the current reading as the saved value, stored in lux, and shows it in the chosen unit.
 */
package uk.co.galtalor.cipher;

class SavedLuxListener implements EventListener {
	final LuxMeterScene owner;

	SavedLuxListener(LuxMeterScene owner) {
		this.owner = owner;
	}

	public void onEvent(Event event) {
    	SoundPlayer.playDefault();
    	// The cast truncates: 538.7 lux is stored as 538 and shown as (int)(538 / 10.764) = 49 in
    	// foot-candles.
    	AppSettings.savedLux = (int) owner.currentLux;
    	if (AppSettings.isLux) {
    		owner.savedDisplay.setValue(AppSettings.savedLux);
    	}
    	else {
    		owner.savedDisplay.setValue((int)(AppSettings.savedLux / 10.764f));
    	}
    }
}
