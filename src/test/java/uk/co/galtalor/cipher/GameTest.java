/*
 * Exercises the game once App has started it. Each test calls startQuiet, or startBehindCheck when
 * it needs the intro, then drives frames, touches and lifecycle calls through the renderer and the
 * activity controller. A scene switch takes two frames, with a HomeScene shown in between, and
 * back walks the modes up to their parents and then out to the launcher. Tests that change static
 * state either restore it themselves, as with the texture limit, or rely on App.start resetting
 * the debug flags, as with zoom.
 */
package uk.co.galtalor.cipher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

/**
 * The game behind the licence check: scenes by mode, back, touch, the lifecycle and the GL error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGpu.class)
public class GameTest {

	/**
	 * The toggles of a scene, in the order they were added.
	 */
	static List<ToggleSprite> toggles(Container container) {
		List<ToggleSprite> found = new ArrayList<ToggleSprite>();
		for (Sprite child : container.children) {
			// A ToggleSprite whose up and down textures are the same is skipped, so only sprites
			// with a pressed look count.
			if (child instanceof ToggleSprite && ((ToggleSprite) child).upTexture != ((ToggleSprite) child).downTexture) {
				found.add((ToggleSprite) child);
			}
			// Each child is checked before its own children are searched, so nested toggles follow
			// their container in order.
			if (child instanceof Container) {
				found.addAll(toggles((Container) child));
			}
		}
		return found;
	}

	@Test
	public void supportedStartPutsTheGameViewUnderTheBannerAndForwardsTheLifecycle() {
		App.startQuiet();
		android.widget.RelativeLayout layout = App.activity.findViewById(uk.co.galtalor.luxmeter.R.id.layout);
		// The GameView is the layout's first child, and the banner image lies above it.
		assertSame(GameView.instance, layout.getChildAt(0));
		assertEquals(2, uk.co.galtalor.cipher.Config.glesVersion);
		assertTrue(BaseScreen.instance instanceof ScreenLoader);
		assertTrue(EventBus.current instanceof LuxMeterScene);
		assertTrue(layout.indexOfChild(AdBanner.instance.image) > 0);

		// Window focus hides the system UI with the sticky immersive flag.
		App.activity.onWindowFocusChanged(true);
		assertTrue((App.activity.getWindow().getDecorView().getSystemUiVisibility() & android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0);
		// Destroying the activity clears the banner's static instance.
		App.controller.pause().stop().destroy();
		assertEquals(null, AdBanner.instance);
	}

	@Test
	public void modesBuildTheirScenesAndBackReturnsAlongTheParents() {
		App.startQuiet();
		assertEquals(0, AppController.mode);
		assertTrue(EventBus.current instanceof LuxMeterScene);
		// Mode, expected scene and the mode back returns to, index by index: mode 3 builds a
		// ColourMenuScene and back returns to 2.
		int[] modes = { 2, 3, 4, 6, 7, 5 };
		Class<?>[] scenes = { SettingsScreen.class, ColourMenuScene.class, DigitPickerScene.class, HelpScene.class,
				ModifierScreen.class, SettingsScene.class };
		int[] parents = { 0, 2, 3, 2, 2, 0 };
		for (int i = 0; i < modes.length; i++) {
			AppController.setModeStep(modes[i]);
			// The first frame shows the HomeScene between scenes; the second builds the target.
			App.frames(1);
			assertTrue(EventBus.current instanceof HomeScene);
			App.frames(1);
			assertEquals(scenes[i], EventBus.current.getClass());
			App.back();
			assertEquals(parents[i], AppController.mode);
		}
		// Back from mode 0 sends the user to the home screen.
		App.back();
		Intent home = shadowOf(App.activity).getNextStartedActivity();
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void introShowsOncePerStartAndClosesOnTouch() {
		App.startBehindCheck();
		// A touch anywhere closes the intro, and going back to mode 0 in the same start does not
		// reopen it.
		assertTrue(IntroScreen.running);
		App.touch(MotionEvent.ACTION_DOWN, 10, 10);
		App.frames(2);
		assertFalse(IntroScreen.running);
		App.mode(2);
		App.mode(0);
		assertFalse(IntroScreen.running);
	}

	@Test
	public void tapReachesTheToggleWithThePressLook() {
		App.startQuiet();
		// The first toggle on the meter goes to mode 2; down swaps in the pressed texture and up
		// restores the normal one.
		ToggleSprite menu = toggles(EventBus.current).get(0);
		float[] point = App.centre(menu);
		App.touch(MotionEvent.ACTION_DOWN, point[0], point[1]);
		assertSame(menu.downTexture, menu.glTexture);
		App.touch(MotionEvent.ACTION_UP, point[0], point[1]);
		assertSame(menu.upTexture, menu.glTexture);
		assertEquals(2, AppController.modeStep);
	}

	@Test
	public void pauseDisposesTheSceneAndResumeBuildsItAgain() {
		App.startQuiet();
		App.controller.pause();
		assertEquals(null, EventBus.current);
		// Pause leaves no scene and mode -1; two frames after resume the meter is back.
		assertEquals(-1, AppController.mode);
		App.controller.resume();
		App.frames(2);
		assertTrue(EventBus.current instanceof LuxMeterScene);
	}

	@Test
	public void tooSmallTextureLimitShowsTheErrorDialogAndOkEndsTheProcess() {
		App.startQuiet();
		// A maximum texture size of 64 makes onSurfaceChanged flag a GL error; the finally block
		// restores 4096 for later tests.
		ShadowGpu.maxTextureSize = 64;
		try {
			GameView.renderer.onSurfaceChanged(null, 480, 800);
		} finally {
			ShadowGpu.maxTextureSize = 4096;
		}
		// The main looper is idled so the error dialog has been shown before it is looked up.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(GameRenderer.glError);
		android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		// Pressing OK on the dialog ends the process.
		dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void twoFingerPinchZoomsTheMeter() {
		App.startQuiet();
		AppController.zoomEnabled = true;
		LuxMeterScene meter = (LuxMeterScene) App.mode(0);
		// Child 2 of the meter is the content container the pinch scales.
		Container content = (Container) meter.children.get(2);
		App.touch(MotionEvent.ACTION_DOWN, 100, 20);
		// The fingers start at (100,20) and (150,70), about 70.7 apart; the move takes the second
		// to (200,120), about 141.4 apart, so the distance doubles and the scale should reach 2.
		App.touch2(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 20, 150, 70);
		App.touch2(MotionEvent.ACTION_MOVE, 100, 20, 200, 120);
		App.touch2(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 20, 200, 120);
		App.touch(MotionEvent.ACTION_UP, 100, 20);
		assertEquals(2, content.scaleX, 0.01f);
	}
}
