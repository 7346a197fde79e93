/*
 * Plays one loaded SoundPool sample at full left and right volume, with priority 0, no looping and
 * normal speed.
 */
package com.Zenletor.Enginer;

import android.media.SoundPool;

import com.Zenletor.Game.framework.Sound;

public final class SoundPoolSound implements Sound
{
	int soundId;
	SoundPool soundPool;
	
	public SoundPoolSound(SoundPool soundPool, int soundId)
	{
		this.soundId = soundId;
		this.soundPool = soundPool;
	}
	
	@Override
	public final void play()
	{
		soundPool.play( soundId, 1, 1, 0, 0, 1 );
	}
}
