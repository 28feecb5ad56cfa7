/*
 * Stand-in for the ad SDK's ad size: g is the full-width banner whose height follows the screen
 * height.
 */
package uk.co.galtalor.cipher;

import android.content.Context;
import android.util.DisplayMetrics;

public final class au
{
	public static final au g = new au();

	private au()
	{
	}

	/**
	 * Height in pixels: 32 dp on screens up to 400 dp tall, 50 dp up to 720 dp, 90 dp above that.
	 */
	public int a(final Context context)
	{
		final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		final float screenHeightDp = metrics.heightPixels / metrics.density;
		final int heightDp;
		if (screenHeightDp <= 400)
		{
			heightDp = 32;
		}
		else if (screenHeightDp <= 720)
		{
			heightDp = 50;
		}
		else
		{
			heightDp = 90;
		}
		return Math.round(heightDp * metrics.density);
	}
}
