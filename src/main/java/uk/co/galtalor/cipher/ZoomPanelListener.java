/*
 * Forwards each registered touch event to the zoom panel's onEvent.
 */
package uk.co.galtalor.cipher;

class ZoomPanelListener implements EventListener {
	final ZoomPanel panel;

	ZoomPanelListener(ZoomPanel zoomPanel) {
		panel = zoomPanel;
	}

	public void onEvent(Event event) {
		panel.onEvent(event);
	}
}
