/*
 * Stand-in for the analytics SDK's screen-view hit builder: a() builds a hit whose type is
 * "screenview".
 */
package uk.co.galtalor.cipher;

import java.util.HashMap;
import java.util.Map;

public class mb
{
	public Map<String, String> a()
	{
		final Map<String, String> hit = new HashMap<String, String>();
		hit.put("&t", "screenview");
		return hit;
	}
}
