/*
 * Marks the legal notice accepted and saves every setting when the panel's button event arrives.
 */
package uk.co.galtalor.cipher;

class AcceptLegalListener implements EventListener {

	final AlertSequence owner;
	
	AcceptLegalListener(AlertSequence owner) {
		
		this.owner = owner;
	}
	
	@Override public void onEvent(Event e) {
		
		AppSettings.legalAccepted = true;
		AppSettings.instance.saveSettings();
	}
}
