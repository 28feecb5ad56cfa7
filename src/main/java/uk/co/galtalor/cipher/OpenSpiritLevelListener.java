/*
 * Opens the spirit level app's Play Store page when its alert button fires, or does nothing if no
 * app can open the link.
 */
package uk.co.galtalor.cipher;

class OpenSpiritLevelListener implements EventListener {

	final AlertSequence owner;

	OpenSpiritLevelListener(AlertSequence owner) {
		
		this.owner = owner;
	}
	
	@Override public void onEvent(Event e) {
		
		AppController.openUrl("https://play.google.com/store/apps/details?id=uk.co.galtalor.spiritlevel");
	}
}
