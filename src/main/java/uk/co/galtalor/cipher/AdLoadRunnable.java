/*
 * Posted to the UI thread after each scene switch to send one analytics screen view.
 */
package uk.co.galtalor.cipher;

class AdLoadRunnable implements Runnable
{
	final GameRenderer renderer;

	AdLoadRunnable(final GameRenderer renderer)
	{
		this.renderer = renderer;
	}

	@Override
	public void run()
	{
		Interstitial.sendScreenView();
	}
}
