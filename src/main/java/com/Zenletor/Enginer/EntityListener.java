package com.Zenletor.Enginer;

import com.Zenletor.Game.ads.AdListener;

/**
 * Ad listener that keeps a reference back to the entity it was created for.
 */
final class EntityListener extends AdListener
{
	final GameEntity owner;
	
	EntityListener(GameEntity entity)
	{
		super();
		owner = entity;
	}
}
