/*
 * A playable sound; SoundPoolSound plays its loaded SoundPool sample.
 */
package com.Zenletor.Game.framework;

public interface Sound
{
	public void play();
}
