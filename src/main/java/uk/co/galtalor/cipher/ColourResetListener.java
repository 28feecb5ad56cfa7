/*
 * Restores the default colours, saves them, and rebuilds the colour menu so its backdrop, gradient
 * and toggles show them at once.
 */
package uk.co.galtalor.cipher;

class ColourResetListener implements EventListener {
	final ColourMenuScene owner;

	ColourResetListener(ColourMenuScene owner) {
		this.owner = owner;
	}

	public void onEvent(Event event) {
    	AppSettings.copyDefaultColours();
    	AppSettings.instance.saveSettings();
    	owner.rebuildColours();
    }
}
