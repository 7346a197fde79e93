/*
 * Base for game objects that can own a physics body. Each frame subclasses update and draw
 * themselves, and syncWithBody copies the body's converted position and angle into the sprite
 * fields.
 */
package com.Zenletor.Enginer;

import com.Zenletor.Game.ads.AdListener;
import com.Zenletor.Game.framework.Game;
import com.Zenletor.Game.framework.Screen;

import engine.physics.common.Vector2;
import engine.physics.dynamics.Body;

public abstract class GameEntity extends Sprite
{
	public AdListener listener = new EntityListener(this);
	public Body body;
	protected Game game;
	public Screen screen;
	public int layer = 0;
	public String label = "";
	/**
	 * Starts false, so GameView skips render for this entity until it is set.
	 */
	public boolean visible = false;
	public boolean active = true;

	public GameEntity(Game game, Screen screen)
	{
		this.game = game;
		this.screen = screen;
	}
	
	public void syncWithBody()
	{
	    if ( game.isRunning() && body != null)
	    {
	        Vector2 position = body.getPosition();
	        position = game.getContext().renderer.toScreen(position);
	        x = position.x;
	        y = position.y;
	        // Converts radians to degrees using 3.14 for pi, so an angle of 1.57 gives 90.
	        rotation = (body.getAngle()/3.14f) * 180;
	        body.setVisible(visible);
	    }
	}
	
	public abstract void update(float d);
	public abstract void draw();

	@Override
    public final void dispose()
	{
	    if ( game.isRunning() && body != null)
	    {
		    game.getContext().scene.destroyBody(body);
		    body = null;
	    }
	    // The pixmap reference is cleared even when there was no body to destroy.
	    this.pixmap = null;
	}
}
