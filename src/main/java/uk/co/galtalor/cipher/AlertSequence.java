package uk.co.galtalor.cipher;

import uk.co.galtalor.luxmeter.R;

/**
 * Chooses at most one alert per call, in a fixed priority. Legal acceptance always comes first.
 */
public class AlertSequence extends PackageInstallChecker {

	@Override public void setListener(EventListener listener) {

		// Cleared first, so the field stays null when no alert applies.
		this.listener = null;
		
		if (!AppSettings.legalAccepted) {
			
			this.listener = new ColourPanel(R.drawable.alert_caution, listener);
			
			this.listener.setListener(new AcceptLegalListener(this));
		}
		else if (ColourPanel.sharedFlag) {
			
			// No alert is shown; the caller's listener is invoked at once with a null event. The
			// listener may be null.
			if (listener != null) {
				
				listener.onEvent(null);
			}
		}
		else {
			
			// Each alert is offered once; the first one that applies is shown
			if (!AppSettings.colourAlertShown) {
				
				// The flag is saved before the check runs. An alert that does not apply, such as
				// one for colours already changed, is still marked shown and skipped for good.
				AppSettings.colourAlertShown = true;
				AppSettings.instance.saveSettings();
				
				if (!AppSettings.hasColourChanged()) {
										
					this.listener = new ColourPanel(R.drawable.alert_colourise, listener);
					this.listener.addColourNowButton();
					return;
				}
			}
			
			if (!AppSettings.compassAlertShown) {
				
				AppSettings.compassAlertShown = true;
				AppSettings.instance.saveSettings();
				
				if (!this.isPackageInstalled("uk.co.galtalor.compass")) {
					
					this.listener = new ColourPanel(R.drawable.alert_compass, listener);
					this.listener.addButton(R.raw.l_g, new OpenCompassListener(this));
					return;
				}
			}
			
			if (!AppSettings.spiritLevelAlertShown) {
				
				AppSettings.spiritLevelAlertShown = true;
				AppSettings.instance.saveSettings();
				
				if (!this.isPackageInstalled("uk.co.galtalor.spiritlevel")) {
					
					this.listener = new ColourPanel(R.drawable.alert_spiritlevel, listener);
					this.listener.addButton(R.raw.l_g, new OpenSpiritLevelListener(this));
					return;
				}
			}
			
			if (!AppSettings.magnetometerAlertShown) {
				
				AppSettings.magnetometerAlertShown = true;
				AppSettings.instance.saveSettings();
				
				if (!this.isPackageInstalled("uk.co.galtalor.magnetometer")) {
					
					this.listener = new ColourPanel(R.drawable.alert_magnetometer, listener);
					this.listener.addButton(R.raw.l_g, new OpenMagnetometerListener(this));
					return;
				}
			}
			
			// The rate alert has no condition, so it is shown once it is reached.
			if (!AppSettings.rateAlertShown) {
				
				AppSettings.rateAlertShown = true;
				AppSettings.instance.saveSettings();
				
				this.listener = new ColourPanel(R.drawable.alert_rate, listener);
				this.listener.addButton(R.raw.l_h, new OpenThisAppListener(this));
			}
			
			// No alert applied, so the caller's listener runs at once, as with sharedFlag.
			if (this.listener == null && listener != null) {
				
				listener.onEvent(null);
			}
		}
	}
}
