/*
 * Checked on each type 14 event. Once 500 ms have passed since pressStartTime, for example a press
 * at 1000 firing at 1500, it dispatches 7 and then 8 and sets the time to -1. After that, every
 * call dispatches only 8.
 */
package uk.co.galtalor.cipher;

class LongPressTimer implements EventListener {

	final LongPressStarter starter;
	
	LongPressTimer(LongPressStarter starter) {
		this.starter = starter;
	}
	
	@Override
	public void onEvent(Event input) {
		if (EventBus.current.pressStartTime == -1) {
			starter.sprite.dispatchEvent(new Event(8));
		} else if (System.currentTimeMillis() - EventBus.current.pressStartTime >= 500) {
			starter.sprite.dispatchEvent(new Event(7));
			starter.sprite.dispatchEvent(new Event(8));
			EventBus.current.pressStartTime = -1;
		}
	}
	
}
