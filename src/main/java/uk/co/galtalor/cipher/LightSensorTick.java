package uk.co.galtalor.cipher;

/**
 * Passes each event it receives to the owner's onUpdate, which drives the sampling and averaging.
 */
class LightSensorTick implements EventListener {
	final LightSensorSprite owner;

	LightSensorTick(LightSensorSprite owner) {
		this.owner = owner;
	}

	public void onEvent(Event event) {
    	owner.onUpdate();
    }
}
