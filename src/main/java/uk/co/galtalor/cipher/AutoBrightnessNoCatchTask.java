/*
 * Hands screen brightness back to the system. Run on the UI thread, it clears the brightness
 * override on the current activity window's attributes and writes them back.
 */
package uk.co.galtalor.cipher;

import android.app.Activity;
import android.view.WindowManager;

class AutoBrightnessNoCatchTask implements Runnable {
	final BrightnessToggleListener owner;

	AutoBrightnessNoCatchTask(BrightnessToggleListener owner) {
		this.owner = owner;
	}

	public void run() {
		WindowManager.LayoutParams lp = ((Activity)AppContext.context).getWindow().getAttributes();
		// BRIGHTNESS_OVERRIDE_NONE makes the window follow the system brightness setting again.
		lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
		((Activity)AppContext.context).getWindow().setAttributes(lp);
	}
}
