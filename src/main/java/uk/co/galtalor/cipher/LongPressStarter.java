/*
 * Records the press start time and registers one LongPressTimer on EventBus.current for type 14.
 * It does nothing while a timer is already registered.
 */
package uk.co.galtalor.cipher;

class LongPressStarter implements EventListener {

	final ToggleSprite sprite;
	
	LongPressStarter(ToggleSprite button) {
		sprite = button;
	}
	
	@Override
	public void onEvent(Event input) {
		if (EventBus.current.longPressListener == null) {
			EventBus.current.pressStartTime = System.currentTimeMillis();
			EventBus.current.longPressListener = new LongPressTimer(this);
			EventBus.current.addListener(14, EventBus.current.longPressListener);
		}		
	}

}
