/*
 * Event listener that raises the ModifierScreen multiplier slider position by 0.01 from its
 * current value each time it fires.
 */
package uk.co.galtalor.cipher;

class IncreaseListener implements EventListener {

    final ModifierScreen screen;

    IncreaseListener(ModifierScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onEvent(Event e) {
        screen.multiplierSlider.setPosition(screen.multiplierSlider.value + 0.01f);
    }
}
