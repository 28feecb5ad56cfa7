package uk.co.galtalor.cipher;

/**
 * Runs one menu update per tick event received.
 */
class MenuTickListener implements EventListener {
	final MenuScreen2 wrap;

	MenuTickListener(MenuScreen2 menu) {
		wrap = menu;
	}

	public void onEvent(Event event) {
		wrap.onUpdate();
	}
}
