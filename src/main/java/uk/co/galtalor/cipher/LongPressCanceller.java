package uk.co.galtalor.cipher;

/**
 * Removes the shared timer so the next press can start a new one.
 */
class LongPressCanceller implements EventListener {

	final ToggleSprite sprite;
	
	LongPressCanceller(ToggleSprite button) {
		sprite = button;
	}
	
	@Override
	public void onEvent(Event input) {
		if (EventBus.instance.longPressListener != null) {			
			EventBus.instance.removeListener(14, EventBus.instance.longPressListener);
			EventBus.instance.longPressListener = null;
		}
	}

}
