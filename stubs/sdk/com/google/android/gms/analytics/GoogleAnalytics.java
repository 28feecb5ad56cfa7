/*
 * Stand-in for the analytics SDK's client: one shared instance that makes trackers and records the
 * trackers made and the started activity. Nothing is sent anywhere.
 */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalytics
{
	private static GoogleAnalytics instance = null;

	/**
	 * The activity given to reportActivityStart until reportActivityStop stops it; null otherwise.
	 */
	public Activity activity = null;

	/**
	 * Every tracker made by newTracker.
	 */
	public final List<Tracker> trackers = new ArrayList<Tracker>();

	private GoogleAnalytics()
	{
	}

	public static GoogleAnalytics getInstance(final Context context)
	{
		if (GoogleAnalytics.instance == null)
		{
			GoogleAnalytics.instance = new GoogleAnalytics();
		}
		return GoogleAnalytics.instance;
	}

	/**
	 * Makes a tracker for the tracking id.
	 */
	public Tracker newTracker(final String trackingId)
	{
		final Tracker tracker = new Tracker();
		trackers.add(tracker);
		return tracker;
	}

	public void reportActivityStart(final Activity activity)
	{
		this.activity = activity;
	}

	public void reportActivityStop(final Activity activity)
	{
		if (this.activity == activity)
		{
			this.activity = null;
		}
	}

	/**
	 * There is nothing to send.
	 */
	public void dispatchLocalHits()
	{
	}
}
