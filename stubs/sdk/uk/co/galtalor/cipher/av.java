/*
 * Stand-in for the ad SDK's ad view: an empty FrameLayout that records its listener and last
 * request, and never loads an ad, so its listener is never called.
 */
package uk.co.galtalor.cipher;

import android.content.Context;
import android.widget.FrameLayout;

public class av extends FrameLayout
{
	public ao adListener = null;

	/**
	 * The last request given to a(request); it is never sent.
	 */
	public at.Built request = null;

	public boolean paused = false;

	public boolean destroyed = false;

	public av(final Context context)
	{
		super(context);
	}

	public void setAdSize(final au adSize)
	{
	}

	public void setAdUnitId(final String adUnitId)
	{
	}

	public void setAdListener(final ao adListener)
	{
		this.adListener = adListener;
	}

	/**
	 * Load: records the request only.
	 */
	public void a(final at.Built request)
	{
		this.request = request;
	}

	/**
	 * Resume.
	 */
	public void a()
	{
		paused = false;
	}

	/**
	 * Pause.
	 */
	public void b()
	{
		paused = true;
	}

	/**
	 * Destroy.
	 */
	public void c()
	{
		destroyed = true;
	}
}
