/*
 * Stand-in for the ad SDK's ad view: an empty FrameLayout that records its listener and last
 * request, and never loads an ad, so its listener is never called.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout
{
	public AdListener adListener = null;

	/**
	 * The last request given to loadAd; it is never sent.
	 */
	public AdRequest request = null;

	public boolean paused = false;

	public boolean destroyed = false;

	public AdView(final Context context)
	{
		super(context);
	}

	public void setAdSize(final AdSize adSize)
	{
	}

	public void setAdUnitId(final String adUnitId)
	{
	}

	public void setAdListener(final AdListener adListener)
	{
		this.adListener = adListener;
	}

	/**
	 * Records the request only.
	 */
	public void loadAd(final AdRequest request)
	{
		this.request = request;
	}

	public void resume()
	{
		paused = false;
	}

	public void pause()
	{
		paused = true;
	}

	public void destroy()
	{
		destroyed = true;
	}
}
