package uk.co.galtalor.cipher;

import android.app.Activity;
import android.content.Intent;

/**
 * Hands each activity callback to the AppController method for it.
 */
public class LifecycleHandler {

	public static void onCreate(Activity activity) {
		// setUpApp gives init the package and requirements it checks.
		AppInitializer.setUpApp(activity);
		AppController.init(activity);
		if (!AppController.unsupportedDevice) {
			createGame(activity);
		}
	}

	/**
	 * Runs once init has laid out a supported device's views.
	 */
	public static void createGame(Activity activity) {
		new GameView(activity);
		BaseScreen.instance = new ScreenLoader();
	}

	public static void onResume() {
		AppController.onResumeApp();
	}

	public static void onPause() {
		AppController.onPauseApp();
	}

	public static void onDestroy() {
		AppController.onDestroyApp();
	}

	public static void onFinish() {
		AppController.disableTransition();
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		AppController.handleActivityResult(requestCode, resultCode, data);
	}

	public static void onWindowFocus() {
		AppController.hideSystemUi();
	}

	public static void onBackPressed() {
		AppInitializer.onBackPressed();
	}
}
