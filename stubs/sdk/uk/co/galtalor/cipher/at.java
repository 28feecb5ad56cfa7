/*
 * Stand-in for the ad SDK's ad request builder: a() builds a request, which carries nothing because
 * no targeting is ever set on the builder.
 */
package uk.co.galtalor.cipher;

public class at
{
	public Built a()
	{
		return new Built();
	}

	/**
	 * A built ad request.
	 */
	public static final class Built
	{
	}
}
