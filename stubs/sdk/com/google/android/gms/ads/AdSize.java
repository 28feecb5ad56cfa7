/*
 * Stand-in for the ad SDK's ad size: SMART_BANNER is the full-width banner whose height follows the
 * screen height.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize
{
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize()
	{
	}

	/**
	 * Height in pixels: 32 dp on screens up to 400 dp tall, 50 dp up to 720 dp, 90 dp above that.
	 */
	public int getHeightInPixels(final Context context)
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
