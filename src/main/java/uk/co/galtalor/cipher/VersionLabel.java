/*
 * Small label (text size 0.2) reading "v " plus the package's versionName, or empty text if the
 * package lookup fails. For the first palette colour, it shifts that colour's HSV value 0.4 away
 * from its current side so the text contrasts; any other colour is used as given.
 */
package uk.co.galtalor.cipher;

import android.content.pm.PackageManager;
import android.graphics.Color;

public class VersionLabel extends WrappedText  { 
	
	public VersionLabel ( int colour ) {
		
		paint = new CellPaint();
		String ver = "";
		try {
		    ver = ("v " + AppContext.context.getPackageManager().getPackageInfo( AppContext.context.getPackageName(), 0 ).versionName);
		} catch  (PackageManager.NameNotFoundException e) { }
		text = ver;
		float hsv[] = new float[]{ 0, 1, 1 };
		if (colour == PrefsBase.colours[0]) { 
			Color.colorToHSV( PrefsBase.colours[0], hsv );
			// Example: value 0.9 becomes 0.5, and value 0.3 becomes 0.7, so the result stays
			// within 0 to 1.
			if (hsv[2] > 0.5f) {
				hsv[2] -= 0.4f;
			}
			else {
				hsv[2] += 0.4f;
			}
			paint.setColor( Color.HSVToColor( hsv ) );
		}
		else { paint.setColor( colour ); }
		paint.setTextSize( 0.2f );
		measure();
	}
}
