/*
 * Reapplies saved bulb mode once the alert sequence reports back: when AppSettings.isBulb is set
 * it shows the toggle and shade and posts MaxBrightnessTask; otherwise nothing changes.
 */
package uk.co.galtalor.cipher;

import android.app.Activity;

class BulbModeListener implements EventListener {
	final LuxMeterScene owner;

	BulbModeListener(LuxMeterScene owner) {
		this.owner = owner;
	}

	public void onEvent(Event event) {
    	if (AppSettings.isBulb) {
    		owner.brightnessToggle.visible = true;
    		owner.brightnessShade.visible = owner.brightnessToggle.visible;
    		((Activity)AppContext.context).runOnUiThread(new MaxBrightnessTask(this));
    	}
    }
}
