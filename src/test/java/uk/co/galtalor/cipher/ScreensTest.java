/*
 * Runs the settings screens under Robolectric, starting each test on the meter scene. Sprites are
 * found by their listener class through the private actionListeners list, tapped, and followed by
 * two frames. Assertions then check the current scene, PrefsBase and AppSettings statics, and the
 * stored preference strings. Drags are sent as raw down, move and up touches at coordinates worked
 * out from a sprite's translate and size.
 */
package uk.co.galtalor.cipher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGpu.class)
public class ScreensTest {

	@Before
	public void start() {
		App.startQuiet();
	}

	/**
	 * Includes the root itself and walks a copy of each child list.
	 */
	static <T> List<T> all(Sprite root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(root)) {
			found.add(type.cast(root));
		}
		if (root instanceof Container) {
			for (Sprite child : new ArrayList<Sprite>(((Container) root).children)) {
				found.addAll(all(child, type));
			}
		}
		return found;
	}

	/**
	 * Advances two frames after the tap, before the caller's checks.
	 */
	static void tap(Sprite sprite) {
		App.tap(sprite);
		App.frames(2);
	}

	/** The sprite in the scene with a listener of that class. */
	static Sprite with(Class<?> listener) throws Exception {
		java.lang.reflect.Field field = Sprite.class.getDeclaredField("actionListeners");
		field.setAccessible(true);
		for (Sprite sprite : all(EventBus.current, Sprite.class)) {
			for (Object each : (List<?>) field.get(sprite)) {
				if (listener.isInstance(each)) {
					return sprite;
				}
			}
		}
		throw new AssertionError("no " + listener);
	}

	/** The meter's mode toggle opens the settings. */
	static void settings() throws Exception {
		tap(with(OpenModeListener.class));
		assertTrue(EventBus.current instanceof SettingsScreen);
	}

	@Test
	public void settingsScreen() throws Exception {
		settings();
		String version = App.activity.getPackageManager().getPackageInfo(App.activity.getPackageName(), 0).versionName;
		VersionLabel label = all(EventBus.current, VersionLabel.class).get(0);
		CellPaint paint = new CellPaint();
		paint.setTextSize(0.2f);
		// The label's width matches "v " plus the package version name measured at text size 0.2.
		assertEquals(paint.measureText("v " + version), label.width, 0.01f);
		Class[] buttons = { ColourMenuListener.class, HelpListener.class, ModifierMenuListener.class };
		Class[] scenes = { ColourMenuScene.class, HelpScene.class, ModifierScreen.class };
		for (int i = 0; i < 3; i++) {
			tap(with(buttons[i]));
			assertEquals(scenes[i], EventBus.current.getClass());
			App.back();
			assertTrue(EventBus.current instanceof SettingsScreen);
		}
		tap(with(RateListener.class));
		assertEquals("https://play.google.com/store/apps/details?id=uk.co.galtalor.luxmeter",
				shadowOf(App.activity).getNextStartedActivity().getDataString());
		tap(with(DeveloperListener.class));
		assertTrue(shadowOf(App.activity).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/dev?id="));
		tap(with(BackPressListener.class));
		assertTrue(EventBus.current instanceof LuxMeterScene);
	}

	static String saved(String key) {
		// Throws NullPointerException if the key was never stored. Any stored type comes back as
		// its string form.
		return App.activity.getSharedPreferences("uk.co.galtalor.luxmeter", Context.MODE_PRIVATE).getAll().get(key).toString();
	}

	static String hex(int colour) {
		// Keeps the low 24 bits as six upper-case hex digits, for example 0xFF353578 gives
		// "353578".
		return String.format("%06X", colour & 0xFFFFFF);
	}

	@Test
	public void colourMenu() throws Exception {
		settings();
		tap(with(ColourMenuListener.class));
		ColourMenuScene menu = (ColourMenuScene) EventBus.current;
		for (int i = 0; i < 3; i++) {
			tap((Sprite) menu.toggles.get(i));
			assertTrue(EventBus.current instanceof DigitPickerScene);
			// Each slot's toggle opens the digit picker with that slot selected.
			assertEquals(i, DigitPickerScene.selectedColour);
			App.back();
			menu = (ColourMenuScene) EventBus.current;
		}
		Object before = menu.toggles.get(1);
		tap(with(ColourRandomListener.class));
		// Randomising replaces the toggle sprite as well as the colour.
		assertNotSame(before, menu.toggles.get(1));
		assertEquals(hex(PrefsBase.colours[1]), saved("colour1"));
		assertEquals(hex(PrefsBase.colours[2]), saved("colour2"));
		assertFalse(Arrays.equals(PrefsBase.defaultColours, PrefsBase.colours));
		Sprite frame = ((Sprite) menu.toggles.get(1)).parent;
		tap(with(ColourResetListener.class));
		assertArrayEquals(PrefsBase.defaultColours, PrefsBase.colours);
		assertEquals(hex(PrefsBase.defaultColours[1]), saved("colour1"));
		// After the reset the frame still holds exactly its four children.
		assertEquals(4, ((Container) frame).children.size()); // gradient, frame, two toggles
	}

	@Test
	public void luckyDipRanges() throws Exception {
		settings();
		tap(with(ColourMenuListener.class));
		EventListener dip = new ColourRandomListener((ColourMenuScene) EventBus.current);
		boolean[] darkFirst = new boolean[2];
		for (int i = 0; i < 40; i++) {
			// Called directly 40 times with a null event, so the ranges are sampled over many
			// draws.
			dip.onEvent(null);
			float[][] hsv = new float[2][3];
			for (int slot = 0; slot < 2; slot++) {
				Color.colorToHSV(PrefsBase.colours[slot + 1], hsv[slot]);
				assertTrue(hsv[slot][1] >= 0.79f && hsv[slot][1] <= 1);
			}
			// One of slots 1 and 2 has value 0.4. dark marks which one, and darkFirst records that
			// both orders occurred.
			int dark = hsv[0][2] < 0.5f ? 0 : 1;
			darkFirst[dark] = true;
			assertEquals(0.4f, hsv[dark][2], 0.003f);
			assertTrue(hsv[1 - dark][2] >= 0.59f && hsv[1 - dark][2] <= 1);
		}
		assertTrue(darkFirst[0] && darkFirst[1]);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // the hue is read from the drawn ring
	public void colourPicker() throws Exception {
		settings();
		tap(with(ColourMenuListener.class));
		tap((Sprite) ((ColourMenuScene) EventBus.current).toggles.get(1));
		ColorPicker picker = all(EventBus.current, ColorPicker.class).get(0);
		// r sits half a scaleFactor inside the picker's edge, on the hue ring.
		float half = picker.width / 2, x = picker.translateX + half, y = picker.translateY + half, r = half - Sprite.scaleFactor / 2;
		float[] hsv = new float[3];
		// Dragging along the ring from the right edge to the left edge should pick a hue between
		// 60 and 300.
		App.touch(MotionEvent.ACTION_DOWN, x + r, y);
		App.touch(MotionEvent.ACTION_MOVE, x - r, y);
		App.frames(1);
		App.touch(MotionEvent.ACTION_UP, x - r, y);
		Color.colorToHSV(PrefsBase.colours[1], hsv);
		assertEquals(picker.selectedColor, PrefsBase.colours[1]);
		assertEquals(hex(picker.selectedColor), saved("colour1"));
		float hue = hsv[0];
		assertTrue(hue > 60 && hue < 300);
		// Dragging from the centre inward keeps the hue within 2 but lowers value below 0.45.
		App.touch(MotionEvent.ACTION_DOWN, x, y);
		App.touch(MotionEvent.ACTION_MOVE, x - r / 3, y + r / 3);
		App.frames(1);
		App.touch(MotionEvent.ACTION_UP, x - r / 3, y + r / 3);
		Color.colorToHSV(PrefsBase.colours[1], hsv);
		assertEquals(hue, hsv[0], 2);
		assertTrue(hsv[1] > 0.55f && hsv[2] < 0.45f);
		assertEquals(hex(picker.selectedColor), saved("colour1"));
	}

	@Test
	public void help() throws Exception {
		settings();
		tap(with(HelpListener.class));
		ScrollBar bar = all(EventBus.current, ScrollBar.class).get(0);
		Sprite text = bar.children.get(1);
		assertTrue(text.height > bar.height);
		float[] c = App.centre(bar);
		App.touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
		// A drag far past the end clamps the text's offset at bar.height - text.height.
		App.touch(MotionEvent.ACTION_MOVE, c[0], c[1] - 10000);
		App.touch(MotionEvent.ACTION_UP, c[0], c[1] - 10000);
		assertEquals(bar.height - text.height, text.translateY, 0.5f);
		App.touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
		// Dragging the other way clamps the offset at 0.
		App.touch(MotionEvent.ACTION_MOVE, c[0], c[1] + 10000);
		App.touch(MotionEvent.ACTION_UP, c[0], c[1] + 10000);
		assertEquals(0, text.translateY, 0);
		tap(with(HelpModifierListener.class));
		assertTrue(EventBus.current instanceof ModifierScreen);
	}

	/**
	 * Rebuilds the number from each visible digit's texture index in digitImages and skips hidden
	 * digits, for example visible indices 1, 0, 0, 0 give 1000.
	 */
	static int shown(DigitCounter counter) throws Exception {
		java.lang.reflect.Field field = DigitCounter.class.getDeclaredField("digitImages");
		field.setAccessible(true);
		List<Object> images = Arrays.asList((Object[]) field.get(counter));
		int value = 0;
		for (Sprite digit : counter.children) {
			value = digit.visible ? value * 10 + images.indexOf(digit.glTexture) : value;
		}
		return value;
	}

	@Test
	public void modifier() throws Exception {
		settings();
		tap(with(ModifierMenuListener.class));
		ModifierScreen screen = (ModifierScreen) EventBus.current;
		App.light(1000);
		App.frames(12);
		assertEquals(1000, shown(screen.unmodifiedReadout));
		assertEquals(1000, shown(screen.modifiedReadout));
		screen.unmodifiedReadout.setValue(-1);
		screen.unmodifiedReadout.setValue(0);
		assertTrue(screen.unmodifiedReadout.children.get(6).visible); // 0 shows again after a hidden value
		Sprite plus = with(IncreaseListener.class);
		tap(plus);
		// One tap raises the multiplier from 1 to 1.2.
		assertEquals(1.2f, screen.multiplier, 0.001f);
		float[] c = App.centre(plus);
		// Holding the button for 30 frames keeps increasing the multiplier well past one step.
		App.touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
		App.frames(30);
		App.touch(MotionEvent.ACTION_UP, c[0], c[1]);
		assertTrue(screen.multiplier > 2);
		float held = screen.multiplier;
		App.frames(12);
		// The modified readout is 1000 times the multiplier, truncated.
		assertEquals((int) (1000 * held), shown(screen.modifiedReadout));
		assertEquals(1000, shown(screen.unmodifiedReadout));
		tap(with(DecreaseListener.class));
		assertTrue(screen.multiplier < held);
		App.back();
		App.back();
		// Leaving the screen stores the multiplier as a float preference.
		assertEquals(String.valueOf(AppSettings.luxModifier), saved("modifier"));
		App.light(1000);
		App.frames(80);
		assertEquals(String.valueOf((int) (1000 * AppSettings.luxModifier)), App.shown(((LuxMeterScene) EventBus.current).luxDisplay));
		settings();
		tap(with(ModifierMenuListener.class));
		App.frames(12);
		assertEquals(1000, shown(((ModifierScreen) EventBus.current).unmodifiedReadout)); // not scaled by the saved modifier
	}

	@Test
	public void modifierSliderEndsAndMiddle() throws Exception {
		settings();
		tap(with(ModifierMenuListener.class));
		float[] ends = { 0, 1 };
		float[] multipliers = { 0.06f, 15 };
		for (int i = 0; i < 2; i++) {
			VolumeSlider slider = ((ModifierScreen) EventBus.current).multiplierSlider;
			float[] c = App.centre(slider);
			// 500 pixels either side of the centre is past each end of the slider.
			float x = c[0] + (ends[i] - 0.5f) * 1000;
			App.touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
			App.touch(MotionEvent.ACTION_MOVE, x, c[1]);
			App.touch(MotionEvent.ACTION_UP, x, c[1]);
			// The left end maps to 0.06 and the right end to 15.
			assertEquals(multipliers[i], AppSettings.luxModifier, 0.001f);
			App.back();
			tap(with(ModifierMenuListener.class));
			// Reopening the screen puts the slider back at the end that was saved.
			assertEquals(ends[i], ((ModifierScreen) EventBus.current).multiplierSlider.value, 0.01f);
		}
		tap(with(ResetListener.class));
		assertEquals(1, ((ModifierScreen) EventBus.current).multiplier, 0);
		// Reset gives a multiplier of 1 and puts the slider back in the middle.
		assertEquals(0.5f, ((ModifierScreen) EventBus.current).multiplierSlider.value, 0);
	}

	@Test
	public void themePicker() throws Exception {
		// App.mode(5) opens the scene that holds the fixed-reading toggle.
		App.mode(5);
		tap(with(FixedToggleListener.class));
		App.back();
		EventBus meter = EventBus.current;
		App.light(1000);
		App.frames(3);
		assertEquals("19736", App.shown(((LuxMeterScene) meter).luxDisplay)); // fixed reading
		ThemePicker picker = all(meter, ThemePicker.class).get(0);
		// The first child applies the next theme and rebuilds the scene.
		tap(picker.children.get(0));
		assertNotSame(meter, EventBus.current);
		assertEquals(0, ThemePicker.themeIndex);
		assertArrayEquals(ThemePicker.themes[0], PrefsBase.colours);
		assertEquals(hex(ThemePicker.themes[0][1]), saved("colour1"));
		ThemePicker.themeIndex = ThemePicker.themes.length - 1;
		tap(all(EventBus.current, ThemePicker.class).get(0).children.get(0));
		// From the last theme the index wraps back to 0.
		assertEquals(0, ThemePicker.themeIndex);
		// The second child removes the picker.
		tap(all(EventBus.current, ThemePicker.class).get(0).children.get(1));
		assertTrue(all(EventBus.current, ThemePicker.class).isEmpty());
	}

	@Test
	public void debugSettings() throws Exception {
		App.mode(5);
		EventBus scene = EventBus.current;
		// Rows stack by their tallest scaled sprite, and a closing null ends the list.
		Texture small = new Texture(100, 10, Color.RED), big = new Texture(100, 50, Color.RED);
		Sprite tall = new Sprite(big), next = new Sprite(small);
		tall.scaleY = 2;
		// The width fits two 100-wide sprites with margins but not three, so next starts a second
		// row under tall.
		WrapLayout rows = new WrapLayout(3 * Sprite.leftMargin + 250, new Sprite[] { new Sprite(small), tall, next, null });
		// tall is 50 high scaled by 2, so the second row begins 100 plus a margin below it.
		assertEquals(tall.translateY + 100 + Sprite.leftMargin, next.translateY, 0.01f);
		assertEquals(next.translateY + 10 + 2 * Sprite.leftMargin, rows.height, 0.01f);
		tall = new Sprite(big);
		tall.scaleY = 2;
		// A single scaled sprite makes a 100-high layout plus a margin above and below.
		assertEquals(100 + 2 * Sprite.leftMargin, new WrapLayout(300, new Sprite[] { tall }).height, 0.01f);
		tap(with(BoundsListener.class));
		assertTrue(GameRenderer.showBounds);
		assertNotSame(scene, EventBus.current);
		tap(with(ZoomToggleListener.class));
		tap(with(TextureViewerToggleListener.class));
		tap(with(FixedToggleListener.class));
		assertTrue(AppController.zoomEnabled && GameRenderer.showTextureViewer && AppController.fixedMode);
		tap(with(BoundsListener.class)); // rebuilds with the texture viewer on top
		assertFalse(GameRenderer.showBounds);
		SplashScene viewer = all(EventBus.current, SplashScene.class).get(0);
		// The viewer's last child closes it.
		tap(viewer.children.get(viewer.children.size() - 1));
		assertFalse(EventBus.current.children.contains(viewer));
		tap(with(TextureViewerToggleListener.class)); // off, or its overlay covers each new scene
		assertFalse(GameRenderer.showTextureViewer);
		tap(with(PinkListener.class));
		assertArrayEquals(ThemePicker.themes[7], PrefsBase.colours);
		assertEquals(hex(ThemePicker.themes[7][2]), saved("colour2"));
		AppSettings.compassAlertShown = false;
		tap(with(NextAdAllListener.class));
		assertTrue(AppSettings.compassAlertShown);
		ColourPanel panel = all(EventBus.current, ColourPanel.class).get(0);
		App.frames(52);
		tap(panel.button);
		AppSettings.spiritLevelAlertShown = false;
		tap(with(NextFilteredAdListener.class));
		assertTrue(AppSettings.spiritLevelAlertShown);
		assertNotSame(panel, all(EventBus.current, ColourPanel.class).get(0));
		App.frames(52);
		tap(all(EventBus.current, ColourPanel.class).get(0).button);
		tap(with(DeleteCookieListener.class));
		// The legal flag is stored as false.
		assertEquals("false", saved("alert_legal"));
		assertFalse(AppSettings.legalAccepted);
		float width = Sprite.screenWidth, height = Sprite.screenHeight;
		tap(with(Aspect4x3Listener.class));
		assertTrue(Sprite.screenHeight < height && Sprite.screenWidth < width);
		height = Sprite.screenHeight;
		tap(with(Aspect16x6Listener.class));
		// The 16x6 aspect makes the width 6 / 16 = 0.375 of the height.
		assertEquals((int) (height * 0.375f), Sprite.screenWidth, 1);
		assertTrue(EventBus.current instanceof SettingsScene);
	}
}
