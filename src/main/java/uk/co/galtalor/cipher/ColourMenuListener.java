/*
 * Event listener that switches AppController to mode step 3 whenever it fires, whatever the event.
 */
package uk.co.galtalor.cipher;

class ColourMenuListener implements EventListener {

    final SettingsScreen settingsScreen;

    ColourMenuListener(SettingsScreen screen) {
        settingsScreen = screen;
    }

    @Override
    public void onEvent(Event e) {
        AppController.setModeStep(3);
    }
}
