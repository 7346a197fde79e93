/*
 * Creates the KeyInput objects that KeyHandler's ObjectPool hands out; the handler passed in is
 * only stored.
 */
package com.Zenletor.Enginer;

import com.Zenletor.Game.framework.KeyInput;

final class KeyEventFactory implements Factory
{
	final KeyHandler owner;

	KeyEventFactory(KeyHandler keyhandler)
	{
		owner = keyhandler;
	}

	@Override
	public final Object create()
	{
		return new KeyInput();
	}
}
