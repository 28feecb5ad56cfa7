/*
 * Event listener that moves the modifier slider to its midpoint, 0.5, which the slider mapping
 * turns into multiplier 1.0.
 */
package uk.co.galtalor.cipher;

class ResetListener implements EventListener {

    final ModifierScreen screen;

    ResetListener(ModifierScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onEvent(Event e) {
        screen.multiplierSlider.setPosition(0.5f);
    }
}
