/*
 * Stops the intro screen by clearing its running flag on an event.
 */
package uk.co.galtalor.cipher;

class MenuCloseListener implements EventListener {
	final IntroScreen menu;
	MenuCloseListener(IntroScreen menu) { this.menu = menu; }
	public void onEvent(Event e) { menu.running = false; }
}
