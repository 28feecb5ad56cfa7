/*
 * Callback with one method that is handed an Event to handle.
 */
package uk.co.galtalor.cipher;

public interface EventListener {

	void onEvent(Event event);
}
