/*
 * Converts a slider position into the lux multiplier. The upper half maps linearly to 1..15,
 * floored to 0.1, and the lower half maps to 1/15..1, floored to 0.01. The result goes to both the
 * screen and AppSettings.luxModifier.
 */
package uk.co.galtalor.cipher;

class ModifierSliderListener implements EventListener {

    final ModifierScreen screen;

    ModifierSliderListener(ModifierScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onEvent(Event e) {
        final float p = ((VolumeSlider)e.target).value;
        float multiplier = 0;
        if (p >= 0.5f) {
            // Example: p = 0.75 gives 1 + 0.5*14 = 8.0.
            multiplier = (float)((Math.floor((1.0f + (2.0f * (p - 0.5f)) * (screen.maxMultiplier - 1.0f)) * 10f) / 10.0f));
        }
        else {
            float min = (1.0f / screen.maxMultiplier);
            // Example: p = 0.25 gives (1 + 7)/15 ≈ 0.533, floored to 0.53.
            multiplier = (float)(Math.floor((1.0f + (2.0f * p) * (screen.maxMultiplier - 1.0f)) * min * 100f ) / 100.0f);
        }

        screen.multiplier = multiplier;

        AppSettings.luxModifier = screen.multiplier;
    }
}
