package uk.co.galtalor.cipher;

class MenuCloseListener implements EventListener {
	final MenuScreen2 wrap;
	MenuCloseListener(MenuScreen2 menu) { wrap = menu; }
	/**
	 * A type 2 event on the full-screen layer stops the menu. Removal happens on the next tick.
	 */
	public void onEvent(Event e) { wrap.running = false; }
}
