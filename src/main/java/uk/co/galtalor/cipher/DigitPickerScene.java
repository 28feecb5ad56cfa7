package uk.co.galtalor.cipher;

public class DigitPickerScene extends EventBus {
	/**
	 * Index into PrefsBase.colours. The constructor reads it once, so it must be set before the
	 * scene is built.
	 */
	public static int selectedColour = 0;
	public DigitPickerScene () {	
		addChild( new Frame() );
		// The picker opens on the colour currently stored in the chosen slot.
		ColorPicker picker = new ColorPicker( PrefsBase.colours[ selectedColour ], true, scaleFactor * 8.0f );
		picker.center();
		picker.addListener( 13, new DigitSelectListener(this) );
		addChild( picker );
		addChild(new MenuScreen());
		addChild( new QuadrantArrows() );
	}
}
