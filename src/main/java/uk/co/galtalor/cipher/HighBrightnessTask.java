/*
 * Forces the window to near-full brightness for bulb mode when BrightnessToggleListener posts it
 * to the UI thread; 0.99 sets the override just under maximum, and a NullPointerException is
 * ignored.
 */
package uk.co.galtalor.cipher;

import android.app.Activity;
import android.view.WindowManager;

class HighBrightnessTask implements Runnable {
	final BrightnessToggleListener owner;

	HighBrightnessTask(BrightnessToggleListener owner) {
		this.owner = owner;
	}

	public void run() {
		try {
			WindowManager.LayoutParams lp = ((Activity)AppContext.context).getWindow().getAttributes();
			lp.screenBrightness = 0.99f;
			((Activity)AppContext.context).getWindow().setAttributes(lp);
		} catch (NullPointerException e) {
		}
	}
}
