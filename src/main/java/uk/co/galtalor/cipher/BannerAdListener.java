package uk.co.galtalor.cipher;

import android.view.View;

import uk.co.galtalor.cipher.ao;

class BannerAdListener extends ao
{
	final AdBanner banner;

	BannerAdListener(final AdBanner banner)
	{
		this.banner = banner;
	}

	/**
	 * Hides the fallback image using the current instance, not the stored banner.
	 */
	@Override
	public void a()
	{
		if (AdBanner.instance != null)
		{
			AdBanner.instance.image.setVisibility(View.GONE);
		}
	}
}
