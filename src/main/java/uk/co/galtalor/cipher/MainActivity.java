/*
 * Activity entry point that forwards each lifecycle callback to LifecycleHandler, some before the
 * superclass call and some after it. Static fields hold the ad unit, analytics and payload
 * strings, which are set once when the class loads.
 */
package uk.co.galtalor.cipher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

@SuppressLint("Registered")
public class MainActivity extends Activity {
	
	public static String adBannerId;
	public static String analyticsId;
	public static String encodedPayload;
	
	static {
		adBannerId = "ca-app-pub-0000000000000000/0000000000";
		analyticsId = "UA-00000000-0";
		encodedPayload = "T47Gpre7aSpEqraQU7Ac/u2SpUZAf2r8cRugJAfugETRe8pra+3QF4SwafratagepUthu7uvuprePhu8A4ecaCh25AqeVAb+U5tuGat2FuRUnuUsyubrAqeesTawruhUtReC25dUfu6h+a2ucRZEsPeGr8ZUcvEm/zebraCHahuB8eDrth6+eD4ADmUfrEx5Dr7caPcH5Qa54UdrA+7u4WUswAu2EY3UGuz+zE6HS35SdEa7ex3MumAkbetAraruVet45wadREha/E56EcRexAFEwAgeWrUJ2RhubetuK+raTAza3r7geVu2xegu7afEFRAcaGexucaje6Z8En8MeR8r6aRUPrPTheeT2eh7A8Ahea+r5PRuABa3ur3xu3Athn8S7e3p";
	}

	@Override public void finish() {
		
		super.finish();
		LifecycleHandler.onFinish();
	}
	
	@Override protected void onActivityResult (int requestCode, int resultCode, Intent data) {

		LifecycleHandler.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override public void onBackPressed() {
		
		// super.onBackPressed is never called, so the default behaviour of finishing the activity
		// does not happen; LifecycleHandler decides what back does.
		LifecycleHandler.onBackPressed();
	}
	
    @Override public void onCreate(Bundle savedInstanceState) {
    	
    	// The handler runs before super.onCreate, so its setup happens before the platform
    	// restores saved state.
    	LifecycleHandler.onCreate(this);
        super.onCreate(savedInstanceState);
    }

    @Override protected void onDestroy() {
    	
    	LifecycleHandler.onDestroy();
    	super.onDestroy();
    }
    
    @Override protected void onPause() {
    	
    	LifecycleHandler.onPause();
        super.onPause();
    }

    @Override protected void onResume() {
    
    	LifecycleHandler.onResume();
    	super.onResume();
    }
    
    @Override public void onWindowFocusChanged(boolean hasFocus) {
    	
    	// Only gaining focus is forwarded; losing focus reaches the superclass alone.
    	if (hasFocus) {
    		
    		LifecycleHandler.onWindowFocus();
    	}
    	
    	super.onWindowFocusChanged(hasFocus);
    }
}
