/*
 * What screens and sprites read from the running game: renderer mode, graphics and context.
 */
package com.Zenletor.Game.framework;

import com.Zenletor.Enginer.GameContext;

public interface Game
{
	public RendererMode getRendererMode();
	public Graphics getGraphics();
	public boolean isRunning();
	public GameContext getContext();
}
