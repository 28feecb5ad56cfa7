/*
 * Stand-in for the ad SDK's ad request: its Builder's build() makes one, which carries nothing
 * because no targeting is ever set on the builder.
 */
package com.google.android.gms.ads;

public final class AdRequest
{
	/**
	 * Builds an ad request.
	 */
	public static class Builder
	{
		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
