/*
 * Builds a modal texture viewer listing the textures in EventBus.textures, newest first. Each is
 * drawn over a solid backing of its own size inside a scrollable vertical stack, which sits above
 * a full-screen background. A square close button sits at the right edge.
 */
package uk.co.galtalor.cipher;

public class SplashScene extends Container
{
	public SplashScene()
	{
		modal = true;

		// The array is sized before border and the background are created, so the textures made
		// here are not listed.
		final Container[] containers = new Container[EventBus.textures.size()];

		final Texture border = new Texture(1.0f, 1.0f, 0xFFFF00FF);

		final int total = containers.length;

		// One entry per loaded texture, newest first, each on a stretched backing.
		for (int i = 0; i < total; i++)
		{
			final Sprite view = new Sprite(EventBus.textures.get(total - 1 - i));
			view.pivotX = 0;
			view.pivotY = 0;

			final Sprite frame = new Sprite(border);
			frame.scaleX = view.width;
			frame.scaleY = view.height;

			containers[i] = new Container();
			containers[i].width = view.width;
			containers[i].height = view.height;
			containers[i].addChild(frame);
			containers[i].addChild(view);
		}

		addChild(new ToggleSprite(new Texture(screenWidth, screenHeight, 0xFFDD00DD), null));

		final VerticalStack stack = new VerticalStack(containers);

		addChild(stack);

		// Only the scroll bar's construction sees a zero Colors.fadeTime; the old value is put
		// back right after.
		final int previousFadeTime = Colors.fadeTime;
		Colors.fadeTime = 0;

		addChild(new ScrollBar(stack, screenHeight));

		Colors.fadeTime = previousFadeTime;

		final ToggleSprite button = new ToggleSprite(new Texture(scaleFactor, scaleFactor, Colors.clearColour), new Texture(scaleFactor,
				scaleFactor, Colors.buttonPressed));
		button.translateX = screenWidth - button.width;

		addChild(button);

		button.addListener(0, new SplashFinishListener(this));
	}
}
