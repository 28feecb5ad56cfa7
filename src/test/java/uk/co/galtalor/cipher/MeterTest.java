/*
 * Exercises the lux meter scene end to end under Robolectric: each test starts the app through
 * App, feeds a light level with App.light, advances frames, taps toggles found by walking the
 * sprite tree, then reads the displays, window brightness, started intents or shared preferences.
 * Readings reach the display only through a 25-sample average, so read() holds one level for 30
 * frames before checking. restart() destroys the activity and starts it again, so anything checked
 * after it must have come back from preferences. ShadowClick captures system sound effects, and
 * ShadowMediaPlayer captures the click resource.
 */
package uk.co.galtalor.cipher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowMediaPlayer;

import uk.co.galtalor.luxmeter.R;

/**
 * ShadowClick takes the place of AudioManager, so a played system effect is recorded in a field
 * instead of sounding.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowGpu.class, MeterTest.ShadowClick.class })
public class MeterTest {

	// The meter's toggles in the order LuxMeterScene adds them.
	static final int CAPTURE = 1, UNITS = 2, BULB = 3, HELP = 4, RESET = 5;

	@Test
	public void readingShowsLuxThenFootCandles() {
		LuxMeterScene scene = meter();
		read(1500);
		assertEquals("1500", App.shown(scene.luxDisplay));
		// The bar's width is the reading over a 120000 lux full scale, so 1500 lux gives 0.0125.
		assertEquals(1500 / 120000f, scene.meterBar.scaleX, 1e-6f);
		assertEquals(40000, (int) LightSensorSprite.maxRange);
		// After the unit toggle the same display shows foot-candles.
		App.tap(toggle(scene, UNITS));
		read(1000);
		// 1000 / 10.764 = 92.9, truncated
		assertEquals("92", App.shown(scene.luxDisplay));
	}

	@Test
	public void averageIsOverTheLast25SamplesRefreshedEveryThirdFrame() {
		LuxMeterScene scene = meter();
		App.light(0);
		App.frames(29);
		// The scene's first update averages, then every third: 33 updates so far, the 34th averages.
		App.light(1000);
		App.frames(1);
		// One 1000 sample in a window of 25 otherwise zero samples averages to 1000 / 25 = 40.
		assertEquals("40", App.shown(scene.luxDisplay));
		App.frames(2);
		// Two more frames do not average, so the display still holds 40 even though the window now
		// has three 1000 samples.
		assertEquals("40", App.shown(scene.luxDisplay));
		App.frames(1);
		// The next averaging frame sees four 1000 samples: 4000 / 25 = 160.
		assertEquals("160", App.shown(scene.luxDisplay));
		read(240000);
		assertEquals("240000", App.shown(scene.luxDisplay));
		// 240000 lux is past the 120000 full scale, and the bar's scale stops at 1.
		assertEquals(1, scene.meterBar.scaleX, 0);
	}

	@Test
	public void captureKeepsTheReadingInLuxAcrossRebuildAndRestart() {
		LuxMeterScene scene = meter();
		App.tap(toggle(scene, UNITS));
		read(1000);
		// Capturing in fc shows 1000 lux as 92.
		App.tap(toggle(scene, CAPTURE));
		assertEquals("92", App.shown(scene.savedDisplay));
		// A later reading does not change the captured value.
		read(3000);
		scene = (LuxMeterScene) App.mode(0);
		assertEquals("92", App.shown(scene.savedDisplay));
		scene = restart();
		assertEquals("92", App.shown(scene.savedDisplay));
		App.tap(toggle(scene, UNITS));
		// Switching back to lux shows 1000 and not 92 / 10.764, so the capture must have kept the
		// lux value.
		assertEquals("1000", App.shown(scene.savedDisplay));
	}

	@Test
	public void unitToggleFlipsTheLabelsAndIsRestored() {
		LuxMeterScene scene = meter();
		App.tap(toggle(scene, UNITS));
		assertFalse(scene.luxUnit.visible);
		assertTrue(scene.fcUnit.visible);
		scene = restart();
		assertFalse(scene.luxUnit.visible);
		assertTrue(scene.fcUnit.visible);
		App.tap(toggle(scene, UNITS));
		assertTrue(scene.luxUnit.visible);
		assertFalse(scene.fcUnit.visible);
	}

	@Test
	public void bulbSetsBrightnessAndIsRestoredAtTheNextStart() {
		LuxMeterScene scene = meter();
		App.tap(toggle(scene, BULB));
		// brightness() idles the main looper before it reads the window attribute, so any queued
		// window update has been applied.
		assertEquals(0.99f, brightness(), 0);
		assertTrue(scene.brightnessShade.visible);
		scene = restart();
		// After the restart the toggle is still on and the window brightness is set again.
		assertTrue(scene.brightnessToggle.visible);
		assertEquals(0.99f, brightness(), 0);
		App.tap(toggle(scene, BULB));
		// Turning the bulb off hands brightness back to the system value.
		assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, brightness(), 0);
		assertFalse(scene.brightnessShade.visible);
	}

	@Test
	public void helpOverlayFreezesTheReadingWhileShown() {
		LuxMeterScene scene = meter();
		read(1000);
		App.tap(toggle(scene, HELP));
		assertTrue(scene.helpOverlay.visible);
		read(2000);
		// While the overlay shows, the display keeps the reading from before it opened.
		assertEquals("1000", App.shown(scene.luxDisplay));
		App.tap(toggle(scene, HELP));
		App.frames(1);
		assertFalse(scene.helpOverlay.visible);
		// One frame after the overlay closes, the display shows the 2000 already held in the
		// window.
		assertEquals("2000", App.shown(scene.luxDisplay));
	}

	@Test
	public void resetToggleLeavesForTheLauncher() {
		LuxMeterScene scene = meter();
		App.tap(toggle(scene, RESET));
		Intent intent = shadowOf(App.activity).getNextStartedActivity();
		assertTrue(intent.hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void modifierChosenOnItsScreenScalesTheReading() {
		meter();
		App.mode(7);
		// The modifier's - and + buttons, then the screen's back icon.
		App.tap(find(EventBus.current, IconButton.class).get(1));
		App.back();
		App.back();
		LuxMeterScene scene = (LuxMeterScene) EventBus.current;
		assertTrue(AppSettings.luxModifier > 1);
		read(1000);
		// The displayed value is truncated, so a tolerance of 1 is allowed.
		assertEquals(1000 * AppSettings.luxModifier, Integer.parseInt(App.shown(scene.luxDisplay)), 1);
	}

	@Test
	public void pressesPlayTheClickOrTheSystemKeyClick() {
		List<ShadowMediaPlayer> players = new ArrayList<>();
		LuxMeterScene scene = meter();
		// The listener is registered after meter(), so it collects only players created by the
		// taps below.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		App.tap(toggle(scene, HELP));
		assertEquals(1, players.size());
		assertEquals(R.raw.click, players.get(0).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
		// -1 selects the system key click, so the second tap creates no MediaPlayer.
		SoundPlayer.soundResource = -1;
		App.tap(toggle(scene, HELP));
		assertEquals(1, players.size());
		assertEquals(AudioManager.FX_KEY_CLICK, ShadowClick.effect);
	}

	@Test
	public void preferencesKeepColoursUntilAMalformedOneAndResetClearsThem() {
		// colour1 holds a non-hex digit. colour2 is well formed.
		prefs().edit().putString("colour0", "123456").putString("colour1", "12345G").putString("colour2", "654321")
				.putFloat("modifier", 2).putInt("savedlux", 777).putBoolean("islux", false).putBoolean("isbulb", true).commit();
		LuxMeterScene scene = meter();
		// colour0 is kept. From the malformed colour1 on, the defaults are used, even for the
		// valid colour2.
		assertArrayEquals(new int[] { 0xFF123456, 0xFF353578, 0xFF00B4FF }, AppSettings.colours);
		// The replacement colour is written back over the malformed string.
		assertEquals("353578", prefs().getString("colour1", ""));
		assertEquals(PrefsBase.appVersion, prefs().getString("v", ""));
		// 777 lux stored, shown in fc
		assertEquals("72", App.shown(scene.savedDisplay));
		assertEquals(2, AppSettings.luxModifier, 0);
		assertTrue(AppSettings.isBulb);
		// A reset writes defaults over every key checked below, including the legal flag set to
		// false.
		PrefsBase.resetPreferences();
		assertEquals("00B4FF", prefs().getString("colour0", ""));
		assertFalse(prefs().getBoolean("alert_legal", true));
		assertEquals(0, prefs().getInt("savedlux", -1));
		assertEquals(1, prefs().getFloat("modifier", 0), 0);
		assertTrue(prefs().getBoolean("islux", false));
		assertFalse(prefs().getBoolean("isbulb", true));
	}

	/**
	 * Records the system sound effect played.
	 */
	@Implements(AudioManager.class)
	public static class ShadowClick extends ShadowAudioManager {
		/**
		 * -1 means that no effect has been recorded yet.
		 */
		static int effect = -1;

		@Implementation
		protected void playSoundEffect(int type) {
			effect = type;
		}
	}

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("uk.co.galtalor.luxmeter", Context.MODE_PRIVATE);
	}

	// Throws ClassCastException if the current scene is not the meter after the start.
	static LuxMeterScene meter() {
		App.startQuiet();
		return (LuxMeterScene) EventBus.current;
	}

	// A down and up at (1, 1), then one frame, dismisses the screen shown first after a restart
	// and leaves the meter current.
	static LuxMeterScene closeIntro() {
		App.touch(MotionEvent.ACTION_DOWN, 1, 1);
		App.touch(MotionEvent.ACTION_UP, 1, 1);
		App.frames(1);
		return (LuxMeterScene) EventBus.current;
	}

	static LuxMeterScene restart() {
		// Tearing the activity down fully means that state seen after the next start came from
		// preferences.
		App.controller.pause().stop().destroy();
		App.startBehindCheck();
		return closeIntro();
	}

	/**
	 * A steady light long enough to fill the 25-sample window.
	 */
	static void read(float lux) {
		App.light(lux);
		// 30 frames is more than the 25-sample window, with averaging frames to spare.
		App.frames(30);
	}

	static ToggleSprite toggle(LuxMeterScene scene, int index) {
		// Indices follow find's depth-first order. Index 0 is a toggle that no test here taps.
		return find(scene.luxDisplay.parent, ToggleSprite.class).get(index);
	}

	static float brightness() {
		shadowOf(Looper.getMainLooper()).idle();
		return App.activity.getWindow().getAttributes().screenBrightness;
	}

	// Depth-first search of the children. Matches are not descended into, and the root itself is
	// never tested.
	static <T> List<T> find(Container root, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Sprite sprite : root.children) {
			if (type.isInstance(sprite)) {
				found.add(type.cast(sprite));
			} else if (sprite instanceof Container) {
				found.addAll(find((Container) sprite, type));
			}
		}
		return found;
	}
}
