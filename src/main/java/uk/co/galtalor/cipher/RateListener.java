/*
 * Event listener that opens this app's store listing, built from its package name, via
 * AppController.openUrl.
 */
package uk.co.galtalor.cipher;

class RateListener implements EventListener {

    final SettingsScreen screen;

    RateListener(SettingsScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onEvent(Event e) {
        AppController.openUrl("https://play.google.com/store/apps/details?id=" + AppContext.context.getPackageName());
    }
}
