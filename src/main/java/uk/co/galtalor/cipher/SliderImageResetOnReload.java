/*
 * On event 15, drops the shared slider textures and removes itself as a listener.
 */
package uk.co.galtalor.cipher;

class SliderImageResetOnReload implements EventListener {
	final VolumeSlider slider;
	SliderImageResetOnReload(VolumeSlider slider) { this.slider = slider; }
	public void onEvent(Event e) {
		slider.textures = null;
		EventBus.current.removeListener(15, this);
	}
}
