package uk.co.galtalor.luxmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * The installer and certificate check fails on this machine: only the exit button and the
	 * Play message show, and the button and back both go to the home launcher.
	 */
	@Test
	public void startOutsidePlayShowsExitAndMessage() {
		LuxMeter activity = Robolectric.buildActivity(LuxMeter.class).setup().get();
		ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		Button exit = (Button) screen.getChildAt(0);
		TextView message = (TextView) screen.getChildAt(1);
		assertEquals(" X ", exit.getText().toString());
		assertEquals(activity.getString(R.string.googleplay), message.getText().toString());

		exit.performClick();
		assertHome(shadowOf(activity).getNextStartedActivity());
		activity.onBackPressed();
		assertHome(shadowOf(activity).getNextStartedActivity());
	}

	private static void assertHome(Intent intent) {
		assertEquals(Intent.ACTION_MAIN, intent.getAction());
		assertTrue(intent.hasCategory(Intent.CATEGORY_HOME));
	}
}
