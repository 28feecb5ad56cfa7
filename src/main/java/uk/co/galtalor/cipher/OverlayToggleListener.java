/*
 * Shows or hides the help overlay on each press; while helpVisible is true, LuxMeterScene.onUpdate
 * stops refreshing its lux reading.
 */
package uk.co.galtalor.cipher;

class OverlayToggleListener implements EventListener {
	final LuxMeterScene owner;

	OverlayToggleListener(LuxMeterScene owner) {
		this.owner = owner;
	}

	public void onEvent(Event event) {
    	SoundPlayer.playDefault();
    	owner.helpVisible = !owner.helpVisible;
    	owner.helpOverlay.visible = owner.helpVisible;
    }
}
