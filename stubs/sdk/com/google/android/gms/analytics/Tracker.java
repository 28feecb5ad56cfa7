/*
 * Stand-in for the analytics SDK's tracker: records its screen name and every hit it is sent, so
 * they can be inspected. Nothing is sent anywhere.
 */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker
{
	public String screenName = null;

	/**
	 * Each hit sent, with the screen name current at the time under "&cd".
	 */
	public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

	Tracker()
	{
	}

	public void setScreenName(final String screenName)
	{
		this.screenName = screenName;
	}

	/**
	 * The three options set on the tracker change nothing here.
	 */
	public void enableExceptionReporting(final boolean enabled)
	{
	}

	public void enableAdvertisingIdCollection(final boolean enabled)
	{
	}

	public void enableAutoActivityTracking(final boolean enabled)
	{
	}

	public void send(final Map<String, String> hit)
	{
		final Map<String, String> sent = new HashMap<String, String>(hit);
		if (screenName != null)
		{
			sent.put("&cd", screenName);
		}
		hits.add(sent);
	}
}
