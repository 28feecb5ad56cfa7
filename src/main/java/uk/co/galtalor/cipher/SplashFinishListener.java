/*
 * Removes the texture viewer scene when its close button reports event 0.
 */
package uk.co.galtalor.cipher;

class SplashFinishListener implements EventListener
{
	final SplashScene scene;

	SplashFinishListener(final SplashScene scene)
	{
		this.scene = scene;
	}

	@Override
	public void onEvent(final Event event)
	{
		scene.remove();
	}
}
