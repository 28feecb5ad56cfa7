/*
 * Listener that casts the shared AppContext.context to an Activity and calls its onBackPressed.
 */
package uk.co.galtalor.cipher;

import android.app.Activity;

class BackPressListener implements EventListener {

	final MenuScreen screen;
	
	BackPressListener(MenuScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void onEvent(Event input) {
		((Activity)AppContext.context).onBackPressed();
	}

}
