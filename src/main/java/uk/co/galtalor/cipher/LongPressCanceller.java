/*
 * Removes any pending long-press timer from EventBus.current's type 14 listeners and clears the
 * reference, so the timer stops.
 */
package uk.co.galtalor.cipher;

class LongPressCanceller implements EventListener {

	final ToggleSprite sprite;
	
	LongPressCanceller(ToggleSprite button) {
		sprite = button;
	}
	
	@Override
	public void onEvent(Event input) {
		if (EventBus.current.longPressListener != null) {			
			EventBus.current.removeListener(14, EventBus.current.longPressListener);
			EventBus.current.longPressListener = null;
		}
	}

}
