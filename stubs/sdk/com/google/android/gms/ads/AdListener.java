/*
 * Stand-in for the ad SDK's ad listener: onAdLoaded() is the ad-loaded callback, empty unless
 * overridden. The stand-in ad view never loads an ad, so it never calls it.
 */
package com.google.android.gms.ads;

public abstract class AdListener
{
	public void onAdLoaded()
	{
	}
}
