package uk.co.galtalor.cipher;

class NextFilteredAdListener implements EventListener {
	final SettingsScene o;
	NextFilteredAdListener (SettingsScene owner) {
		o = owner;
	}
	@Override
	public void onEvent( Event e ) {
		// Does nothing until a PackageInstallChecker instance exists.
		if (PackageInstallChecker.instance != null) {
			ColourPanel.sharedFlag = false;
			PackageInstallChecker.instance.setListener( null );
		}
	}
}
