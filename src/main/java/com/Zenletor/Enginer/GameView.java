/*
 * Runs the game loop as the GL renderer. Each frame it measures elapsed time, starts the graphics
 * frame, updates the current screen and steps physics. It then sorts the entities by depth and
 * runs separate draw, render and update passes before flushing the entities and clearing forces.
 * onSurfaceCreated gives the graphics its GL handle before it creates the context.
 */
package com.Zenletor.Enginer;

import android.opengl.GLSurfaceView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class GameView extends GLSurfaceView implements GLSurfaceView.Renderer, Comparator
{
	AndroidGame game;
	long lastFrameNanos;
	/**
	 * Volatile because onPause and onResume set it on the UI thread while onDrawFrame reads it on
	 * the render thread.
	 */
	volatile boolean running = true;

	public GameView(AndroidGame game)
	{
		super(game);
		this.game = game;
		lastFrameNanos = System.nanoTime();
		this.setRenderer(this);
	}

	@Override
	public final int compare(Object object1, Object object2)
	{
		GameEntity p1 = (GameEntity)object1;
		GameEntity p2 = (GameEntity)object2;
		// Sorts by descending depth: with depths 5 and 2, the 5 comes first, so deeper entities
		// draw first.
		return p1.depth < p2.depth ? 1 : (p1.depth == p2.depth ? 0 : -1);
	}
	
	@Override
	public final void onDrawFrame(GL10 gl)
	{
		float deltaTime = (System.nanoTime() - lastFrameNanos) / 1000000000.0f;

		// Caps the step after a stall, so a 0.5 s gap counts as 0.2 s.
		if( deltaTime >= 0.2 )
			deltaTime = 0.2f;
		lastFrameNanos = System.nanoTime();

		if( !game.getGraphics().beginFrame(game.getGraphics().getWidth(), game.getGraphics().getHeight()) )
		{
			return;
		}
		
		if( !running || game.getScreen() == null)
			return;

		game.getScreen().prepare();
		game.getScreen().update(deltaTime);

		if ( game.isRunning() && !game.paused)
		{
			// Physics always advances a fixed 0.02 s, whatever deltaTime is.
			game.getContext().scene.step(0.020f);
		}
		
		List entities = game.getScreen().getEntities();
		Collections.sort(entities, this);
		for(int i=0;i<entities.size();i++) 
		{
			GameEntity e = (GameEntity)entities.get(i);
			if( !e.active ) continue;
			e.draw();
		}
		for(int i=0;i<entities.size();i++) 
		{
			GameEntity e = (GameEntity)entities.get(i);
			if( !e.active ||  !e.visible ) continue;
			e.render(game,deltaTime);
		}
		
		for(int i=0;i < entities.size();i++) 
		{
			GameEntity e = (GameEntity)entities.get(i);
			if( !e.active ) continue;
			e.update(deltaTime);
			e.syncWithBody();
		}
		
		AndroidGame.flushEntities(game.getScreen());
		if ( game.isRunning())
		{
			game.getContext().scene.clearForces();
		}
	}
	
	@Override
	public final void onSurfaceChanged(GL10 gl, int width, int height)
	{
		
	}
	
	@Override
	public final void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		game.getGraphics().setGL(gl);
		game.context = game.createContext();
	}
	
	@Override
	public final void onPause()
	{	
		super.onPause();
		this.running = false;
	}
	
	@Override
	public final void onResume()
	{	
		super.onResume();
		this.running = true;
	}
	
}
