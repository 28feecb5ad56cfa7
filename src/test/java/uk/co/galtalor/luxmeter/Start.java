/*
 * Prints the view tree the activity shows when started plainly, then starts again through
 * startBehindCheck, holds 1234 lux for 30 frames, and prints the current scene's class name, plus
 * the displayed reading if that scene is the meter.
 */
package uk.co.galtalor.luxmeter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import uk.co.galtalor.cipher.App;
import uk.co.galtalor.cipher.EventBus;
import uk.co.galtalor.cipher.LuxMeterScene;
import uk.co.galtalor.cipher.ShadowGpu;

/**
 * The README's start command: launches LuxMeter on the host and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGpu.class)
public class Start {

	@Test
	public void start() {
		System.out.println("LuxMeter on this machine shows:");
		print(App.start().findViewById(android.R.id.content), "  ");

		System.out.println("Behind the licence check:");
		App.startBehindCheck();
		App.light(1234);
		App.frames(30);
		System.out.println("  scene: " + EventBus.current.getClass().getSimpleName());
		if (EventBus.current instanceof LuxMeterScene) {
			System.out.println("  light 1234 lux reads: " + App.shown(((LuxMeterScene) EventBus.current).luxDisplay));
		}
	}

	/**
	 * Prints depth-first, indenting each level by two more spaces and quoting the text of any
	 * TextView.
	 */
	private static void print(View view, String indent) {
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
