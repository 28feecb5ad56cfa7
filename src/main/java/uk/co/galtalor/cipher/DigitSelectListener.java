/*
 * On event 13 from a ColorPicker, copies its selectedColor into the palette slot at
 * DigitPickerScene.selectedColour and saves settings.
 */
package uk.co.galtalor.cipher;

class DigitSelectListener implements EventListener {
	final DigitPickerScene owner;
	DigitSelectListener (DigitPickerScene owner) {
		this.owner = owner;
	}
	@Override
	public void onEvent( Event e ) {
		PrefsBase.colours[ DigitPickerScene.selectedColour ] = ((ColorPicker)e.target).selectedColor; 
		PrefsBase.instance.saveSettings();
	}
	
}
