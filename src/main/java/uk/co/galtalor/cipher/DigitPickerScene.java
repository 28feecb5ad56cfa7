package uk.co.galtalor.cipher;

public class DigitPickerScene extends EventBus {
	/**
	 * Index into PrefsBase.colours; read when the scene is built and on every pick.
	 */
	public static int selectedDigit = 0;
	public DigitPickerScene () {	
		addChild( new Frame() );
		ColorPicker cp = new ColorPicker( PrefsBase.colours[ selectedDigit ], true, scaleFactor * 8.0f );
		cp.center();
		cp.addListener( 13, new DigitSelectListener(this) );
		addChild( cp );
		addChild(new MenuScreen());
		addChild( new QuadrantArrows() );
	}
}
