/*
 * Picks a random colour pair for the lucky-dip button, writes it into PrefsBase.colours[1] and
 * [2], saves the settings and rebuilds the colour menu.
 */
package uk.co.galtalor.cipher;

import android.graphics.Color;

class ColourRandomListener implements EventListener {
	final ColourMenuScene owner;

	ColourRandomListener(ColourMenuScene owner) {
		this.owner = owner;
	}

	public void onEvent(Event event) {
    	// A coin flip decides which colour of the pair is bright: one gets an HSV value from 0.6
    	// to 1.0 and the other a fixed 0.4. Both get a hue anywhere from 0 to 360 and a saturation
    	// from 0.8 to 1.0.
    	if (Math.random() > 0.5f) {
	    	float[] temp = new float[]{
	    			(float) (Math.random()*360f),
	    			(float) (0.8f + Math.random()*0.2f),
	    			(float) (0.6f + Math.random()*0.4f),
	    	};
	    	// HSVToColor returns an opaque colour; for example, hue 200, saturation 0.9 and value
	    	// 0.8 give an opaque colour.
	    	PrefsBase.colours[1] = Color.HSVToColor(temp);
	    	
	    	float[] temp2 = new float[]{
	    			(float) (Math.random()*360f),
	    			(float) (0.8f + Math.random()*0.2f),
	    			(float) (0.4f),
	    	};
	    	PrefsBase.colours[2] = Color.HSVToColor(temp2);
    	}
    	else {
	    	float[] temp = new float[]{
	    			(float) (Math.random()*360f),
	    			(float) (0.8f + Math.random()*0.2f),
	    			(float) (0.4f),
	    	};
	    	PrefsBase.colours[1] = Color.HSVToColor(temp);
	    	
	    	float[] temp2 = new float[]{
	    			(float) (Math.random()*360f),
	    			(float) (0.8f + Math.random()*0.2f),
	    			(float) (0.6f + Math.random()*0.4f),
	    	};
	    	PrefsBase.colours[2] = Color.HSVToColor(temp2);
    	}
    	
    	// The new pair is saved first, then the menu is rebuilt from the settings' colours.
    	AppSettings.instance.saveSettings();
    	owner.rebuildColours();
    }
}
