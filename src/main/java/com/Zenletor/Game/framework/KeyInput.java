/*
 * One keyboard event record: key code, character and event type.
 */
package com.Zenletor.Game.framework;

public class KeyInput
{
	public int keyCode;
	public char keyChar;
	public int type;
}
