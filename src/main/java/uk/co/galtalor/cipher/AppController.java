/*
 * Holds the app-wide mode flags and drives the activity lifecycle. init sets up the window, resets
 * shared state, loads the font and decides whether the device and the install pass a set of
 * checks. If a check fails, the content is replaced by an exit button and a message.
 * unsupportedDevice then makes the resume, pause and destroy handlers skip their work and turns
 * back into a jump to the home screen. handleBack and updateMode together map the back key onto
 * closing a scene or changing the mode step.
 */
package uk.co.galtalor.cipher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import uk.co.galtalor.luxmeter.R;

public class AppController {

	public static boolean adsEnabled = true;
	
	/**
	 * Volatile, so writes are visible across threads; -1 is the reset value that init and
	 * onPauseApp both restore.
	 */
	public static volatile int mode = -1;
	public static volatile int modeStep = 0;
	public static volatile boolean paused = false;
	
	public static boolean fixedMode = false;
	
	public static boolean zoomEnabled = false;
	/**
	 * These requirement flags are read only by the device check in init, so they must be set
	 * before init runs.
	 */
	public static boolean requiresDistinctMultitouch= false;
	public static boolean requiresAccelerometer = false;
	public static boolean requiresMagnetometer = false;
	public static boolean requiresLightSensor = false;
	public static boolean requiresAmbientTemperature = false;
	public static boolean rejectsWifi = false;
	public static boolean rejectsMicrophone = false;
	/**
	 * An empty value makes the device check fail, because the running package can never equal it.
	 */
	public static String appPackage = "";
	/**
	 * Starts true, so until init has passed its checks the lifecycle handlers skip ad, sound and
	 * view work.
	 */
	public static boolean unsupportedDevice = true;

	public static void onDestroyApp() {
		
		if (!unsupportedDevice) {
		
			AdBanner.destroy();
		}
	}
	
	public static void setModeStep(int value) {
		
		modeStep = value;
	}

	public static void handleActivityResult (int requestCode, int resultCode, Intent data) { }
	
	/**
	 * The context must be an Activity, since it is cast to one, and it becomes AppContext.context
	 * for every other helper here.
	 */
	@SuppressLint("NewApi") public static void init(Context context) {
		
		AppContext.context = context;
		
		Window window = ((Activity)context).getWindow();
	    // Turns off window animations, makes the window full screen, uses a 32-bit RGBA surface
	    // and keeps the screen on.
	    window.setWindowAnimations(0);
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    window.setFormat(PixelFormat.RGBA_8888);
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		((Activity)context).setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		// Resets shared static state, because statics can outlive an earlier activity instance in
		// the same process.
		EventBus.current = null;
		mode = -1;
		modeStep = 0;
		IntroScreen.instantiated = false;
		paused = false;
		Gameplay.startState = 1;
		
		// Fixing the default locale to US makes number and text formatting the same on every
		// device.
		Locale.setDefault(Locale.US);
		
		// Both inserts go at index 0, so the font name and its typeface stay paired at the same
		// position.
		SvgRenderer.fontNames.add(0, "GaltaLor-Regular.ttf");
		SvgRenderer.typefaces.add(0, Typeface.createFromAsset(AppContext.context.getAssets(), "GaltaLor-Regular.ttf"));
		WrappedText.typeface = (Typeface)SvgRenderer.typefaces.get(0);
		
		hideSystemUi();
		
		SensorManager sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
		ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		PackageManager packageManager = context.getPackageManager();
		
		// Only the Play Store package counts as a valid installer; a null result is treated as
		// invalid.
		String installer = packageManager.getInstallerPackageName(context.getPackageName());
		
		boolean invalidInstaller = (installer == null || !installer.equals("com.android.vending")) ? true : false;
		
		boolean hasValidPlayVersion = false;
		boolean invalidHash = false;
		
		try {
			
			// Throws NameNotFoundException if the Play Store is absent, and the outer catch then
			// marks the hash invalid.
			hasValidPlayVersion = (packageManager.getPackageInfo("com.android.vending", 0).versionCode >= 80430000);
			
			// The signing certificate is only compared when the Play Store is present
			try {
				
				// Looks up appPackage rather than the running package; if appPackage is not
				// installed, the check fails.
				PackageInfo packageInfo = packageManager.getPackageInfo(appPackage, PackageManager.GET_SIGNATURES);
				
				// Only the first signature is compared, as its character string, against a fixed
				// value.
				if (!packageInfo.signatures[0].toCharsString().equals("308203b130820299a003020102020440bc8e10300d06092a864886f70d01010b0500308187310b300906035504061302554b311230100603550408130948616d707368697265311430120603550407130b4661726e626f726f756768311a3018060355040a13115370616365526f636b65742e636f2e756b311a3018060355040b13115370616365526f636b65742e636f2e756b311630140603550403130d416e64726577204e6577746f6e3020170d3133303430323038353132305a180f33303132303830333038353132305a308187310b300906035504061302554b311230100603550408130948616d707368697265311430120603550407130b4661726e626f726f756768311a3018060355040a13115370616365526f636b65742e636f2e756b311a3018060355040b13115370616365526f636b65742e636f2e756b311630140603550403130d416e64726577204e6577746f6e30820122300d06092a864886f70d01010105000382010f003082010a0282010100c11d3457960a75e1f74d00abae72f2868c67fd34aeb58dd342e6d1ce55bca6229b86c199939d651e93fd115f0b4ef63984423024eebf46eb06699ddd112a096e2178c60f65a192c827f40bcdb023b6ded6d54746593a1526ba094c83b2330914a8f1a38738ea1399ec32665a75816b5710c29a91421f02f6ebf517c9afe2367edeed4baa88777856557a2b2772623368edfa228c52abfd64d791e8692d88599b6d8539a28590268afc8eb0bff454f9793d26cef7d876d00d5ded7a0c2f9bb6020257446f8b00e61e31ae1edfa8b780f8421f16aaceba0bc1364928c65a04793876bb528cf9544dd250d634be2e87f58176dd9eb493cc9c78720b30da48a12f8b0203010001a321301f301d0603551d0e041604140b6b64caf720c158d9f2a4b99718b49036548b2b300d06092a864886f70d01010b05000382010100a64b2c681af9ce1d662efe9d2e10abf3c4ef87cf263169e6832c194cb20fe4414d922e8b53ae35de144828a6527e3e66b8cebc558c8fe454bd3e9b6b821c457576fd7dae8843122306686783bafc8602f0bbc1ec16006b674e35fe91b18800abca00f14e531764100d442eca477a9e9d0421d82ffe5a954a7bc192a326410300b9fb3978220e953983b54cce3df45608b6a2f59faf1072ee25e429e43fdcb26e5ed5341e037d28b3b864f2bdda9214200f27f479fae954b67e2e7bbae38056db37ea57b0fd2254f87bb92c96b55416d83584e8f48f994bfbb121ecbbcf0cb83a89a7ddcaa78acda8c84f7a5168445f83eeebf3e04a1f9d92c94e7e913a53cc7a"))
					invalidHash = true;
				
			} catch (PackageManager.NameNotFoundException e) {
				
				invalidHash = true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			
			invalidHash = true;
		}
		
		// The app only runs on capable devices with an untampered Play Store install
    	unsupportedDevice = !(
    		Build.VERSION.SDK_INT >= 16
    		&&	activityManager.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000
    		&& packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)
    		&& packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH)
    		&& (!requiresDistinctMultitouch || packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT))
    		&& (!requiresAccelerometer || sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null)
    		&& (!requiresMagnetometer || sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null)
    		&& (!requiresLightSensor || sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT) != null)
    		&& (!requiresAmbientTemperature || sensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE) != null)
    		&& (!rejectsWifi || !packageManager.hasSystemFeature(PackageManager.FEATURE_WIFI))
    		&& (!rejectsMicrophone || !packageManager.hasSystemFeature(PackageManager.FEATURE_MICROPHONE))
    		&& context.getPackageName().equals(appPackage)
    		&& appPackage.indexOf("uk.co.galtalor.") == 0
    		&& appPackage.length() != 0
    		&& hasValidPlayVersion
    		&& !invalidHash
    		&& !invalidInstaller
    	);
		
		// unsupportedDevice is false only if every condition above holds: API 16 or higher, OpenGL
		// ES 2.0 (0x20000) or higher, multitouch, each sensor that a flag requires, no Wi-Fi or
		// microphone where one is rejected, and the running package equal to appPackage with the
		// required prefix. A Play Store at version code 80430000 or higher is also needed, and
		// both the signature and installer checks must pass.
		if (unsupportedDevice) {
			
    		LinearLayout linearLayout = new LinearLayout(context);
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
    		linearLayout.setBackgroundColor(Color.BLACK);
    		linearLayout.setGravity(Gravity.CENTER);
			((Activity)context).setContentView(linearLayout);
    		
			Button exitButton = new Button(context); 
			exitButton.setText(" X ");
			exitButton.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
			));
			
			// The exit button goes to the home screen; it does not finish the activity.
			exitButton.setOnClickListener(new GoHomeClickListener());
			linearLayout.addView(exitButton);
			
	        TextView textView = new TextView(context);
	        textView.setTextColor(Color.WHITE);
        	textView.setTextSize(20.0f);
	        textView.setText(R.string.googleplay);
	        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	        
	        // The left margin is 5 dp converted to pixels, so a density of 2.0 gives 10 px.
	        params.setMargins((int)(5.0f * AppContext.context.getResources().getDisplayMetrics().density), 0, 0, 0);
	        textView.setLayoutParams(params);
	        linearLayout.addView(textView);
		}
		else {
			
			((Activity)context).setContentView(R.layout.a);
			((TextView)((Activity)context).findViewById(R.id.t)).setTypeface((Typeface)SvgRenderer.typefaces.get(0));
			
	    	// The banner is created only on the supported path, which is why onDestroyApp and the
	    	// other handlers touch AdBanner only when unsupportedDevice is false.
	    	new AdBanner();
		}
	}
	
	/**
	 * The update is posted to the UI thread, so this can be called from other threads; an empty
	 * string hides the label.
	 */
	public static void showBannerText(String s) {
		
		((Activity)AppContext.context).runOnUiThread(new SetBannerTextTask(s));
	}
	
	public static void openUrl(String s) {
		
		try {
			
			// A URL that no installed app can handle is silently ignored.
			AppContext.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
		
		} catch (ActivityNotFoundException e) { }
	}
	
	/**
	 * Returns true when this method consumed the back press. When modeStep is -1 and the app is
	 * not paused, it closes the first visible result or pause scene, stops a running intro, or
	 * else launches the scene launcher. In any other state it returns true without acting. On an
	 * unsupported device it goes home.
	 */
	public static boolean handleBack() {
		
		boolean backHandled = true;
		
		if (!unsupportedDevice) {
			
			if (modeStep == -1 && !paused) {
				
				if (ResultScene.instance != null && ResultScene.instance.visible) {
					
					ResultScene.instance.reset();
				}
				else if (PauseScene.instance != null && PauseScene.instance.visible) {
					
					PauseScene.instance.reset();
				}
				else if (IntroScreen.running) {
					
					IntroScreen.running = false;
					
					// A looping intro also returns false, so onBackPressed goes on to call
					// updateMode.
					if (IntroScreen.looping) {
						
						IntroScreen.looping = false;
						backHandled = false;
					}
				}
				else if (SceneLauncher.instance != null && !SceneLauncher.pending) {
					
					SceneLauncher.instance.launch();
				}
				else {
					
					// There is nothing left to close, so the false result hands control to
					// updateMode.
					backHandled = false;
				}
			}
		}
		else {
			
			goHome();
		}
		
		return backHandled;
	}
	
	/**
	 * Maps the current mode to the next step on back: modes 3 and 6 to 10 go to step 2, mode 4 to
	 * step 3, and mode 0 leaves for the home screen. Any other mode, including -1, goes to step 0;
	 * for example, mode 7 sets modeStep to 2.
	 */
	public static void updateMode() {

		if (mode == 3 || mode == 6 || mode == 7 || mode == 8 || mode == 9 || mode == 10) {
			
			setModeStep(2);
		}
		else if (mode == 4) {
			
			setModeStep(3);
		}
		else {
			
			if (mode == 0) {
				
				goHome();
			}
			else {
				
				setModeStep(0);
			}
		}
	}

	/**
	 * The immersive sticky flags need API 19; older versions keep only the fullscreen window flag
	 * set in init.
	 */
	@SuppressLint("NewApi") public static void hideSystemUi() {
	
		if (Build.VERSION.SDK_INT >= 19) {
			
			((Activity)AppContext.context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}
	
	/**
	 * Interstitial tracking starts even on unsupported devices, while on supported ones settings
	 * are reloaded from preferences before the game view resumes.
	 */
	public static void onResumeApp() {
		
		Interstitial.startTracking();
		
		if (!unsupportedDevice) {
			
			hideSystemUi();
				
			AdBanner.loadAd();
			
			SoundPlayer.init();
			
			PrefsBase.instance.loadSettings();
			GameView.instance.onResume();
		}
	}
	
	/**
	 * Disposes the current scene and resets the same static state as init, so the next resume
	 * starts again from mode -1.
	 */
	public static void onPauseApp() {
		
		Interstitial.stopTracking();
		
		if (!unsupportedDevice) {
			
			GameView.instance.onPause();
			
			mode = -1;
			
			if (EventBus.current != null) {
				
				EventBus.current.dispose();
				EventBus.current = null;
			}
			
			mode = -1;
			modeStep = 0;
			IntroScreen.instantiated = false;
			paused = false;
			GameRenderer.showTextureViewer = false;
			// Cleared so that AlertSequence does not treat a panel as already shown after the next
			// resume.
			ColourPanel.panelShown = false;
			
			SoundPlayer.stop();
			
			AdBanner.pause();
		}
	}

	public static void disableTransition() {
		
		((Activity)AppContext.context).overridePendingTransition(0, 0);
	}
	
	/**
	 * Starts the launcher in a new task; this activity is not finished here.
	 */
	public static void goHome() {
		
		Intent intent = new Intent(Intent.ACTION_MAIN);
	    intent.addCategory(Intent.CATEGORY_HOME);
	    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    AppContext.context.startActivity(intent);
	}
}
