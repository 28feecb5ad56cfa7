/*
 * Sets up a lux meter build of the shared code. setUpApp fills static fields with the package
 * name, the light sensor requirement, the settings object, resource ids, press feedback listeners
 * and colour themes. createScreen builds the scene for the current mode, and onBackPressed routes
 * the back key through AppController. AppController.init's device check reads values set here, so
 * setUpApp needs to run first.
 */
package uk.co.galtalor.cipher;

import android.content.Context;

import uk.co.galtalor.luxmeter.R;

public class AppInitializer {
	
	/**
	 * Mode 2 is settings, 3 colour menu, 4 digit picker, 6 help and 7 modifier. Any other mode,
	 * including -1, falls back to LuxMeterScene.
	 */
	public static void createScreen() {
		
		// Assigning EventBus.current here replaces the previous screen object, whatever the mode.
		if (AppController.mode == 2) {
			
			EventBus.current = new SettingsScreen();
		}
		else if (AppController.mode == 3) {

			EventBus.current = new ColourMenuScene();	
		}
		else if (AppController.mode == 4) {

			EventBus.current = new DigitPickerScene();
		}
		else if (AppController.mode == 6) {

			EventBus.current = new HelpScene();
		}
		else if (AppController.mode == 7) {
			
			EventBus.current = new ModifierScreen();
		}
		else {

			EventBus.current = new LuxMeterScene();
		}
	}
	
	public static void setUpApp(Context context) {
    	
    	// Must match the running package and the prefix check in AppController.init, or the device
    	// is treated as unsupported.
    	AppController.appPackage = "uk.co.galtalor.luxmeter";

    	AdBanner.imageResource = uk.co.galtalor.luxmeter.R.drawable.banner;
    	
    	AppController.requiresLightSensor = true;
    	
    	// The constructor registers this object as PrefsBase.instance, which onResumeApp and
    	// resetPreferences use to load settings.
    	new AppSettings();
    	
    	AppController.adsEnabled = false;
    	
    	Colors.pixelScale = 0.0625f;
    	
    	NinePatch.frameIds = new int[] {

    			uk.co.galtalor.luxmeter.R.raw.l_1, uk.co.galtalor.luxmeter.R.raw.l_2, uk.co.galtalor.luxmeter.R.raw.l_3, uk.co.galtalor.luxmeter.R.raw.l_4, uk.co.galtalor.luxmeter.R.raw.l_5, uk.co.galtalor.luxmeter.R.raw.l_6, uk.co.galtalor.luxmeter.R.raw.l_7, uk.co.galtalor.luxmeter.R.raw.l_8, uk.co.galtalor.luxmeter.R.raw.l_9
        };
    	
    	TextButton.frameIds = new int[] {

        	uk.co.galtalor.luxmeter.R.raw.l_k, uk.co.galtalor.luxmeter.R.raw.l_l
        };
    	
    	IconButton.frameIds = new int[] {
    		
				uk.co.galtalor.luxmeter.R.raw.l_i, uk.co.galtalor.luxmeter.R.raw.l_j
        };
    	
    	MenuScreen.backIcon = new int[] {

        	uk.co.galtalor.luxmeter.R.raw.l_m
        };
    	
    	ColourPanel.closeIcon = new int[] {
    		
        	uk.co.galtalor.luxmeter.R.raw.l_f
        };

    	VolumeSlider.imageIds = new int[] {

			uk.co.galtalor.luxmeter.R.raw.l_p, uk.co.galtalor.luxmeter.R.raw.l_q
    	};
    	
    	SoundPlayer.soundResource = R.raw.click;

    	// On press, text button labels shrink to 0.98 scale and return to 1.0 on release; icon
    	// buttons get the same effect on their icon sprite.
    	TextButton.pressListener = new RateSlowListener();
    	TextButton.releaseListener = new RateNormalListener();

    	IconButton.pressListener = new BulbRateSlowListener();
		IconButton.releaseListener = new BulbRateNormalListener();
		
    	// Each theme is three ARGB colours, and the second theme equals the defaults that
    	// AppSettings.loadSettings passes to loadColours.
    	ThemePicker.themes = new int[][] {

    		new int[] { 0xFF00B4FF, 0xFF006B6B, 0xFF00413F },
    		new int[] { 0xFF00B4FF, 0xFF353578, 0xFF00B4FF },
    		new int[] { 0xFF00B4FF, 0xFFFFCB00, 0xFF303030 },
    		new int[] { 0xFF00B4FF, 0xFF566E2B, 0xFF052D00 },
    		new int[] { 0xFF00B4FF, 0xFF727272, 0xFF313131 },
    		new int[] { 0xFF00B4FF, 0xFF2ABD00, 0xFF39004F },
    		new int[] { 0xFF00B4FF, 0xFF333333, 0xFFFF8700 },
    		new int[] { 0xFF00B4FF, 0xFFBD008E, 0xFFE60087 },
    		new int[] { 0xFF00B4FF, 0xFF550066, 0xFF9F41A6 },
    		new int[] { 0xFF00B4FF, 0xFF7E0000, 0xFFC00701 },
    		new int[] { 0xFF00B4FF, 0xFF1A1A1A, 0xFF00FFFF },
    		new int[] { 0xFF00B4FF, 0xFFBD4A00, 0xFF8D1D00 },
    		new int[] { 0xFF00B4FF, 0xFFBCBCBC, 0xFFE9E9E9 },
    		new int[] { 0xFF00B4FF, 0xFFBD9E00, 0xFFE6B000 },
    	};
	}
	
	/**
	 * handleBack returns false only when it consumed nothing, and in that case the mode step
	 * changes instead.
	 */
	public static void onBackPressed() {
		
		if (!AppController.handleBack()) {
	    	
			AppController.updateMode();
		}
	}
}
