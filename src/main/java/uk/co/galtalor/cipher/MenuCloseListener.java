package uk.co.galtalor.cipher;

class MenuCloseListener implements EventListener {
	final MenuScreen2 menu;
	MenuCloseListener(MenuScreen2 menu) { this.menu = menu; }
	/**
	 * A type 2 event on the full-screen layer stops the menu. Removal happens on the next tick.
	 */
	public void onEvent(Event e) { menu.running = false; }
}
