/*
 * Stand-in for the analytics SDK's client: one shared instance that makes trackers and records the
 * started activity and how often it was asked to dispatch. Nothing is sent anywhere.
 */
package uk.co.galtalor.cipher;

import android.app.Activity;
import android.content.Context;

public class lv
{
	private static lv instance = null;

	/**
	 * The activity given to a(activity) until c(activity) stops it; null otherwise.
	 */
	public Activity activity = null;

	/**
	 * Number of i() calls.
	 */
	public int dispatches = 0;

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
		return new me(trackingId);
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
	 * Dispatch.
	 */
	public void i()
	{
		dispatches++;
	}
}
