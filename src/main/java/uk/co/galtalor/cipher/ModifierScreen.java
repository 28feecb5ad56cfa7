package uk.co.galtalor.cipher;

import uk.co.galtalor.luxmeter.R;

/**
 * Screen for setting the lux multiplier with a slider and step buttons, showing the raw and
 * multiplied readings side by side.
 */
public class ModifierScreen extends EventBus {

    /**
     * Top of the slider range. The bottom of the range is its reciprocal, 1/15.
     */
    public final float maxMultiplier = 15f;

    public float multiplier = 1;

    public VolumeSlider multiplierSlider;
    public DigitCounter unmodifiedReadout;
    public DigitCounter modifiedReadout;

    /**
     * Counts ticks until the next readout refresh. It starts at 0, so the first tick refreshes
     * straight away.
     */
    private int frameCounter = 0;

    public ModifierScreen() {
        // Background
        add(new Backdrop());

        // Settings are loaded before LuxReader is built, so the reader starts with the saved
        // modifier.
        AppSettings.instance.loadSettings();
        LuxReader.modifier = AppSettings.luxModifier;

        add(new LuxReader());

        NinePatch mainFrame = new NinePatch(ninePatch, ninePatchSize);
        mainFrame.translateX = (screenWidth - mainFrame.width) * 0.5f ;
        mainFrame.translateY = (screenHeight - mainFrame.height) * 0.5f ;
        add(mainFrame);

        StrokedLabel titleLabel = new StrokedLabel(R.string.modifier_title);
        titleLabel.translateX = mainFrame.translateX + ((mainFrame.width - titleLabel.width) * 0.5f);
        titleLabel.translateY = mainFrame.translateY + margin;
        add(titleLabel);

        Container mainContainer = new Container();
        mainContainer.manualSize = true;
        mainContainer.translateX = mainFrame.translateX + margin;
        mainContainer.translateY = mainFrame.translateY + titleLabel.height + margin;
        add(mainContainer);

        multiplier = AppSettings.luxModifier;

        // Maps the multiplier onto a split slider. A multiplier of 1 sits at the middle, 1 to 15
        // fills the upper half, and 1/15 to 1 fills the lower half. For example, 8 gives 0.75 and
        // 0.5 gives about 0.23.
        float p = 0;
        if (multiplier >=  1)
            p = (0.5f + (((float)multiplier - 1.0f) / (maxMultiplier - 1.0f)) * 0.5f);
        else {
            float min = (1.0f / maxMultiplier);
            p = (((float)multiplier - min) / (1.0f - min)) * 0.5f;
        }

        multiplierSlider = new VolumeSlider("", p);
        multiplierSlider.translateY = margin;
        mainContainer.add(multiplierSlider);
        multiplierSlider.addListener(12, new ModifierSliderListener(this));


        Sprite previous = multiplierSlider;

        // The digit images are rendered once and shared by both counters.
        NormalMap[] maps = DigitCounter.renderDigitImages(new WrappedText());


        WrappedText luxLabel = new WrappedText("Unmodified:");
        luxLabel.translateY = previous.translateY + previous.height + margin;
        mainContainer.add(luxLabel);

        unmodifiedReadout = new DigitCounter(7, maps);
        unmodifiedReadout.setValue(12345);
        unmodifiedReadout.translateX = luxLabel.translateX + luxLabel.width + margin;
        unmodifiedReadout.translateY = luxLabel.translateY;
        mainContainer.add(unmodifiedReadout);
        previous = luxLabel;

        WrappedText modifiedLabel = new WrappedText("Modified:");
        modifiedLabel.translateY = previous.translateY + previous.height;
        mainContainer.add(modifiedLabel);

        modifiedReadout = new DigitCounter(7, maps);
        modifiedReadout.setValue(12345);
        modifiedReadout.translateX = modifiedLabel.translateX + modifiedLabel.width + margin;
        modifiedReadout.translateY = modifiedLabel.translateY;
        mainContainer.add(modifiedReadout);
        previous = modifiedLabel;

        TextButton resetButton = new TextButton(R.string.modifier_reset_button);
        // Each row is placed below the one before it, so moving a row shifts everything beneath
        // it.
        resetButton.translateY = previous.translateY + previous.height + margin - buttonMargin;
        mainContainer.add(resetButton);
        resetButton.addListener(0, new ResetListener(this));

        IconButton decreaseButton = new IconButton(R.raw.l_n);
        decreaseButton.translateX = resetButton.translateX + resetButton.width + margin - buttonMargin;
        decreaseButton.translateY = resetButton.translateY;
        mainContainer.add(decreaseButton);
        DecreaseListener dListener = new DecreaseListener(this);
        decreaseButton.addListener(0, dListener);
        decreaseButton.addListener(8, dListener);


        IconButton increaseButton = new IconButton(R.raw.l_o);
        increaseButton.translateX = decreaseButton.translateX + decreaseButton.width + margin - buttonMargin;
        increaseButton.translateY = decreaseButton.translateY;
        mainContainer.add(increaseButton);
        IncreaseListener iListener = new IncreaseListener(this);
        increaseButton.addListener(0, iListener);
        increaseButton.addListener(8, iListener);

        mainContainer.height = increaseButton.translateY + increaseButton.height;

        // Vertical space used above the help frame: the title, the controls and the margins around
        // them.
        float preMenuMargin = margin + titleLabel.height + mainContainer.height + margin - buttonMargin;

        // The help frame fills the space left between the controls and the bottom menu.
        NinePatch frame = new NinePatch(ninePatch - margin - margin, ninePatchSize - preMenuMargin - (2.0f * margin) - ModifierScreen.buttonSize + (2.0f * buttonMargin));
        frame.translateX = mainFrame.translateX + margin;
        frame.translateY = mainContainer.translateY + mainContainer.height + margin - buttonMargin;
        add(frame);

        // The extra sprite's text embeds LuxReader.maxLux truncated to an int. It is fixed when
        // the screen is built.
        MixedFlowLayout helpTextLayout = new MixedFlowLayout(frame.width, new int[] {1, R.string.modifier_0, 2, R.string.modifier_1,
                2, R.string.modifier_2, 1, R.string.modifier_3, 2, R.string.modifier_4, 6, -1, 2, R.string.modifier_7},
                new Sprite[] {
                        new ScaledText((String)(AppContext.context.getResources().getText(R.string.modifier_5)) + " " + (int)LuxReader.maxLux + " " + (String)(AppContext.context.getResources().getText(R.string.modifier_6)))
                });
        helpTextLayout.translateX = frame.translateX;
        helpTextLayout.translateY = frame.translateY;

        // The help text scrolls within the frame's height.
        add(new ScrollBar(helpTextLayout, frame.height));

        MenuScreen menu = new MenuScreen();
        menu.translateX = mainFrame.translateX + margin - buttonMargin;
        // Puts the menu along the bottom inner edge of the main frame.
        menu.translateY = mainFrame.translateY + mainFrame.height - menu.height - margin + buttonMargin;
        add(menu);

        // Foreground
        add(new QuadrantArrows());

    }

    @Override
    public void reset() {
        // Saves before resetting so the modifier chosen on this screen persists.
        AppSettings.instance.saveSettings();
        super.reset();
    }

    @Override
    public void onTick() {
        // The readouts refresh once every 12 ticks, not on every tick.
        frameCounter--;
        if (frameCounter <= 0) {
            frameCounter = 12;
            unmodifiedReadout.setValue((int) LuxReader.lux);
            // The product is truncated to an int for the 7-digit counter.
            modifiedReadout.setValue((int) (LuxReader.lux * multiplier));
        }
    }

}
