/*
 * Wraps an analytics tracker for the activity. startTracking creates the shared GoogleAnalytics
 * and Tracker only once, then reports the activity start and flushes queued hits, and stopTracking
 * reports the stop. sendScreenView, run on the UI thread by AdLoadRunnable after each scene
 * switch, names the screen from AppController.mode and sends one hit.
 */
package uk.co.galtalor.cipher;

import android.app.Activity;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class Interstitial
{
	private static GoogleAnalytics analytics = null;

	private static Tracker tracker = null;

	public static void startTracking()
	{
		if (Interstitial.analytics == null)
		{
			Interstitial.analytics = GoogleAnalytics.getInstance(AppContext.context);
			Interstitial.tracker = Interstitial.analytics.newTracker(MainActivity.analyticsId);
			// Until the first sendScreenView, the screen name is the bare mode number without the
			// "_sr_" prefix.
			Interstitial.tracker.setScreenName("" + AppController.mode);
			Interstitial.tracker.enableAutoActivityTracking(true);
			Interstitial.tracker.enableExceptionReporting(true);
			Interstitial.tracker.enableAdvertisingIdCollection(true);
		}

		Interstitial.analytics.reportActivityStart((Activity) AppContext.context);
		Interstitial.analytics.dispatchLocalHits();
	}

	/**
	 * Requires startTracking() to have run first, or the fields are still null.
	 */
	public static void stopTracking()
	{
		Interstitial.analytics.reportActivityStop((Activity) AppContext.context);
		Interstitial.analytics.dispatchLocalHits();
	}

	public static void sendScreenView()
	{
		// Requires startTracking() first, as stopTracking does; the mode text gets the "_sr_" prefix.
		Interstitial.tracker.setScreenName("_sr_" + AppController.mode);
		Interstitial.tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}
}
