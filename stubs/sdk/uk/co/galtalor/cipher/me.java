/*
 * Stand-in for the analytics SDK's tracker: records its screen name, the three options set on it and
 * every hit it is sent, so they can be inspected. Nothing is sent anywhere.
 */
package uk.co.galtalor.cipher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class me
{
	public final String trackingId;

	public String screenName = null;

	/**
	 * The values last given to a(boolean), b(boolean) and c(boolean).
	 */
	public boolean optionA = false;

	public boolean optionB = false;

	public boolean optionC = false;

	/**
	 * Each hit sent, with the screen name current at the time under "&cd".
	 */
	public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

	me(final String trackingId)
	{
		this.trackingId = trackingId;
	}

	/**
	 * Sets the screen name.
	 */
	public void a(final String screenName)
	{
		this.screenName = screenName;
	}

	public void a(final boolean enabled)
	{
		optionA = enabled;
	}

	public void b(final boolean enabled)
	{
		optionB = enabled;
	}

	public void c(final boolean enabled)
	{
		optionC = enabled;
	}

	/**
	 * Sends a hit.
	 */
	public void a(final Map<String, String> hit)
	{
		final Map<String, String> sent = new HashMap<String, String>(hit);
		if (screenName != null)
		{
			sent.put("&cd", screenName);
		}
		hits.add(sent);
	}
}
