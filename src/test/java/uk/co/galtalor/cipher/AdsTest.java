/*
 * Drives the banner and analytics wiring through the app's own start-up under Robolectric with the
 * GPU shadow. The first two tests start the app with App.startBehindCheck and then step the
 * activity controller through pause, resume and destroy, checking what reaches the ad view and the
 * analytics instance. The third builds an Analytics object directly and inspects the Client held
 * in Client.last, which each setter must reach.
 */
package uk.co.galtalor.cipher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import uk.co.galtalor.luxmeter.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGpu.class)
public class AdsTest {

	/**
	 * The fallback image fills the banner, opens the developer page and hides once an ad loads;
	 * load, pause and destroy reach the ad view until it is destroyed.
	 */
	@Test
	public void bannerFallsBackToImageUntilAnAdLoads() {
		App.startBehindCheck();
		AdBanner banner = AdBanner.instance;
		AdView ad = banner.adView;
		// The fallback image must use the banner drawable and be exactly bannerHeight tall, which
		// is at least 32.
		assertEquals(R.drawable.banner, shadowOf(banner.image.getDrawable()).getCreatedFromResId());
		assertTrue(AdBanner.bannerHeight >= 32);
		assertEquals(AdBanner.bannerHeight, banner.image.getLayoutParams().height);
		// Building the banner has already sent a load request before any lifecycle call.
		assertNotNull(ad.request);
		// Clicking the image starts a view intent for the developer's store page.
		banner.image.performClick();
		assertEquals("https://play.google.com/store/apps/dev?id=DEVELOPER_ID",
				shadowOf(App.activity).getNextStartedActivity().getDataString());
		// Reporting a loaded ad hides the fallback image.
		ad.adListener.onAdLoaded();
		assertEquals(View.GONE, banner.image.getVisibility());

		App.controller.pause();
		assertTrue(ad.paused);
		// The request is cleared so that the check after resume proves resume loads again.
		ad.request = null;
		App.controller.resume();
		assertFalse(ad.paused);
		assertNotNull(ad.request);
		App.controller.pause().stop().destroy();
		assertTrue(ad.destroyed);
		// After destroy, loadAd and pause must leave the cleared request untouched.
		ad.request = null;
		AdBanner.loadAd();
		AdBanner.pause();
		assertNull(ad.request);
	}

	/**
	 * The tracker is built once; resume reports the start, pause the stop, each scene a screen view.
	 */
	@Test
	public void screenViewsAreTrackedPerMode() {
		App.startBehindCheck();
		// The shadowed analytics instance keeps the activity it reports for and its built
		// trackers, so start and stop show as that field being set or cleared.
		GoogleAnalytics analytics = GoogleAnalytics.getInstance((android.content.Context) App.activity);
		int made = analytics.trackers.size();
		assertSame(App.activity, analytics.activity);
		App.controller.pause();
		assertNull(analytics.activity);
		App.controller.resume();
		assertSame(App.activity, analytics.activity);
		// Resume must not build a second tracker.
		assertEquals(made, analytics.trackers.size());
		App.mode(2);
		// The newest tracker's last hit is the screen view for mode 2, named "_sr_2".
		Tracker tracker = analytics.trackers.get(made - 1);
		Map<String, String> hit = tracker.hits.get(tracker.hits.size() - 1);
		assertEquals("screenview", hit.get("&t"));
		assertEquals("_sr_2", hit.get("&cd"));
	}

	/**
	 * Implements both Callback and CloseListener, so setAdapter can be seen filling the close
	 * listener too.
	 */
	static class Adapter implements Callback, CloseListener { }

	/** Each call reaches the client; an adapter that is a close listener is one, null clears it. */
	@Test
	public void analyticsForwardsToItsClient() {
		Analytics analytics = new Analytics(null);
		Client client = Client.last;
		Adapter adapter = new Adapter();
		Banner banner = new Banner() { };
		analytics.start();
		analytics.setKey("key");
		analytics.setAdapter(adapter);
		analytics.setRequest(new Request());
		analytics.setCallback(banner);
		analytics.setEnabled(true);
		analytics.setName("name");
		assertTrue(client.started && client.enabled);
		assertEquals("key", client.key);
		assertEquals("name", client.name);
		assertSame(banner, client.callback);
		assertNotNull(client.request);
		assertSame(adapter, client.adapter);
		assertSame(adapter, client.closeListener);
		// A Callback that is not a CloseListener leaves the previous close listener in place; only
		// null clears it.
		analytics.setAdapter(new Callback() { });
		assertSame(adapter, client.closeListener);
		analytics.setAdapter(null);
		assertNull(client.closeListener);
	}
}
