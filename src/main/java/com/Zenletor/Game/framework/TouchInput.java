/*
 * One touch event record: type, pointer index and position.
 */
package com.Zenletor.Game.framework;

public class TouchInput
{
	public int type;
	public int pointer;
	public int x, y;
}
