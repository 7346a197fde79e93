/*
 * Bundles the physics scene, the renderer, a new collision world and a hit-test filter that
 * receives this same context; GameView and GameEntity reach the scene and the renderer through it.
 */
package com.Zenletor.Enginer;

import engine.physics.collision.CollisionWorld;
import engine.physics.dynamics.Body;
import engine.physics.dynamics.World;
import engine.physics.render.BaseRenderer;

public final class GameContext
{
	public Body screen = null;
	BaseRenderer renderer;
	World scene;
	CollisionWorld collisionWorld;
	HitTestFilter handler;

	GameContext(World scene, BaseRenderer renderer)
	{
		this.renderer = renderer;
		this.scene = scene;
		collisionWorld = new CollisionWorld();
		handler = new HitTestFilter(this);
	}
}
