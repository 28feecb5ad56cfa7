/*
 * Event listener that opens the store's developer page through AppController.openUrl whenever it
 * fires, ignoring the event.
 */
package uk.co.galtalor.cipher;

class DeveloperListener implements EventListener {

    final SettingsScreen screen;

    DeveloperListener(SettingsScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onEvent(Event e) {
        AppController.openUrl("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID");
    }

}
