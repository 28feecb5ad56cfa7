/*
 * Walks the one-time alert sequence on the meter scene. Alerts come in a fixed order: legal,
 * colour, three other apps, then rate. Each is stored as shown under an alert_ preference and does
 * not appear again. The shared helpers check that a panel sits on the current scene and grows to
 * full scale, and that closing it removes the panel and every texture it made. A meter rebuilt by
 * pause and resume is what brings the next alert.
 */
package uk.co.galtalor.cipher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGpu.class)
public class AlertsTest {

	/**
	 * Prefix of the store link; each app alert must open this plus a package name.
	 */
	static final String STORE = "https://play.google.com/store/apps/details?id=";

	/**
	 * Legal first until accepted, then one alert per build in order, each once; every button
	 * closes its panel, destroys its textures and runs the meter's listener (bulb restored).
	 */
	@Test
	public void alertsShowInOrderOnceEach() {
		// The bulb setting is saved before start so the brightness toggle can be seen hidden under
		// the legal panel and visible again once it closes.
		prefs().edit().putBoolean("isbulb", true).commit();
		App.startBehindCheck();
		// The first panel is legal; rebuilding without accepting shows legal again.
		shown(2);
		rebuild();
		ColourPanel legal = shown(2);
		assertFalse(((LuxMeterScene) EventBus.current).brightnessToggle.visible);
		App.tap(legal.button);
		closed(legal);
		assertTrue(prefs().getBoolean("alert_legal", false));
		assertTrue(((LuxMeterScene) EventBus.current).brightnessToggle.visible);

		rebuild();
		ColourPanel colour = shown(3);
		// The colour alert is marked shown as soon as it appears, before any tap.
		assertTrue(prefs().getBoolean("alert_colour", false));
		// The third part is the action button, which opens the colour menu after the two frames of
		// the switch.
		App.tap((Sprite) colour.panel.children.get(2));
		App.frames(2);
		assertTrue(EventBus.current instanceof ColourMenuScene);
		closed(colour);

		// Switching mode leaves no panel; the next alert waits for a rebuilt meter.
		App.mode(0);
		assertNull(AlertSequence.instance.alertPanel);
		rebuild();
		opens(shown(3), "uk.co.galtalor.compass");
		rebuild();
		opens(shown(3), "uk.co.galtalor.spiritlevel");
		rebuild();
		opens(shown(3), "uk.co.galtalor.magnetometer");
		rebuild();
		opens(shown(3), App.activity.getPackageName());
		// After the rate alert the sequence is done and the toggle stays visible.
		rebuild();
		assertNull(AlertSequence.instance.alertPanel);
		assertTrue(((LuxMeterScene) EventBus.current).brightnessToggle.visible);
	}

	/**
	 * Alerts that do not apply (colours changed, apps installed) are marked shown and skipped.
	 */
	@Test
	public void alertsThatDoNotApplyAreSkippedForGood() {
		// With legal accepted, a changed colour and all three apps installed, every alert but rate
		// is inapplicable, so rate is the first panel.
		prefs().edit().putBoolean("alert_legal", true).putString("colour0", "FF0000").commit();
		for (String app : new String[] { "compass", "spiritlevel", "magnetometer" }) {
			PackageInfo info = new PackageInfo();
			info.packageName = "uk.co.galtalor." + app;
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		}
		App.startBehindCheck();
		opens(shown(3), App.activity.getPackageName());
		// Skipped alerts also carry their shown flag, so they are never tried again.
		for (String flag : new String[] { "colour", "compass", "spiritlevel", "magnetometer", "rate" }) {
			assertTrue(flag, prefs().getBoolean("alert_" + flag, false));
		}
	}

	/**
	 * The same preferences file the app uses, named after the package.
	 */
	static SharedPreferences prefs() {
		Context app = RuntimeEnvironment.getApplication();
		return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
	}

	/** The panel on the meter (title, close button, extras), grown in over 50 frames. */
	static ColourPanel shown(int parts) {
		ColourPanel panel = AlertSequence.instance.alertPanel;
		assertTrue(EventBus.current.children.contains(panel));
		assertEquals(parts, panel.panel.children.size());
		// Panels start below 0.9 scale and reach 1 after 50 frames.
		assertTrue(panel.panel.scaleX < 0.9f);
		App.frames(50);
		assertEquals(1f, panel.panel.scaleX, 0.01f);
		App.back(); // closes the intro above it
		return panel;
	}

	static void opens(ColourPanel panel, String app) {
		// Child 2 is the store button.
		App.tap((Sprite) panel.panel.children.get(2));
		closed(panel);
		assertEquals(STORE + app, shadowOf(App.activity).getNextStartedActivity().getDataString());
	}

	static void closed(ColourPanel panel) {
		assertFalse(EventBus.current.children.contains(panel));
		// Texture.destroy removes a texture from EventBus.textures, so none of a closed panel's
		// textures may remain there.
		for (Object texture : panel.textures) {
			assertFalse(EventBus.textures.contains(texture));
		}
	}

	/** Away and back: the meter is built again. */
	static void rebuild() {
		// Pause clears the scene and resume rebuilds it over two frames, which lets the sequence
		// show its next alert.
		App.controller.pause().resume();
		App.frames(2);
	}
}
