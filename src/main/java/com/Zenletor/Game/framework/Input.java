/*
 * Polled touch state: whether a touch is down and its current coordinates.
 */
package com.Zenletor.Game.framework;

public interface Input
{
	public boolean isTouchDown();
	public int getTouchX();
	public int getTouchY();
}
