/*
 * An image with position, offset, rotation and depth that draws itself through the game's
 * graphics. The renderer mode decides whether it draws a pixmap or a texture.
 */
package com.Zenletor.Enginer;

import com.Zenletor.Game.framework.Game;
import com.Zenletor.Game.framework.Graphics;
import com.Zenletor.Game.framework.Pixmap;
import com.Zenletor.Game.framework.RendererMode;

import engine.physics.common.Color;
import engine.physics.common.Vector2;

public class Sprite
{
	static final Color WHITE = new Color(1, 1, 1);
	static final Vector2 CENTRE = new Vector2(0, 0);

	public Pixmap pixmap;
	public int textureId;
	public int width, height;
	public int srcX, srcY;
	public float offsetX, offsetY;
	public float x, y;
	public float rotation;
	public int depth;

	public void render(Game game, float deltaTime)
	{
		Graphics graphics = game.getGraphics();
		// Both modes draw at x + offsetX, y + offsetY, e.g. x 10 with offset -4 gives 6. The fast
		// path draws the width by height region of the pixmap that starts at srcX, srcY.
		if(game.getRendererMode()==RendererMode.RENDERERMODE_FASTRENDER)
			graphics.drawPixmap(pixmap, x + offsetX, y + offsetY, 1, 1, srcX, srcY, width, height, rotation, 1, WHITE);
		else if(game.getRendererMode()==RendererMode.RENDERERMODE_OPENGLES)
			// A width by height quad showing the whole texture.
			graphics.drawTexture(textureId, x + offsetX, y + offsetY, width, height, 0, 0, 1, 1, rotation, CENTRE, 1, WHITE);
	}

	/**
	 * Only the pixmap reference is dropped; the texture id stays.
	 */
	public void dispose()
	{
		this.pixmap = null;
	}
}
