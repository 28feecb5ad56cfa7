/*
 * Stand-in for the analytics SDK's client: one shared instance that makes trackers and records the
 * trackers made and the started activity. Nothing is sent anywhere.
 */
package uk.co.galtalor.cipher;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class lv
{
	private static lv instance = null;

	/**
	 * The activity given to a(activity) until c(activity) stops it; null otherwise.
	 */
	public Activity activity = null;

	/**
	 * Every tracker made by a(trackingId).
	 */
	public final List<me> trackers = new ArrayList<me>();

	private lv()
	{
	}

	public static lv a(final Context context)
	{
		if (lv.instance == null)
		{
			lv.instance = new lv();
		}
		return lv.instance;
	}

	/**
	 * Makes a tracker for the tracking id.
	 */
	public me a(final String trackingId)
	{
		final me tracker = new me();
		trackers.add(tracker);
		return tracker;
	}

	/**
	 * Activity started.
	 */
	public void a(final Activity activity)
	{
		this.activity = activity;
	}

	/**
	 * Activity stopped.
	 */
	public void c(final Activity activity)
	{
		if (this.activity == activity)
		{
			this.activity = null;
		}
	}

	/**
	 * Dispatch: there is nothing to send.
	 */
	public void i()
	{
	}
}
