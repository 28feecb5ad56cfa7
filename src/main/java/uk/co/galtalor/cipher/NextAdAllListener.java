/*
 * If a PackageInstallChecker instance exists, clears ColourPanel.panelShown and shows its next
 * alert. checksDisabled is turned on just for that call and then turned off again.
 */
package uk.co.galtalor.cipher;

class NextAdAllListener implements EventListener {
	final SettingsScene owner;
	NextAdAllListener (SettingsScene owner) {
		this.owner = owner;
	}
	@Override
	public void onEvent( Event e ) {
		if (PackageInstallChecker.instance != null) {
			PackageInstallChecker.checksDisabled = true;
			ColourPanel.panelShown = false;
			PackageInstallChecker.instance.showNextAlert( null );
			PackageInstallChecker.checksDisabled = false;
		}
	}
}
