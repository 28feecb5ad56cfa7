/*
 * Switches the app to mode step 7 when the help screen's modifier link is pressed; unlike the
 * other buttons, it plays no click sound.
 */
package uk.co.galtalor.cipher;

class HelpModifierListener implements EventListener {
	final HelpScene owner;

	HelpModifierListener(HelpScene owner) {
		this.owner = owner;
	}

	public void onEvent(Event event) {
    	AppController.setModeStep(7);
    }
}
