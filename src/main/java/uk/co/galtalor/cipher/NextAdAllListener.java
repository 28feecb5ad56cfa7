package uk.co.galtalor.cipher;

class NextAdAllListener implements EventListener {
	final SettingsScene o;
	NextAdAllListener (SettingsScene owner) {
		o = owner;
	}
	@Override
	public void onEvent( Event e ) {
		if (PackageInstallChecker.instance != null) {
			// checksDisabled is true only while the listener is cleared, then set to false rather
			// than its prior value.
			PackageInstallChecker.checksDisabled = true;
			ColourPanel.sharedFlag = false;
			PackageInstallChecker.instance.setListener( null );
			PackageInstallChecker.checksDisabled = false;
		}
	}
}
