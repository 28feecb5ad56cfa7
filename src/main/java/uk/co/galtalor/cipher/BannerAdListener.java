/*
 * Hides the fallback banner image once an ad has loaded, reaching it through the static
 * AdBanner.instance rather than the stored banner.
 */
package uk.co.galtalor.cipher;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener
{
	final AdBanner banner;

	BannerAdListener(final AdBanner banner)
	{
		this.banner = banner;
	}

	@Override
	public void onAdLoaded()
	{
		if (AdBanner.instance != null)
		{
			AdBanner.instance.image.setVisibility(View.GONE);
		}
	}
}
