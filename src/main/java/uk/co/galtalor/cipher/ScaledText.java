/*
 * WrappedText that wraps as soon as it is built: to 11 × scaleFactor with ads on, or 7 ×
 * scaleFactor otherwise.
 */
package uk.co.galtalor.cipher;

public class ScaledText extends WrappedText {

	public ScaledText() { super(); }
	public ScaledText( int stringId ) {
		// Loads the text from a string resource and delegates to the String constructor.
		this(( String )AppContext.context.getResources().getText( stringId ));
	}
	public ScaledText( String aText) {
		super( aText );
		if (AppController.adsEnabled == true) {
			wrapToWidth(11.0f * scaleFactor);
		}
		else {
			wrapToWidth(7.0f * scaleFactor);
		}
	}
}
