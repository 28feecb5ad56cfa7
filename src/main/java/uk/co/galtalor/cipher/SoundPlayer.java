/*
 * Plays one sound at a time through a single static MediaPlayer, with the static instance acting
 * as completion listener and as the source of event 13. init must run before playSound or stop,
 * because both use instance directly. The constructor, playSound and stop call onCompletion with
 * null to release any player without dispatching the event.
 */
package uk.co.galtalor.cipher;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class SoundPlayer extends Sprite implements MediaPlayer.OnCompletionListener
{
	public static int soundResource = -1;

	public static SoundPlayer instance = null;

	private static MediaPlayer player = null;

	public SoundPlayer()
	{
		SoundPlayer.instance = this;

		onCompletion(null);
	}

	public static void playSound(int resource)
	{
		SoundPlayer.instance.onCompletion(null);

		SoundPlayer.player = MediaPlayer.create(AppContext.context, resource);
		SoundPlayer.player.setOnCompletionListener(SoundPlayer.instance);
		SoundPlayer.player.start();
	}

	public static void stop()
	{
		SoundPlayer.instance.onCompletion(null);
		SoundPlayer.instance.reset();
		SoundPlayer.instance = null;
	}

	public static void init()
	{
		new SoundPlayer();
	}

	public static void playDefault()
	{
		if (SoundPlayer.soundResource == -1)
		{
			final AudioManager am = (AudioManager) AppContext.context.getSystemService(Context.AUDIO_SERVICE);
			am.playSoundEffect(AudioManager.FX_KEY_CLICK);
		}
		else
		{
			SoundPlayer.playSound(SoundPlayer.soundResource);
		}
	}

	@Override
	public synchronized void onCompletion(final MediaPlayer mp)
	{
		if (SoundPlayer.player != null)
		{
			SoundPlayer.player.release();
			SoundPlayer.player = null;
		}

		// Only a real playback completion is reported to listeners.
		if (mp != null)
		{
			dispatchEvent(new Event(13));
		}

		// Listeners are dropped on every call, so a listener added for one sound hears at most
		// that sound's completion.
		SoundPlayer.instance.clearListeners();
	}
}
