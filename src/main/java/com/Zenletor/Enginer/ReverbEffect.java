/*
 * Attaches an environmental reverb at priority 1 to a media player's audio session, gives it a
 * long, dense and loud tail, and enables it; getReverb exposes the effect for later changes.
 */
package com.Zenletor.Enginer;

import android.media.MediaPlayer;
import android.media.audiofx.EnvironmentalReverb;

public final class ReverbEffect
{
	EnvironmentalReverb reverb;

	public ReverbEffect(MediaPlayer player)
	{
		reverb = new EnvironmentalReverb(1,player.getAudioSessionId());
		reverb.setDiffusion((short)1000);
		reverb.setReverbLevel((short)2000);
		// Decay time is in milliseconds, so the tail lasts 20 seconds.
		reverb.setDecayTime(20000);
		reverb.setDecayHFRatio((short)2000);
		reverb.setReverbDelay(100);
		reverb.setDensity((short)1000);
		reverb.setReflectionsDelay(300);
		reverb.setReflectionsLevel((short)1000);
		reverb.setReverbLevel((short)2000);
		reverb.setRoomLevel((short)0);
		reverb.setRoomHFLevel((short)0);
		reverb.setEnabled(true);
	}
	
	public final EnvironmentalReverb getReverb()
	{
		return reverb;
	}
}
