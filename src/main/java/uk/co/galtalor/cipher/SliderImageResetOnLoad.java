/*
 * Clears the shared slider textures on event 15, then unregisters itself.
 */
package uk.co.galtalor.cipher;

class SliderImageResetOnLoad implements EventListener {
	final VolumeSlider slider;
	SliderImageResetOnLoad(VolumeSlider slider) { this.slider = slider; }
	public void onEvent(Event e) {
		slider.textures = null;
		EventBus.current.removeListener(15, this);
	}
}
