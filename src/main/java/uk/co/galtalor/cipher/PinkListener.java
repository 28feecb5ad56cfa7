/*
 * Once ThemePicker.themes is set, selects theme 7 and saves.
 */
package uk.co.galtalor.cipher;

class PinkListener implements EventListener {
	final SettingsScene owner;
	PinkListener (SettingsScene owner) {
		this.owner = owner;
	}
	@Override
	public void onEvent( Event e ) {
		if (ThemePicker.themes != null) {
			ThemePicker.themeIndex = 7;
			// The palette now refers to the theme's own array, so later palette edits also change
			// that theme entry.
			PrefsBase.colours = ThemePicker.themes[ ThemePicker.themeIndex ];
			PrefsBase.instance.saveSettings();
		}
	}
}
