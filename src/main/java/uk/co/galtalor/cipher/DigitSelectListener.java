package uk.co.galtalor.cipher;

class DigitSelectListener implements EventListener {
	final DigitPickerScene o;
	DigitSelectListener (DigitPickerScene owner) {
		o = owner;
	}
	@Override
	public void onEvent( Event e ) {
		// Stores the picked colour in the selected slot and saves on every pick.
		PrefsBase.colours[ DigitPickerScene.selectedDigit ] = ((ColorPicker)e.target).selectedColor; 
		PrefsBase.instance.saveSettings();
	}
	
}
