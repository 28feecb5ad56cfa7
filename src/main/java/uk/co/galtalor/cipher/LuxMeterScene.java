/*
 * Builds and drives the lux meter screen. The constructor loads settings and creates the light
 * sensor sprite. It then layers render targets: a noise-tiled background with dividers, an overlay
 * with dot cut-outs, a faint unlit layer, and live sprites for the bar, digits, units, help and
 * bulb shade in a zoomable container. Each frame, onUpdate shows the averaged lux, or fixed values
 * in fixed mode, in lux or foot-candles and scales the bar. Button listeners use its public
 * fields; reset saves settings.
 */
package uk.co.galtalor.cipher;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import java.util.Random;

import uk.co.galtalor.luxmeter.R;

public class LuxMeterScene extends EventBus {

	public LuxMeterScene() {
		// load user persisted settings
		AppSettings.instance.loadSettings();
		
		// bind the dynamic colours
		Colors.colorKeys = new int[]{ -13290120, -16730881 };
		Colors.colorValues = new int[]{ AppSettings.colours[1], AppSettings.colours[2] };
		
		// add zooming container wrapper
		Container container = ZoomPanel.createDefault(AppController.zoomEnabled);
		
		// load the sliding light sensor
		LightSensorSprite.scale = AppSettings.luxModifier;
		lightSensor = new LightSensorSprite();
		addChild(lightSensor);
		
		// unlitLayer collects faint copies of the bar, digits, units, shade and help overlay,
		// shown at 15% alpha.
		RenderTarget unlitLayer = new RenderTarget(540*assetScale, 344*assetScale);
		unlitLayer.alpha = 0.15f;
		float[] hsv = new float[]{ 0, 1, 1 };
		Color.colorToHSV(AppSettings.colours[2], hsv);
		// Colour 2 with its HSV value lowered by 0.1 gives a darker background; for example, value
		// 0.5 becomes 0.4.
		hsv[2] -= 0.1f;
		
		Sprite bg = new Sprite(new Texture(screenWidth, screenHeight, Color.HSVToColor(hsv)));
		// Index 0 puts the solid background under every other child of the scene.
		addChild(bg, 0);

		// splitter background buffer
		RenderTarget splitterTarget = new RenderTarget(screenWidth, screenHeight);

		// foreground overlay buffer
		RenderTarget splitterBuffer = new RenderTarget(screenWidth, screenHeight);

		// create sprite buffer
		int size = (int)(screenHeight/10f);
		// Seed 0 makes the noise pattern identical on every launch.
		Random random = new Random(0);
		int[] pixels = new int[size*size];
		for(int i = 0; i < size*size; i++) {
			// Each pixel is, with equal odds, black at alpha 0x0D (about 5% opacity) or fully
			// transparent.
			if (random.nextBoolean()) {
				pixels[i] = 0x0D000000;
			}
			else {
				pixels[i] = 0;
			}
		}
		
		// map into sprite
		RenderTarget noiseTile = new RenderTarget(size, size);
		noiseTile.bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
		
		// use this to tile the area
		splitterTarget.tile(noiseTile);
		
		// add the top-divider
		Sprite topBar = new Sprite(R.raw.l_1x).setScale(1);
		// The top bar's height is where the left and right dividers start; both are stretched to
		// fill the rest of the screen.
		float topBarY = topBar.height;
		
		// add the left-divider
		Sprite leftBar = new Sprite(R.raw.l_1z).setScale(1);
		// For example, a 1920 px screen, a 120 px top bar and a 600 px left bar give scaleY = 1800
		// / 600 = 3.
		leftBar.scaleY = (screenHeight - topBarY) / leftBar.height;
		leftBar.translateY = topBarY;
		splitterTarget.drawInto(leftBar);
		
		// add the bottom divider
		Sprite bottomBar = new Sprite(R.raw.l_1y).setScale(1);
		bottomBar.translateY = screenHeight;
		splitterTarget.drawInto(bottomBar);
		
		// Drawn after the left and bottom dividers, so it lies on top where they overlap.
		splitterTarget.drawInto(topBar);
		
		// add tab
		Sprite tab = new Sprite(R.raw.l_1w).setScale(1);
		splitterTarget.drawInto(tab);
		
		// add icon area
		Sprite iconBar = new Sprite(R.raw.l_1v).setScale(1);
		addChild(iconBar);
		
		// add screen light overlay
		Sprite needleBack = new Sprite(R.raw.l_1p).setScale(1);
		// The buffer takes the needle back's size and, through its pivot, its position, so later
		// cut-outs are placed relative to it.
		RenderTarget overlayBuffer = new RenderTarget(needleBack.width, needleBack.height);
		overlayBuffer.translateX = needleBack.consumePivotX();
		overlayBuffer.translateY = needleBack.consumePivotY();
		overlayBuffer.drawInto(needleBack);
		
		CellPaint mask = new CellPaint();
		// DST_OUT erases destination pixels wherever the drawn sprite is opaque, so drawing with
		// this paint punches the sprite's shape out of the overlay.
		mask.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));	
		needleBack = new Sprite(R.raw.l_1o).setScale(1);
		needleBack.paint = mask;
		needleBack.rasterize();
		overlayBuffer.drawInto(needleBack);
		
		overlayBuffer.paint = new CellPaint();
		unlitLayer.drawInto(overlayBuffer, false);
		
		// add bulb toggle
		brightnessToggle = new Sprite(R.raw.l_1u).setScale(1);
		// Hidden until bulb mode turns on; BrightnessToggleListener and BulbModeListener show it
		// together with the shade.
		brightnessToggle.visible = false;
		container.addChild(brightnessToggle);
		
		brightnessShade = new Sprite(R.raw.l_1t).setScale(1);
		unlitLayer.drawInto(brightnessShade, false);
		brightnessShade.visible = false;
		container.addChild(brightnessShade);
		
		// load the auto brightness
		((Activity)AppContext.context).runOnUiThread(new AutoBrightnessTask(this));
		
		// add gradient bar
		meterBar = new Sprite(R.raw.l_1k).setScale(1);
		unlitLayer.drawInto(meterBar, false);
		meterBar.translateX = meterBar.consumePivotX();
		container.addChild(meterBar);
		
		// add plastic frame overlay
		meterFrame = new Sprite(R.raw.l_1l).setScale(1);
		container.addChild(meterFrame);
		
		// add lux digit display
		Sprite[] digits = DigitDisplay.createSegmentDigits(new int[]{
				R.raw.l_z,
				R.raw.l_10,
				R.raw.l_11,
				R.raw.l_12,
				R.raw.l_13,
				R.raw.l_14,
				R.raw.l_15
		});
		float[][] positions = DigitDisplay.layoutPositions(R.raw.l_1n, 6);
		DigitDisplay.drawDigits(digits, positions, 0xFF, unlitLayer);
		luxDisplay = new DigitDisplay(digits, positions);
		// The loop bound of 7 matches the seven segment images passed above.
		for(int i = 0; i < 7; i++) {
			digits[i].reset();
		}
		container.addChild(luxDisplay);
		
		// add saved value display
		digits = DigitDisplay.createSegmentDigits(new int[]{
				R.raw.l_s,
				R.raw.l_t,
				R.raw.l_u,
				R.raw.l_v,
				R.raw.l_w,
				R.raw.l_x,
				R.raw.l_y
		});
		positions = DigitDisplay.layoutPositions(R.raw.l_1m, 6);
		
		// cut the digit dots out of the overlay
		Sprite dot = new Sprite(R.raw.l_r).setScale(1);
		dot.rasterize();
		dot.paint = mask;
		
		dot.translateX -= overlayBuffer.translateX;
		dot.translateY -= overlayBuffer.translateY;
		
		// The dot shape is cut out of the overlay at each of the six saved-display positions;
		// these are screen coordinates, so the overlay's offset is subtracted.
		for(int i = 0; i < 6; i++) {
			dot.translateX = positions[i][0] - overlayBuffer.translateX;
			dot.translateY = positions[i][1] - overlayBuffer.translateY;
			overlayBuffer.drawInto(dot, false);
		}
		dot.reset();
		
		// add the overlay to the foreground buffer
		splitterBuffer.drawInto(overlayBuffer);
		
		DigitDisplay.drawDigits(digits, positions, 0, null);
		savedDisplay = new DigitDisplay(digits, positions);
		savedDisplay.setAllInverted();
		for(int i = 0; i < 7; i++) {
			digits[i].reset();
		}
		container.addChild(savedDisplay);
		
		// refresh saved value
		if (AppSettings.isLux) {
			savedDisplay.setValue(AppSettings.savedLux);
		}
		else {
			savedDisplay.setValue((int) (AppSettings.savedLux / 10.764f));
		}
		
		// add help "about meter" text overlay
		helpOverlay = new Sprite(R.raw.l_1q).setScale(1);
		unlitLayer.drawInto(helpOverlay, false);
		helpOverlay.visible = false;
		container.addChild(helpOverlay);
		
		// add lux unit
		luxUnit = new Sprite(R.raw.l_1r).setScale(1);
		unlitLayer.drawInto(luxUnit, false);
		container.addChild(luxUnit);
		
		// add Fc unit
		fcUnit = new Sprite(R.raw.l_1s).setScale(1);
		unlitLayer.drawInto(fcUnit, false);
		fcUnit.visible = false;
		container.addChild(fcUnit);

		// Setting this before the unit check below means fixed mode always starts in lux.
		if (AppController.fixedMode) {
			// start in Lux mode
			AppSettings.isLux = true;
		}
				
		// switch to Fc mode
		if (!AppSettings.isLux) {
			// useLux starts true, so this makes it false and leaves only the Fc unit visible.
			useLux = !useLux;
			luxUnit.visible = useLux;
			fcUnit.visible = !useLux;
		}
		
		// add the finished unlit layer into the scene
		container.addChild(unlitLayer);
		
		// add highlight
		splitterBuffer.drawInto(
				new Sprite(R.raw.l_16).setScale(1)
				);
		
		// draw the right side
		Sprite sprite = new Sprite(R.raw.l_17).setScale(1);
		sprite.translateY = screenHeight;
		// The right divider is stretched the same way as the left one, from the top bar down to
		// the screen bottom.
		sprite.scaleY = (screenHeight - topBarY) / sprite.height;
		splitterBuffer.drawInto(sprite);
		
		// set device max range
		if (AppController.fixedMode) {
			LightSensorSprite.maxRange = 119154;
			LightSensorSprite.scale = 1;
		}

		// For example, a range of 119154 at scale 1 gives "119154 lux" and (int)(119154 / 10.764)
		// = 11069 fc.
		WrappedText rangeText = new WrappedText("Device Max Range "+(int)(LightSensorSprite.maxRange * LightSensorSprite.scale)+" lux / "+(int)(LightSensorSprite.maxRange * LightSensorSprite.scale / 10.764f)+" fc", new CellPaint());
		rangeText.paint.setScaledTextSize(15);
		rangeText.measure();
		rangeText.paint.setColor(0xCCFFFFFF);
		rangeText.translateX = (screenWidth - rangeText.width) * 0.5f;
		// The Y position is in asset pixels, multiplied by assetScale for this screen.
		rangeText.translateY = 615 * assetScale;
		splitterBuffer.drawInto(rangeText);
		
		// mode toggle
		container.addChild(new ToggleSprite().setImage(R.raw.l_1j, R.raw.l_1i)).addListener(0, new OpenModeListener(this));
		
		// settings : capture
		container.addChild(new ToggleSprite().setImage(R.raw.l_1h, R.raw.l_1g)).addListener(0, new SavedLuxListener(this));
		
		// settings : units
		container.addChild(new ToggleSprite().setImage(R.raw.l_1f, R.raw.l_1e)).addListener(0, new UnitToggleListener(this));
		
		// settings : bulb
		container.addChild(new ToggleSprite().setImage(R.raw.l_19, R.raw.l_18)).addListener(0, new BrightnessToggleListener(this));
		
		// settings : help
		container.addChild(new ToggleSprite().setImage(R.raw.l_1b, R.raw.l_1a)).addListener(0, new OverlayToggleListener(this));
		
		// settings : reset
		container.addChild(new ToggleSprite().setImage(R.raw.l_1d, R.raw.l_1c)).addListener(0, new ResetOnResumeListener(this));
		
		// add background
		container.addChild(splitterTarget, 0);
		// splitterTarget goes under everything at index 0 and splitterBuffer on top, so the meter
		// sits between the background and the foreground overlay.
		container.addChild(splitterBuffer);

		// restore bulb mode from the alert sequence
		new AlertSequence();
		// The AlertSequence just created is reached through AlertSequence.instance, and
		// BulbModeListener restores saved bulb mode when the sequence reports back.
		AlertSequence.instance.showNextAlert(new BulbModeListener(this));
	}
	
	@Override
	public void reset() {
		// Settings such as unit, saved lux and bulb mode are saved before the scene is torn down.
		AppSettings.instance.saveSettings();
		super.reset();
	}
	
	public int frameCount = 0;
	
    @Override
    public void onUpdate() {
    	// While help is shown, currentLux is not refreshed, so the display holds the last reading.
    	if (!helpVisible) {
    		if (AppController.fixedMode) {
    			// fixed values
    			currentLux = 19736;
    			savedDisplay.setValue(19768);
    		}
    		else {
        		// get sensor value
    			currentLux = LightSensorSprite.averageLux;
    		}
    	}
    	
    	// show the value in the selected unit
		if (useLux) {
			luxDisplay.setValue((int) currentLux);
		}
		else {
			luxDisplay.setValue((int) (currentLux / 10.764f));
		}
		
		// sort out bar limit
		meterBar.scaleX = currentLux / 120000;
		if (meterBar.scaleX > 1) {
			meterBar.scaleX = 1;
		}
		meterBar.dirty = true;
	}
	
	public LightSensorSprite lightSensor;
	public DigitDisplay luxDisplay;
	public DigitDisplay savedDisplay;
	public Sprite meterBar;
	public Sprite meterFrame;
	/**
	 * When true, onUpdate stops taking new readings.
	 */
	public boolean helpVisible = false;
	public Sprite helpOverlay;
	public Sprite brightnessToggle;
	public Sprite brightnessShade;
	/**
	 * The latest reading, always in lux whatever the display unit; SavedLuxListener stores it.
	 */
	public float currentLux = 0;
	
	public Sprite luxUnit;
	public Sprite fcUnit;
	/**
	 * true shows lux and false foot-candles; UnitToggleListener keeps it in step with
	 * AppSettings.isLux.
	 */
	public boolean useLux = true;
	
}
