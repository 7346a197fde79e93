/*
 * Attaches a virtualizer at priority 0 to a media player's audio session and enables it. It
 * registers itself for control-status changes and ignores them; release reverses these steps.
 */
package com.Zenletor.Enginer;

import android.media.MediaPlayer;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.Virtualizer;

public final class VirtualizerEffect implements AudioEffect.OnControlStatusChangeListener
{
	private Virtualizer virtualizer = null;
	private int sessionId = 0;

	public VirtualizerEffect(MediaPlayer player)
	{
		// Negative session ids are clamped to 0.
		sessionId = Math.max(0,  player.getAudioSessionId());
		//Create a virtualizer bound to this audio session.
		virtualizer = new Virtualizer(0,sessionId);
		virtualizer.setEnabled(true);
		//Listen for changes in control of the effect.
		virtualizer.setControlStatusListener(this);
	}

	public final Virtualizer getVirtualizer()
	{
		return virtualizer;
	}

	public final void release()
	{
		// Any error here is swallowed, including the one a second call raises after virtualizer
		// has been set to null.
		try
		{
			virtualizer.setEnabled(false);
			virtualizer.setControlStatusListener(null);
			virtualizer.release();
			virtualizer = null;
		}
		catch(Throwable ex)
		{
		}
	}

	@Override
	public final void onControlStatusChange(AudioEffect effect, boolean controlGranted)
	{
	}
}
