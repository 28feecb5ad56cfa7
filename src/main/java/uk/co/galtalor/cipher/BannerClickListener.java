/*
 * Opens a fixed store web address through AppController.openUrl whenever the fallback banner image
 * is tapped.
 */
package uk.co.galtalor.cipher;

import android.view.View;

class BannerClickListener implements View.OnClickListener
{
	final AdBanner banner;

	BannerClickListener(final AdBanner banner)
	{
		this.banner = banner;
	}

	@Override
	public void onClick(final View view)
	{
		AppController.openUrl("https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
	}
}
