package uk.co.galtalor.cipher;

class SliderImageResetOnReload implements EventListener {
	final VolumeSlider wrap;
	SliderImageResetOnReload(VolumeSlider slider) { wrap = slider; }
	/**
	 * One-shot: drops the shared textures and stops listening for type 15.
	 */
	public void onEvent(Event e) {
		wrap.textures = null;
		EventBus.current.removeListener(15, this);
	}
}
