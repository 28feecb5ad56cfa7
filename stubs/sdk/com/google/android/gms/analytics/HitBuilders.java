/*
 * Stand-in for the analytics SDK's hit builders: ScreenViewBuilder.build() makes a hit whose type
 * is "screenview".
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders
{
	public static class ScreenViewBuilder
	{
		public Map<String, String> build()
		{
			final Map<String, String> hit = new HashMap<String, String>();
			hit.put("&t", "screenview");
			return hit;
		}
	}
}
