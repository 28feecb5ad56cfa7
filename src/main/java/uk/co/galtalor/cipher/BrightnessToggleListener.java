/*
 * Toggles bulb mode when its button is pressed. It flips the toggle sprite, copies that state to
 * the shade and to AppSettings.isBulb, then posts a UI-thread task that either raises brightness
 * or restores automatic brightness.
 */
package uk.co.galtalor.cipher;

import android.app.Activity;

class BrightnessToggleListener implements EventListener {
	final LuxMeterScene owner;

	BrightnessToggleListener(LuxMeterScene owner) {
		this.owner = owner;
	}

	public void onEvent(Event event) {
    	SoundPlayer.playDefault();
    	owner.brightnessToggle.visible = !owner.brightnessToggle.visible;
    	owner.brightnessShade.visible = owner.brightnessToggle.visible;
    	AppSettings.isBulb = owner.brightnessToggle.visible;
    	
    	// The toggle's new visibility picks the branch, so the first press from the hidden start
    	// state goes to high brightness.
    	if (owner.brightnessToggle.visible) {
    		((Activity)AppContext.context).runOnUiThread(new HighBrightnessTask(this));
    	}
    	else {
    		try {
    			((Activity)AppContext.context).runOnUiThread(new AutoBrightnessNoCatchTask(this));
    		} catch (NullPointerException e) {
    		}
    	}
    }
}
