/*
 * Forwards each tick event to the intro screen's update step.
 */
package uk.co.galtalor.cipher;

class MenuTickListener implements EventListener {
	final IntroScreen menu;

	MenuTickListener(IntroScreen menu) {
		this.menu = menu;
	}

	public void onEvent(Event event) {
		menu.onUpdate();
	}
}
