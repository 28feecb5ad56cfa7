package uk.co.galtalor.cipher;

import android.app.Activity;

import uk.co.galtalor.cipher.lv;
import uk.co.galtalor.cipher.mb;
import uk.co.galtalor.cipher.me;

public class Interstitial
{
	private static lv interstitial = null;

	private static me interstitialRequest = null;

	/**
	 * The first call builds and configures the objects; later calls reuse them.
	 */
	public static void show()
	{
		if (Interstitial.interstitial == null)
		{
			Interstitial.interstitial = lv.a(AppContext.context);
			Interstitial.interstitialRequest = Interstitial.interstitial.a(MainActivity.analyticsId);
			// The current mode is passed as text.
			Interstitial.interstitialRequest.a("" + AppController.mode);
			Interstitial.interstitialRequest.c(true);
			Interstitial.interstitialRequest.a(true);
			Interstitial.interstitialRequest.b(true);
		}

		Interstitial.interstitial.a((Activity) AppContext.context);
		Interstitial.interstitial.i();
	}

	/**
	 * Requires show() to have run first, or the fields are still null.
	 */
	public static void dismiss()
	{
		Interstitial.interstitial.c((Activity) AppContext.context);
		Interstitial.interstitial.i();
	}

	public static void loadAd()
	{
		// Same as loadAd: requires show() first; here the mode text gets the "_sr_" prefix.
		Interstitial.interstitialRequest.a("_sr_" + AppController.mode);
		Interstitial.interstitialRequest.a(new mb().a());
	}
}
