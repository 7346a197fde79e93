/*
 * Android activity that hosts the game. onCreate builds the view, the graphics and the touch
 * input, all sized to the display's pixel width and height. It then asks the subclass for its
 * first screen and shows the view. Pause and resume are passed on to the view and mirrored in the
 * paused flag, and the getters hand these parts to screens and sprites.
 */
package com.Zenletor.Enginer;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.Zenletor.Game.framework.Game;
import com.Zenletor.Game.framework.Graphics;
import com.Zenletor.Game.framework.Input;
import com.Zenletor.Game.framework.RendererMode;
import com.Zenletor.Game.framework.Screen;

import engine.physics.common.Viewport;
import engine.physics.dynamics.World;

import java.util.List;

public abstract class AndroidGame extends Activity implements Game
{
	GameView view;
	GLGraphics graphics;
	InputHandler input;
	Screen screen;
	GameContext context = null;
	boolean paused = false;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		view = new GameView(this);
		graphics = new GLGraphics(getAssets(), view, metrics.widthPixels, metrics.heightPixels);
		input = new InputHandler(this, view, metrics.widthPixels, metrics.heightPixels, 1, 1);
		// This runs after graphics and input exist, so a start screen can already reach them
		// through the getters.
		screen = getStartScreen();
		setContentView(view);
	}

	public abstract Screen getStartScreen();

	@Override
	public void onPause()
	{
		super.onPause();
		paused = true;
		view.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		paused = false;
		view.onResume();
	}

	/**
	 * Returns a new world and a shape renderer on a viewport of 1 that draws through this
	 * activity's graphics; each call makes fresh ones.
	 */
	GameContext createContext()
	{
		ShapeRenderer renderer = new ShapeRenderer(new Viewport(1));
		renderer.setGraphics(graphics);
		return new GameContext(new World(), renderer);
	}

	public final Screen getScreen()
	{
		return screen;
	}

	public final Input getInput()
	{
		return input;
	}

	@Override
	public final Graphics getGraphics()
	{
		return graphics;
	}

	@Override
	public final boolean isRunning()
	{
		// Running means a context has been set.
		return context != null;
	}

	@Override
	public final GameContext getContext()
	{
		return context;
	}

	@Override
	public final RendererMode getRendererMode()
	{
		return RendererMode.RENDERERMODE_OPENGLES;
	}

	// Takes the inactive entities out of the screen and disposes them.
	static void flushEntities(Screen screen)
	{
		List entities = screen.getEntities();
		// Walks backwards so that removing entry i never shifts entries still to be visited. Every
		// entry must be a GameEntity or the cast throws.
		for(int i = entities.size() - 1; i >= 0; i--)
		{
			GameEntity e = (GameEntity)entities.get(i);
			if( !e.active )
			{
				entities.remove(i);
				e.dispose();
			}
		}
	}
}
