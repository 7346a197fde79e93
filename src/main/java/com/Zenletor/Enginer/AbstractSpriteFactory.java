/*
 * Builds Sprite objects from an image asset, loading it as a pixmap or as a GL texture depending
 * on the game's renderer mode, and keeps a ready flag that subclasses set through markReady.
 */
package com.Zenletor.Enginer;

import com.Zenletor.Game.framework.Game;
import com.Zenletor.Game.framework.PixmapFormat;
import com.Zenletor.Game.framework.RendererMode;

public abstract class AbstractSpriteFactory
{
	protected Game game;
	private boolean ready = false;
	
	public AbstractSpriteFactory(Game game)
	{
		this.game = game;
	}
	
	public final Sprite createSprite(String image, int srcX, int srcY, int width, int height)
    {
		Sprite sprite = new Sprite();
		// Fast-render mode gets an ARGB8888 pixmap and OpenGL ES gets a texture id; any other mode
		// leaves both unset.
		if(game.getRendererMode()==RendererMode.RENDERERMODE_FASTRENDER)
			sprite.pixmap = game.getGraphics().newPixmap(image, PixmapFormat.ARGB8888);
		else if(game.getRendererMode()==RendererMode.RENDERERMODE_OPENGLES)
			sprite.textureId = game.getGraphics().loadTexture(image);
		
		sprite.width = width;
		sprite.height = height;
		sprite.srcX = srcX;
		sprite.srcY = srcY;
		sprite.offsetX = 0;
		sprite.offsetY = 0;
		return sprite;
	}
    public final void markReady()
    {
        this.ready = true;
    }
}
