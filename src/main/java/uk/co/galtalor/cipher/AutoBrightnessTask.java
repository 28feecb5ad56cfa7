/*
 * Restores system-controlled screen brightness on the UI thread by clearing the window's
 * brightness override; LuxMeterScene posts it while the scene is being built.
 */
package uk.co.galtalor.cipher;

import android.app.Activity;
import android.view.WindowManager;

class AutoBrightnessTask implements Runnable {
	final LuxMeterScene owner;

	AutoBrightnessTask(LuxMeterScene owner) {
		this.owner = owner;
	}

	public void run() {
		// A NullPointerException, such as from a null context, is swallowed and the brightness
		// stays as it was.
		try {
			WindowManager.LayoutParams lp = ((Activity)AppContext.context).getWindow().getAttributes();
			lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
			((Activity)AppContext.context).getWindow().setAttributes(lp);
		} catch (NullPointerException e) {
		}
	}
}
