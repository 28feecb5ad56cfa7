/*
 * Opens this app's own Play Store page, built from the running package name, when the rate button
 * fires.
 */
package uk.co.galtalor.cipher;

class OpenThisAppListener implements EventListener {

	final AlertSequence owner;
	
	OpenThisAppListener(AlertSequence owner) {
		
		this.owner = owner;
	}
	
	@Override public void onEvent(Event e) {
		
		AppController.openUrl("https://play.google.com/store/apps/details?id=" + AppContext.context.getPackageName());
	}
}
