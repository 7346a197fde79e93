/*
 * Hands out objects from its factory; obtain creates a new one on each call.
 */
package com.Zenletor.Enginer;

public final class ObjectPool
{
	final Factory factory;

	public ObjectPool(Factory factory)
	{
		this.factory = factory;
	}

	public final Object obtain()
	{
		return factory.create();
	}
}
