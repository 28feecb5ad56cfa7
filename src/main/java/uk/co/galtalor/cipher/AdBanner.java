/*
 * Builds the banner area: a fallback image and an AdMob AdView of the same height go into the
 * activity's RelativeLayout with id layout, and the image stays in front until BannerAdListener
 * hides it on the first loaded ad. The constructor stores itself in the static instance so that
 * the static destroy, loadAd and pause calls can reach the ad view from activity lifecycle code.
 * Each of those calls does nothing once instance or its adView is null. GameRenderer also reads
 * bannerHeight to reserve screen space.
 */
package uk.co.galtalor.cipher;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import uk.co.galtalor.luxmeter.R;

public class AdBanner
{
	public static AdBanner instance = null;

	public static int imageResource = 0;

	/**
	 * Smart-banner height in pixels, raised to at least 32; for example, a reported 25 becomes 32.
	 */
	public static int bannerHeight = 0;

	public ImageView image;

	public AdView adView;

	public AdBanner()
	{
		AdBanner.instance = this;

		// Determine height.
		AdBanner.bannerHeight = AdSize.SMART_BANNER.getHeightInPixels(AppContext.context);
		if (AdBanner.bannerHeight < 32)
		{
			AdBanner.bannerHeight = 32;
		}

		// Find the layout the banner is added to.
		final RelativeLayout layout = (RelativeLayout) ((Activity) AppContext.context).findViewById(R.id.layout);

		// Add our banner image.
		image = new ImageView(AppContext.context);
		image.setImageResource(AdBanner.imageResource);
		image.setMaxHeight(AdBanner.bannerHeight);
		image.setAdjustViewBounds(true);
		image.setOnClickListener(new BannerClickListener(this));
		layout.addView(image);

		// The params are only RelativeLayout.LayoutParams after addView, so this cast needs the
		// view to be added first.
		final RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) image.getLayoutParams();
		imageParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
		// The height matches the ad view's, so the image covers exactly the area the ad will take.
		imageParams.height = AdBanner.bannerHeight;
		imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		image.setLayoutParams(imageParams);

		// Add the ad view.
		adView = new AdView(AppContext.context);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(MainActivity.adBannerId);
		adView.setAdListener(new BannerAdListener(this));
		layout.addView(adView);

		final RelativeLayout.LayoutParams adParams = (RelativeLayout.LayoutParams) adView.getLayoutParams();
		adParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
		adParams.height = AdBanner.bannerHeight;
		adView.setLayoutParams(adParams);

		// Start loading the ad.
		adView.loadAd(new AdRequest.Builder().build());

		// Bring image back to the front.
		image.bringToFront();

		// Older versions need a relayout after bringToFront.
		if (Build.VERSION.SDK_INT < 19)
		{
			((View) image.getParent()).requestLayout();
			((View) image.getParent()).invalidate();
		}
	}

	/**
	 * Clears instance even when there was no ad view, so later static calls do nothing until a new
	 * banner is built.
	 */
	public static void destroy()
	{
		if (AdBanner.instance != null)
		{
			if (AdBanner.instance.adView != null)
			{
				AdBanner.instance.adView.destroy();
				AdBanner.instance.adView = null;
			}
		}

		AdBanner.instance = null;
	}

	public static void loadAd()
	{
		if (AdBanner.instance != null)
		{
			if (AdBanner.instance.adView != null)
			{
				// Requests a fresh ad and resumes the view, undoing pause().
				AdBanner.instance.adView.loadAd(new AdRequest.Builder().build());
				AdBanner.instance.adView.resume();
			}
		}
	}

	public static void pause()
	{
		if (AdBanner.instance != null)
		{
			if (AdBanner.instance.adView != null)
			{
				AdBanner.instance.adView.pause();
			}
		}
	}
}
