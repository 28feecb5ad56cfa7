/*
 * Listener that plays the default sound through SoundPlayer on every event it receives.
 */
package uk.co.galtalor.cipher;

class NavigateHandler implements EventListener {

	final MenuScreen screen;
	
	NavigateHandler(MenuScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void onEvent(Event input) {
		SoundPlayer.playDefault();																								
	}

}
