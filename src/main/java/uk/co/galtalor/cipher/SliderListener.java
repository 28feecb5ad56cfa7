/*
 * Passes touch events from the slider's touch area to the slider.
 */
package uk.co.galtalor.cipher;

class SliderListener implements EventListener {
	final VolumeSlider slider;
	SliderListener(VolumeSlider slider) { this.slider = slider; }
	public void onEvent(Event e) { slider.onEvent(e); }
}
