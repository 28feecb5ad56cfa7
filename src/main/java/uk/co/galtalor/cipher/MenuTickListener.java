package uk.co.galtalor.cipher;

/**
 * Runs one menu update per tick event received.
 */
class MenuTickListener implements EventListener {
	final MenuScreen2 menu;

	MenuTickListener(MenuScreen2 menu) {
		this.menu = menu;
	}

	public void onEvent(Event event) {
		menu.onUpdate();
	}
}
