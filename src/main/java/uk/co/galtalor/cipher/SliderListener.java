package uk.co.galtalor.cipher;

/**
 * Passes touch-area events straight to the slider's onEvent.
 */
class SliderListener implements EventListener {
	final VolumeSlider wrap;
	SliderListener(VolumeSlider slider) { wrap = slider; }
	public void onEvent(Event e) { wrap.onEvent(e); }
}
