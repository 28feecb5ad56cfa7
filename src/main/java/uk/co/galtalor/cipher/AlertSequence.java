/*
 * Picks at most one alert panel per call: the legal notice until it is accepted, and after that a
 * fixed chain of one-time offers. Each offer's shown flag is set and saved before its condition is
 * checked. An offer that does not apply is therefore still used up, and the chain falls through to
 * the next offer in the same call. When no panel is built, the caller's listener is invoked
 * directly with a null event.
 */
package uk.co.galtalor.cipher;

import uk.co.galtalor.luxmeter.R;

public class AlertSequence extends PackageInstallChecker {

	@Override public void showNextAlert(EventListener listener) {

		// Cleared first so that a panel from an earlier call is not mistaken for this call's
		// result.
		this.alertPanel = null;
		
		if (!AppSettings.legalAccepted) {
			
			// The legal panel is built on every call until acceptance is saved, and the
			// AcceptLegalListener attached here records that acceptance.
			this.alertPanel = new ColourPanel(R.drawable.alert_caution, listener);
			
			this.alertPanel.setListener(new AcceptLegalListener(this));
		}
		else if (ColourPanel.panelShown) {
			
			// While panelShown is set, no panel is built and the caller's listener runs at once.
			if (listener != null) {
				
				listener.onEvent(null);
			}
		}
		else {
			
			// Each alert is offered once; the first one that applies is shown
			if (!AppSettings.colourAlertShown) {
				
				AppSettings.colourAlertShown = true;
				AppSettings.instance.saveSettings();
				
				// The colour offer appears only while the colours still equal the defaults, so
				// hasColourChanged needs loadColours to have run first.
				if (!AppSettings.hasColourChanged()) {
										
					this.alertPanel = new ColourPanel(R.drawable.alert_colourise, listener);
					this.alertPanel.addColourNowButton();
					return;
				}
			}
			
			if (!AppSettings.compassAlertShown) {
				
				AppSettings.compassAlertShown = true;
				AppSettings.instance.saveSettings();
				
				// If the compass app is installed, no panel is built here and control moves on to
				// the spirit level offer.
				if (!this.isPackageInstalled("uk.co.galtalor.compass")) {
					
					this.alertPanel = new ColourPanel(R.drawable.alert_compass, listener);
					this.alertPanel.addButton(R.raw.l_g, new OpenCompassListener(this));
					return;
				}
			}
			
			if (!AppSettings.spiritLevelAlertShown) {
				
				AppSettings.spiritLevelAlertShown = true;
				AppSettings.instance.saveSettings();
				
				if (!this.isPackageInstalled("uk.co.galtalor.spiritlevel")) {
					
					this.alertPanel = new ColourPanel(R.drawable.alert_spiritlevel, listener);
					this.alertPanel.addButton(R.raw.l_g, new OpenSpiritLevelListener(this));
					return;
				}
			}
			
			if (!AppSettings.magnetometerAlertShown) {
				
				AppSettings.magnetometerAlertShown = true;
				AppSettings.instance.saveSettings();
				
				if (!this.isPackageInstalled("uk.co.galtalor.magnetometer")) {
					
					this.alertPanel = new ColourPanel(R.drawable.alert_magnetometer, listener);
					this.alertPanel.addButton(R.raw.l_g, new OpenMagnetometerListener(this));
					return;
				}
			}
			
			// The rate offer has no further condition, so it is shown the first time this point is
			// reached with the flag unset.
			if (!AppSettings.rateAlertShown) {
				
				AppSettings.rateAlertShown = true;
				AppSettings.instance.saveSettings();
				
				this.alertPanel = new ColourPanel(R.drawable.alert_rate, listener);
				this.alertPanel.addButton(R.raw.l_h, new OpenThisAppListener(this));
			}
			
			// No alert applied, so the caller's listener runs at once, as with panelShown.
			if (this.alertPanel == null && listener != null) {
				
				listener.onEvent(null);
			}
		}
	}
}
