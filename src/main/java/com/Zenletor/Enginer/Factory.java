/*
 * Makes new objects on demand, as ObjectPool.obtain uses it.
 */
package com.Zenletor.Enginer;

public interface Factory
{
	public Object create();
}
