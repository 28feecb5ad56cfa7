/*
 * Event listener that switches AppController to mode step 7 whenever it fires.
 */
package uk.co.galtalor.cipher;

class ModifierMenuListener implements EventListener {

    final SettingsScreen settingsScreen;

    ModifierMenuListener(SettingsScreen screen) {
        settingsScreen = screen;
    }

    @Override
    public void onEvent(Event e) {
        AppController.setModeStep(7);
    }
}
