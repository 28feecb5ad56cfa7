package uk.co.galtalor.cipher;

class SliderImageResetOnLoad implements EventListener {
	final VolumeSlider wrap;
	SliderImageResetOnLoad(VolumeSlider slider) { wrap = slider; }
	/**
	 * Clears the shared slider textures once, then unregisters itself.
	 */
	public void onEvent(Event e) {
		wrap.textures = null;
		EventBus.current.removeListener(15, this);
	}
}
