/*
 * Checks small ad-support pieces under Robolectric: an options builder and a request collector, a
 * timeout thread that calls back its owner, a factory that picks manager types by a flag, and a
 * frame view that guards its own first child. Each test builds its own objects and checks them
 * only through their public fields and results. The factory test changes a static flag, so it must
 * put that flag back before it ends.
 */
package uk.co.galtalor.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PiecesTest {

	/** The options builder chains its setters; the collector drops duplicates and stores 1/0. */
	@Test
	public void builderAndCollectorKeepTheirValues() {
		NativeAdOptions options = new NativeAdOptionsBuilder().setReturnUrls(true).setAdChoicesPlacement(2)
			.setRequestMultipleImages(true).build();
		assertTrue(options.returnUrls && options.requestMultipleImages);
		assertEquals(2, options.adChoicesPlacement);

		// childDirected reads -1 before any setChildDirected call, then 1 for true and 0 for
		// false.
		AdRequestCollector request = new AdRequestCollector();
		assertEquals(-1, request.childDirected);
		request.addKeyword("light");
		// The repeated keyword and test device show that duplicates collapse to one entry, and
		// removing "two" leaves only "one".
		request.addKeyword("light");
		request.addTestDevice("one");
		request.addTestDevice("one");
		request.addTestDevice("two");
		request.removeTestDevice("two");
		request.setChildDirected(true);
		assertEquals(new HashSet<>(Arrays.asList("light")), request.keywords);
		assertEquals(new HashSet<>(Arrays.asList("one")), request.testDevices);
		assertEquals(1, request.childDirected);
		request.setChildDirected(false);
		assertEquals(0, request.childDirected);
		// toString wraps the name in braces and appends the flag, so ("x", true) gives "{x}true".
		assertEquals("{x}true", new NamedFlag("x", true).toString());
	}

	/** The owner is called back when done() does not come within the timeout, and only then. */
	@Test
	public void timeoutCallsOwnerOnlyWhenNotDone() throws InterruptedException {
		AtomicInteger calls = new AtomicInteger();
		// A 50 ms timeout with no done() call; joining for up to 2 s gives the owner callback time
		// to run once.
		TimeoutThread late = new TimeoutThread(calls::incrementAndGet, 50);
		late.join(2000);
		assertEquals(1, calls.get());
		assertTrue(late.hasTimedOut());

		// The counter is shared with the first thread, so it must still read 1: calling done()
		// well before the 2 s timeout must end the thread with no callback.
		TimeoutThread done = new TimeoutThread(calls::incrementAndGet, 2000);
		done.done();
		done.join(3000);
		assertFalse(done.isAlive());
		assertEquals(1, calls.get());
		assertFalse(done.hasTimedOut());
	}

	/** The factory records its name and picks the ad manager by the flag. */
	@Test
	public void factoryPicksProductsByFlag() {
		Context context = RuntimeEnvironment.getApplication();
		DefaultAdFactory.register();
		assertEquals(DefaultAdFactory.class.getName(), AdFactoryName.className);
		DefaultAdFactory factory = new DefaultAdFactory();
		assertTrue(factory.createAdLoader(context, "id", null, null) instanceof AdLoaderManager);
		assertTrue(factory.createBannerAdManager(context, null, "id", null, null) instanceof BannerAdManager);
		assertTrue(factory.createInterstitialAdManager(context, null, "id", null, null) instanceof InterstitialAdManager);
		// The flag is static, so the finally block turns it off again even when the assertion
		// fails.
		AdFlag.ae.value = true;
		try {
			assertTrue(factory.createInterstitialAdManager(context, null, "id", null, null)
				instanceof FlagInterstitialAdManager);
		} finally {
			AdFlag.ae.value = false;
		}
		assertTrue(factory.createAdOverlay(Robolectric.buildActivity(android.app.Activity.class).get()) instanceof ActivityAdOverlay);
	}

	/** The frame view's own child stays on top and stays a child. */
	@Test
	public void frameViewKeepsItsChildOnTop() {
		Context context = RuntimeEnvironment.getApplication();
		// An anonymous subclass is built; its constructor already holds one child at index 0.
		NativeAdView view = new NativeAdView(context) { };
		View own = view.getChildAt(0);
		View other = new View(context);
		view.addView(other);
		view.bringChildToFront(other);
		// After other is brought to the front, own is still reported last at index 1, and neither
		// removeView nor removeAllViews takes it out.
		view.removeView(own);
		assertSame(own, view.getChildAt(1));
		view.removeAllViews();
		assertSame(own, view.getChildAt(0));
		assertEquals(1, view.getChildCount());
	}
}
