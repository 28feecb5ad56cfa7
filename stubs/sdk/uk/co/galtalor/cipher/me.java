/*
 * Stand-in for the analytics SDK's tracker: records its screen name and every hit it is sent, so
 * they can be inspected. Nothing is sent anywhere.
 */
package uk.co.galtalor.cipher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class me
{
	public String screenName = null;

	/**
	 * Each hit sent, with the screen name current at the time under "&cd".
	 */
	public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

	me()
	{
	}

	/**
	 * Sets the screen name.
	 */
	public void a(final String screenName)
	{
		this.screenName = screenName;
	}

	/**
	 * The three options set on the tracker change nothing here.
	 */
	public void a(final boolean enabled)
	{
	}

	public void b(final boolean enabled)
	{
	}

	public void c(final boolean enabled)
	{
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
