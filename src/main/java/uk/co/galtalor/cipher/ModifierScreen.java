/*
 * Builds the screen that tunes the lux multiplier applied to light-sensor readings. The
 * constructor loads saved settings and maps AppSettings.luxModifier to a slider position. It then
 * lays out the slider, two live readouts, reset, decrease and increase buttons, scrollable help
 * text and the bottom menu. ModifierSliderListener turns slider moves back into multiplier and
 * luxModifier; the three button listeners only move the slider. onUpdate refreshes the readouts
 * from LightSensorSprite.rawValue, and reset() saves settings so the chosen multiplier persists.
 */
package uk.co.galtalor.cipher;

import uk.co.galtalor.luxmeter.R;

public class ModifierScreen extends EventBus {

    /**
     * Upper bound of the multiplier; its reciprocal, 1/15 (about 0.067), is the lower bound used
     * by both slider mappings.
     */
    public final float maxMultiplier = 15f;

    /**
     * Factor applied to the raw reading in onUpdate; ModifierSliderListener overwrites it on
     * slider events.
     */
    public float multiplier = 1;

    public VolumeSlider multiplierSlider;
    public DigitCounter unmodifiedReadout;
    public DigitCounter modifiedReadout;

    /**
     * Frames left before the readouts refresh; starting at 0 makes the first onUpdate refresh at
     * once.
     */
    private int frameCounter = 0;

    public ModifierScreen() {
        // Background
        addChild(new Backdrop());

        // Settings are loaded before LightSensorSprite is built, so the reader starts with the
        // saved modifier.
        AppSettings.instance.loadSettings();
        LightSensorSprite.scale = AppSettings.luxModifier;

        addChild(new LightSensorSprite());

        NinePatch mainFrame = new NinePatch(gridWidth, gridHeight);
        mainFrame.translateX = (screenWidth - mainFrame.width) * 0.5f ;
        mainFrame.translateY = (screenHeight - mainFrame.height) * 0.5f ;
        addChild(mainFrame);

        StrokedLabel titleLabel = new StrokedLabel(R.string.modifier_title);
        titleLabel.translateX = mainFrame.translateX + ((mainFrame.width - titleLabel.width) * 0.5f);
        titleLabel.translateY = mainFrame.translateY + leftMargin;
        addChild(titleLabel);

        Container mainContainer = new Container();
        mainContainer.manualSize = true;
        mainContainer.translateX = mainFrame.translateX + leftMargin;
        mainContainer.translateY = mainFrame.translateY + titleLabel.height + leftMargin;
        addChild(mainContainer);

        multiplier = AppSettings.luxModifier;

        // Inverse of ModifierSliderListener's mapping: multipliers from 1 to 15 fill the slider's
        // upper half [0.5, 1], and those from 1/15 up to 1 fill the lower half. Example: 8 gives
        // 0.5 + (7/14)*0.5 = 0.75, and 0.5 gives ((0.5 - 0.0667)/0.9333)*0.5 ≈ 0.232.
        float p = 0;
        if (multiplier >=  1)
            p = (0.5f + ((multiplier - 1.0f) / (maxMultiplier - 1.0f)) * 0.5f);
        else {
            float min = (1.0f / maxMultiplier);
            p = ((multiplier - min) / (1.0f - min)) * 0.5f;
        }

        multiplierSlider = new VolumeSlider("", p);
        multiplierSlider.translateY = leftMargin;
        mainContainer.addChild(multiplierSlider);
        // Slider events with code 12 recompute the multiplier from the new position.
        multiplierSlider.addListener(12, new ModifierSliderListener(this));


        Sprite previous = multiplierSlider;

        // Digit textures are rendered once and shared by both seven-digit readouts.
        Texture[] digitImages = DigitCounter.renderDigitImages(new WrappedText());


        WrappedText unmodifiedLabel = new WrappedText("Unmodified:");
        unmodifiedLabel.translateY = previous.translateY + previous.height + leftMargin;
        mainContainer.addChild(unmodifiedLabel);

        unmodifiedReadout = new DigitCounter(7, digitImages);
        unmodifiedReadout.setValue(12345);
        unmodifiedReadout.translateX = unmodifiedLabel.translateX + unmodifiedLabel.width + leftMargin;
        unmodifiedReadout.translateY = unmodifiedLabel.translateY;
        mainContainer.addChild(unmodifiedReadout);
        previous = unmodifiedLabel;

        WrappedText modifiedLabel = new WrappedText("Modified:");
        modifiedLabel.translateY = previous.translateY + previous.height;
        mainContainer.addChild(modifiedLabel);

        modifiedReadout = new DigitCounter(7, digitImages);
        modifiedReadout.setValue(12345);
        modifiedReadout.translateX = modifiedLabel.translateX + modifiedLabel.width + leftMargin;
        modifiedReadout.translateY = modifiedLabel.translateY;
        mainContainer.addChild(modifiedReadout);
        previous = modifiedLabel;

        TextButton resetButton = new TextButton(R.string.modifier_reset_button);
        resetButton.translateY = previous.translateY + previous.height + leftMargin - topMargin;
        mainContainer.addChild(resetButton);
        resetButton.addListener(0, new ResetListener(this));

        IconButton decreaseButton = new IconButton(R.raw.l_n);
        decreaseButton.translateX = resetButton.translateX + resetButton.width + leftMargin - topMargin;
        decreaseButton.translateY = resetButton.translateY;
        mainContainer.addChild(decreaseButton);
        DecreaseListener dListener = new DecreaseListener(this);
        // Registered for codes 0 and 8 alike, so either event lowers the slider by 0.01; the
        // increase button below is wired the same way.
        decreaseButton.addListener(0, dListener);
        decreaseButton.addListener(8, dListener);


        IconButton increaseButton = new IconButton(R.raw.l_o);
        increaseButton.translateX = decreaseButton.translateX + decreaseButton.width + leftMargin - topMargin;
        increaseButton.translateY = decreaseButton.translateY;
        mainContainer.addChild(increaseButton);
        IncreaseListener iListener = new IncreaseListener(this);
        increaseButton.addListener(0, iListener);
        increaseButton.addListener(8, iListener);

        // Height is set by hand (manualSize) to end at the button row; the help frame below is
        // sized and positioned from it.
        mainContainer.height = increaseButton.translateY + increaseButton.height;

        float preMenuMargin = leftMargin + titleLabel.height + mainContainer.height + leftMargin - topMargin;

        // Fills the grid height left below the title and controls, less two leftMargins and one
        // scaleFactor.
        NinePatch frame = new NinePatch(gridWidth - leftMargin - leftMargin, gridHeight - preMenuMargin - (2.0f * leftMargin) - ModifierScreen.scaleFactor + (2.0f * topMargin));
        frame.translateX = mainFrame.translateX + leftMargin;
        frame.translateY = mainContainer.translateY + mainContainer.height + leftMargin - topMargin;
        addChild(frame);

        // The extra sprite's text embeds LightSensorSprite.maxRange truncated to an int. It is
        // fixed when the screen is built.
        MixedFlowLayout helpTextLayout = new MixedFlowLayout(frame.width, new int[] {1, R.string.modifier_0, 2, R.string.modifier_1,
                2, R.string.modifier_2, 1, R.string.modifier_3, 2, R.string.modifier_4, 6, -1, 2, R.string.modifier_7},
                new Sprite[] {
                        new ScaledText((String)(AppContext.context.getResources().getText(R.string.modifier_5)) + " " + (int)LightSensorSprite.maxRange + " " + (String)(AppContext.context.getResources().getText(R.string.modifier_6)))
                });
        helpTextLayout.translateX = frame.translateX;
        helpTextLayout.translateY = frame.translateY;

        // The ScrollBar shows the help layout in a window as tall as the frame.
        addChild(new ScrollBar(helpTextLayout, frame.height));

        MenuScreen menu = new MenuScreen();
        menu.translateX = mainFrame.translateX + leftMargin - topMargin;
        // Places the menu at the bottom of the main frame, inset by leftMargin minus topMargin.
        menu.translateY = mainFrame.translateY + mainFrame.height - menu.height - leftMargin + topMargin;
        addChild(menu);

        // Foreground
        addChild(new QuadrantArrows());

    }

    @Override
    public void reset() {
        // Saving before super.reset() persists the luxModifier last written by the slider
        // listener.
        AppSettings.instance.saveSettings();
        super.reset();
    }

    @Override
    public void onUpdate() {
        // Refreshes the readouts every 12 frames. For example, rawValue 200.7 with multiplier 1.5
        // shows 200 and 301, both truncated to int.
        frameCounter--;
        if (frameCounter <= 0) {
            frameCounter = 12;
            unmodifiedReadout.setValue((int) LightSensorSprite.rawValue);
            modifiedReadout.setValue((int) (LightSensorSprite.rawValue * multiplier));
        }
    }

}
