package uk.co.galtalor.cipher;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import uk.co.galtalor.luxmeter.LuxMeter;
import uk.co.galtalor.luxmeter.R;

/**
 * Starts LuxMeter as the launcher does. The licence check fails here, so startBehindCheck runs what
 * follows a passed check itself, then does the GL thread's part: surface created, surface changed,
 * frames.
 */
public final class App {

	public static ActivityController<LuxMeter> controller;
	public static LuxMeter activity;
	public static Sensor lightSensor;

	public static LuxMeter start() {
		// Static fields outlive a test: the debug flags go back to off.
		AppController.fixedMode = AppController.zoomEnabled = GameRenderer.showTextureViewer = GameRenderer.showBounds = false;
		ThemePicker.themeIndex = -1;
		ColourPanel.panelShown = false;
		// The click sound lasts 30 ms.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30, 0));
		lightSensor = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
		shadowOf(lightSensor).setMaximumRange(40000);
		SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(manager).addSensor(lightSensor);
		controller = Robolectric.buildActivity(LuxMeter.class).create();
		activity = controller.get();
		return activity;
	}

	/**
	 * The else branch of AppController.init and the rest of LifecycleHandler.onCreate, then resume
	 * and the first scene (mode 0) built at the view's size.
	 */
	public static LuxMeter startBehindCheck() {
		start();
		AppController.unsupportedDevice = false;
		activity.setContentView(R.layout.a);
		((TextView) activity.findViewById(R.id.t)).setTypeface((Typeface) SvgRenderer.typefaces.get(0));
		new AdBanner();
		LifecycleHandler.createGame(activity);
		controller.start().resume().visible();
		GameView.renderer.onSurfaceCreated(null, null);
		GameView.renderer.onSurfaceChanged(null, GameView.instance.getWidth(), GameView.instance.getHeight());
		frames(2);
		return activity;
	}

	/**
	 * startBehindCheck with every alert already seen; back closes the intro.
	 */
	public static LuxMeter startQuiet() {
		RuntimeEnvironment.getApplication().getSharedPreferences("uk.co.galtalor.luxmeter", Context.MODE_PRIVATE).edit()
				.putBoolean("alert_legal", true).putBoolean("alert_colour", true).putBoolean("alert_compass", true)
				.putBoolean("alert_spiritlevel", true).putBoolean("alert_magnetometer", true).putBoolean("alert_rate", true)
				.commit();
		startBehindCheck();
		back();
		return activity;
	}

	public static void frames(int count) {
		for (int i = 0; i < count; i++) {
			GameView.renderer.onDrawFrame(null);
		}
	}

	/**
	 * Asks for a mode and draws the two frames of the switch.
	 */
	public static EventBus mode(int mode) {
		AppController.setModeStep(mode);
		frames(2);
		return EventBus.current;
	}

	public static void back() {
		activity.onBackPressed();
		frames(2);
	}

	/**
	 * One light sensor reading to the registered listeners.
	 */
	public static void light(float lux) {
		SensorManager manager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(lightSensor, new float[] { lux }).build());
	}

	/**
	 * Sends one touch to the GameView at a point of the scene and waits for the GL thread.
	 */
	public static void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y + offset(), 0);
		GameView.instance.onTouchEvent(event);
		event.recycle();
		glWait();
	}

	/**
	 * A second pointer (index 1) beside a held first one.
	 */
	public static void touch2(int action, float x1, float y1, float x2, float y2) {
		long now = SystemClock.uptimeMillis();
		MotionEvent.PointerProperties[] properties = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		properties[1].id = 1;
		MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		coords[0].x = x1;
		coords[0].y = y1 + offset();
		coords[1].x = x2;
		coords[1].y = y2 + offset();
		MotionEvent event = MotionEvent.obtain(now, now, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		GameView.instance.onTouchEvent(event);
		event.recycle();
		glWait();
	}

	public static void tap(Sprite sprite) {
		float[] point = centre(sprite);
		touch(MotionEvent.ACTION_DOWN, point[0], point[1]);
		touch(MotionEvent.ACTION_UP, point[0], point[1]);
	}

	/**
	 * The scene point at the middle of a drawn sprite.
	 */
	public static float[] centre(Sprite sprite) {
		sprite.dirty = true;
		sprite.updateMatrix();
		float[] point = { sprite.width * 0.5f, sprite.height * 0.5f };
		android.graphics.Matrix inverse = new android.graphics.Matrix();
		sprite.matrix.invert(inverse);
		inverse.mapPoints(point);
		return point;
	}

	static float offset() {
		return GameView.instance.getHeight() - Sprite.screenHeight;
	}

	static void glWait() {
		CountDownLatch done = new CountDownLatch(1);
		GameView.instance.queueEvent(done::countDown);
		try {
			done.await(5, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	private static final String[] PATTERNS = { "1110111", "0010001", "0111110", "0111011", "1011001", "1101011",
			"1101111", "0110001", "1111111", "1111001", "0001000" };

	/**
	 * The number a seven-segment display shows, read from its lit segments ("-" and " " too).
	 */
	public static String shown(DigitDisplay display) {
		StringBuilder text = new StringBuilder();
		for (Sprite digit : display.children) {
			StringBuilder lit = new StringBuilder();
			for (Sprite segment : ((SevenSegmentDigit) digit).children) {
				lit.append(segment.visible != ((SevenSegmentDigit) digit).inverted ? '1' : '0');
			}
			int value = java.util.Arrays.asList(PATTERNS).indexOf(lit.toString());
			text.append(value == 10 ? "-" : value < 0 ? " " : String.valueOf(value));
		}
		return text.toString().trim();
	}
}
