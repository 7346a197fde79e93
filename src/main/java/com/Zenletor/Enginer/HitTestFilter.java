/*
 * Keeps the game context given at construction in a final field.
 */
package com.Zenletor.Enginer;

final class HitTestFilter
{
	final GameContext context;

	HitTestFilter(GameContext context)
	{
		this.context = context;
	}
}
