package uk.co.galtalor.cipher;

/**
 * Starts the shared long-press timer on EventBus event 14 and records the press time, only when no
 * timer is running.
 */
class LongPressStarter implements EventListener {

	final ToggleSprite sprite;
	
	LongPressStarter(ToggleSprite button) {
		sprite = button;
	}
	
	@Override
	public void onEvent(Event input) {
		if (EventBus.instance.longPressListener == null) {
			EventBus.instance.pressStartTime = System.currentTimeMillis();
			EventBus.instance.longPressListener = new LongPressTimer(this);
			EventBus.instance.addListener(14, EventBus.instance.longPressListener);
		}		
	}

}
