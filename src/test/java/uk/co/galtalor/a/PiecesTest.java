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
		bg options = new bi().a(true).a(2).b(true).a();
		assertTrue(options.a && options.c);
		assertEquals(2, options.b);

		bu request = new bu();
		assertEquals(-1, request.n);
		request.a("light");
		request.a("light");
		request.b("one");
		request.b("one");
		request.b("two");
		request.c("two");
		request.a(true);
		assertEquals(new HashSet<>(Arrays.asList("light")), request.a);
		assertEquals(new HashSet<>(Arrays.asList("one")), request.d);
		assertEquals(1, request.n);
		request.a(false);
		assertEquals(0, request.n);
		assertEquals("{x}true", new bp("x", true).toString());
	}

	/** The owner is called back when a() does not come within the timeout, and only then. */
	@Test
	public void timeoutCallsOwnerOnlyWhenNotDone() throws InterruptedException {
		AtomicInteger calls = new AtomicInteger();
		bq late = new bq(calls::incrementAndGet, 50);
		late.join(2000);
		assertEquals(1, calls.get());
		assertTrue(late.b());

		bq done = new bq(calls::incrementAndGet, 2000);
		done.a();
		done.join(3000);
		assertFalse(done.isAlive());
		assertEquals(1, calls.get());
		assertFalse(done.b());
	}

	/** The factory records its name and picks the ad manager by the flag. */
	@Test
	public void factoryPicksProductsByFlag() {
		Context context = RuntimeEnvironment.getApplication();
		br.a();
		assertEquals(br.class.getName(), cq.a);
		br factory = new br();
		assertTrue(factory.a(context, "id", null, null) instanceof jg);
		assertTrue(factory.a(context, null, "id", null, null) instanceof iz);
		assertTrue(factory.b(context, null, "id", null, null) instanceof jh);
		aah.ae.a = true;
		try {
			assertTrue(factory.b(context, null, "id", null, null) instanceof afr);
		} finally {
			aah.ae.a = false;
		}
		assertTrue(factory.a(Robolectric.buildActivity(android.app.Activity.class).get()) instanceof eu);
	}

	/** The frame view's own child stays on top and stays a child. */
	@Test
	public void frameViewKeepsItsChildOnTop() {
		Context context = RuntimeEnvironment.getApplication();
		bj view = new bj(context) { };
		View own = view.getChildAt(0);
		View other = new View(context);
		view.addView(other);
		view.bringChildToFront(other);
		view.removeView(own);
		assertSame(own, view.getChildAt(1));
		view.removeAllViews();
		assertSame(own, view.getChildAt(0));
		assertEquals(1, view.getChildCount());
	}
}
