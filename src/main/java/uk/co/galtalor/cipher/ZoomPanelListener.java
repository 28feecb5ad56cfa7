package uk.co.galtalor.cipher;

/**
 * Passes every event it is registered for to the panel's onEvent.
 */
class ZoomPanelListener implements EventListener {
	final ZoomPanel wrap;

	ZoomPanelListener(ZoomPanel zoomPanel) {
		wrap = zoomPanel;
	}

	public void onEvent(Event event) {
		wrap.onEvent(event);
	}
}
