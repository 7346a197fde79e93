/*
 * A game screen that is prepared, updated with a time step, and holds entities that
 * AndroidGame.flushEntities prunes.
 */
package com.Zenletor.Game.framework;

import java.util.List;

public interface Screen
{
	public void prepare();
	public void update(float deltaTime);
	public List getEntities();
}
