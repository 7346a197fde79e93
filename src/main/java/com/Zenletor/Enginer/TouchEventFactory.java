/*
 * Creates the TouchInput objects that TouchHandler's ObjectPool hands out; the handler passed in
 * is only stored.
 */
package com.Zenletor.Enginer;

import com.Zenletor.Game.framework.TouchInput;

final class TouchEventFactory implements Factory
{
	final TouchHandler owner;

	TouchEventFactory(TouchHandler touchhandler)
	{
		owner = touchhandler;
	}

	@Override
	public final Object create()
	{
		return new TouchInput();
	}
}
