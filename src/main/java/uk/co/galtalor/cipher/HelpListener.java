/*
 * Event listener that switches AppController to mode step 6 whenever it fires.
 */
package uk.co.galtalor.cipher;

class HelpListener implements EventListener {

    final SettingsScreen screen;

    HelpListener(SettingsScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onEvent(Event e) {
        AppController.setModeStep(6);
    }
}
