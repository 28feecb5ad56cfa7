/*
 * Stand-in for the ad SDK's ad listener: a() is the ad-loaded callback, empty unless overridden.
 * The stand-in ad view never loads an ad, so it never calls it.
 */
package uk.co.galtalor.cipher;

public abstract class ao
{
	public void a()
	{
	}
}
