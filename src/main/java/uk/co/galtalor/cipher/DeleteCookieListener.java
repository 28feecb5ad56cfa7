/*
 * Calls PrefsBase.resetPreferences when its event fires, without changing the mode step
 * afterwards.
 */
package uk.co.galtalor.cipher;

class DeleteCookieListener implements EventListener {
	final SettingsScene owner;
	DeleteCookieListener (SettingsScene owner) {
		this.owner = owner;
	}
	@Override
	public void onEvent( Event e ) {
		PrefsBase.resetPreferences();
	}
}
