/*
 * Keeps the alert flags and lux meter options in the shared preferences file, on top of the colour
 * and version handling in PrefsBase. The keys and defaults read in loadSettings must match the
 * keys written in saveSettings. Loading ends with a save, so the defaults and the current app
 * version are written back at once.
 */
package uk.co.galtalor.cipher;

import android.content.SharedPreferences;

public class AppSettings extends PrefsBase {

	public static boolean legalAccepted = false;
	public static boolean colourAlertShown = false;
	public static boolean compassAlertShown = false;
	public static boolean spiritLevelAlertShown = false;
	public static boolean magnetometerAlertShown = false;
	public static boolean rateAlertShown = false;
	
	public static boolean isLux = true;
	public static boolean isBulb = false;
	public static float luxModifier = 1.0f;
	public static int savedLux = 0;
	
	@Override public void loadSettings() {
		
		SharedPreferences prefs = PrefsBase.loadPreferences();
		
	    // The defaults set how many colours are read, because loadColours sizes the colour array
	    // from them.
	    loadColours(prefs, new int[] {0xFF00B4FF, 0xFF353578, 0xFF00B4FF});
	    
	    legalAccepted = prefs.getBoolean("alert_legal", false);
		colourAlertShown = prefs.getBoolean("alert_colour", false);
		compassAlertShown = prefs.getBoolean("alert_compass", false);
		spiritLevelAlertShown = prefs.getBoolean("alert_spiritlevel", false);
		magnetometerAlertShown = prefs.getBoolean("alert_magnetometer", false);
		rateAlertShown = prefs.getBoolean("alert_rate", false);
		
	    luxModifier = prefs.getFloat("modifier", 1.0f);
	    isLux = prefs.getBoolean("islux", true);
	    isBulb = prefs.getBoolean("isbulb", false);
	    savedLux = prefs.getInt("savedlux", 0);
	    
		saveSettings();
	}
	
	@Override public void saveSettings() {
		
		SharedPreferences.Editor editor = PrefsBase.savePreferences();
		
		editor.putBoolean("alert_legal", legalAccepted);
		editor.putBoolean("alert_colour", colourAlertShown);
		editor.putBoolean("alert_compass", compassAlertShown);
		editor.putBoolean("alert_spiritlevel", spiritLevelAlertShown);
		editor.putBoolean("alert_magnetometer", magnetometerAlertShown);
		editor.putBoolean("alert_rate", rateAlertShown);
		
		editor.putFloat("modifier", luxModifier);
		editor.putBoolean("islux", isLux);
		editor.putBoolean("isbulb", isBulb);
		editor.putInt("savedlux", savedLux);
		
		// commit writes synchronously and blocks until the preferences are stored.
		editor.commit();
	}
}
