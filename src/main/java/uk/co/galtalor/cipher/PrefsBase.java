/*
 * Base class for the app's settings. A subclass instance registers itself in instance and supplies
 * the load and save methods. Static helpers share the preferences file named after the package,
 * the stored app version and the colour array. loadPreferences records the current version before
 * the subclass reads its keys. savePreferences returns an editor already filled with the version
 * and colours, and the subclass adds its own keys and commits.
 */
package uk.co.galtalor.cipher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;

@SuppressLint("CommitPrefEdits")
public abstract class PrefsBase {

	public static PrefsBase instance = null;
	public static String savedVersion = "";
	public static String appVersion = "";
	
	public static int[] colours = null;
	public static int[] defaultColours = null;
	
	public abstract void loadSettings();
	public abstract void saveSettings();
	
	public PrefsBase() {
		
		instance = this;
	}
	
	public static void loadColours(SharedPreferences prefs, int[] defaultColours) {
		
		PrefsBase.defaultColours = defaultColours;
		copyDefaultColours();
		
		// Stops at the first missing or malformed stored colour, keeping the defaults from there on
		try {
			
			for (int i = 0, n = colours.length; i < n; i++) {
				
				// Colours are stored as six hex digits without alpha, so 00B4FF becomes #FF00B4FF;
				// an empty or malformed string makes parseColor throw, which ends the loop.
				colours[i] = Color.parseColor('#' + "FF" + prefs.getString("colour" + i, ""));
			}
		} catch (IllegalArgumentException e) { }
	}
	
	public static SharedPreferences loadPreferences() {
		
		SharedPreferences prefs = AppContext.context.getSharedPreferences(AppContext.context.getPackageName(), Context.MODE_PRIVATE);

		try {
			
			PackageInfo pInfo = AppContext.context.getPackageManager().getPackageInfo(AppContext.context.getPackageName(), 0);
			// For example, version name 1.2 with version code 5 gives 1.2.5; the field keeps its
			// old value if the lookup fails.
			appVersion = pInfo.versionName + "." + pInfo.versionCode;
			
		} catch (PackageManager.NameNotFoundException e) { }
		
		// With no stored version, the current one is used, so a first run compares as up to date.
		savedVersion = prefs.getString("v", appVersion);
		
		return prefs;
	}
	
	public static SharedPreferences.Editor savePreferences() {
		
		SharedPreferences prefs = AppContext.context.getSharedPreferences(AppContext.context.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("v", appVersion);
		
		if (colours != null) {
			
			for (int i = 0, n = colours.length; i < n; i++) {
				
				// Drops alpha and pads to six uppercase hex digits, so 0xFF00B4FF is saved as
				// 00B4FF.
				editor.putString("colour" + i, "" + String.format("%06X", (0xFFFFFF & colours[i])));
			}
		}
		
		return editor;
	}
	
	/**
	 * Clears every key and then reloads, so the subclass sees defaults and, in AppSettings, writes
	 * them back; instance must already be set.
	 */
	public static void resetPreferences() {
		
		SharedPreferences prefs = AppContext.context.getSharedPreferences(AppContext.context.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.clear();
		editor.commit();
		instance.loadSettings();
	}
	
	public static void copyDefaultColours() {
	    
		// A fresh array is made, so later edits to colours never change the defaults.
		colours = new int[defaultColours.length];
		System.arraycopy(defaultColours, 0, colours, 0, defaultColours.length);
	}
	
	/**
	 * Compares index by index over the default length, so colours must be at least that long,
	 * which copyDefaultColours ensures.
	 */
	public static boolean hasColourChanged() {
		
		boolean isDifferent = false;
		
		for (int i = 0, n = defaultColours.length; i < n; i++) {
			
			if (defaultColours[i] != colours[i]) {
				
				isDifferent = true;
				break;
			}
		}
				
		return isDifferent;
	}
}
