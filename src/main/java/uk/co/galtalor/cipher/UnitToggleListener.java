/*
 * Switches the display between lux and foot-candles, keeping the unit sprites and
 * AppSettings.isLux in step.
 */
package uk.co.galtalor.cipher;

class UnitToggleListener implements EventListener {
	final LuxMeterScene owner;

	UnitToggleListener(LuxMeterScene owner) {
		this.owner = owner;
	}

	public void onEvent(Event event) {
    	SoundPlayer.playDefault();
    	owner.useLux = !owner.useLux;
    	owner.luxUnit.visible = owner.useLux;
    	owner.fcUnit.visible = !owner.useLux;
    	AppSettings.isLux = owner.useLux;
    	// The saved value stays in lux and only its display is converted; for example, 200 lux
    	// shows as 18 fc.
    	if (AppSettings.isLux) {
    		owner.savedDisplay.setValue(AppSettings.savedLux);
    	}
    	else {
    		owner.savedDisplay.setValue((int)(AppSettings.savedLux / 10.764f));
    	}
    }
}
