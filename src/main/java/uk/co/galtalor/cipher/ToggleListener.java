/*
 * Forwards every event it receives to its SoundToggle's onToggle.
 */
package uk.co.galtalor.cipher;

class ToggleListener implements EventListener {

	final SoundToggle owner;
	
	ToggleListener(SoundToggle owner) {
		this.owner = owner;
	}
	
	@Override
	public void onEvent(Event input) {
		owner.onToggle(input);
	}

}
