/*
 * If a PackageInstallChecker instance exists, clears ColourPanel.panelShown and shows its next
 * alert. checksDisabled is left unchanged.
 */
package uk.co.galtalor.cipher;

class NextFilteredAdListener implements EventListener {
	final SettingsScene owner;
	NextFilteredAdListener (SettingsScene owner) {
		this.owner = owner;
	}
	@Override
	public void onEvent( Event e ) {
		if (PackageInstallChecker.instance != null) {
			ColourPanel.panelShown = false;
			PackageInstallChecker.instance.showNextAlert( null );
		}
	}
}
