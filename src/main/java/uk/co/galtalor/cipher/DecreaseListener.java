/*
 * Event listener that lowers the ModifierScreen multiplier slider position by 0.01 from its
 * current value each time it fires.
 */
package uk.co.galtalor.cipher;

class DecreaseListener implements EventListener {

    final ModifierScreen screen;

    DecreaseListener(ModifierScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onEvent(Event e) {
        screen.multiplierSlider.setPosition(screen.multiplierSlider.value - 0.01f);
    }
}
