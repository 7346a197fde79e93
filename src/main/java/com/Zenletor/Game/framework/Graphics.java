/*
 * Declares the drawing surface that game code renders through. It covers size queries, loading
 * textures and pixmaps by asset name, and drawing lines, pixmaps and textures with rotation, alpha
 * and a tint colour.
 */
package com.Zenletor.Game.framework;

import engine.physics.common.Color;
import engine.physics.common.Vector2;

import javax.microedition.khronos.opengles.GL10;

public interface Graphics
{
	public int getWidth();
	public int getHeight();
	public int loadTexture(String fileName);
	public Pixmap newPixmap(String fileName, PixmapFormat format);
	public void clear(Color color);
	public void drawLine(float x, float y, float x2, float y2, Color color);
	public void drawPixmap(Pixmap pixmap, float x, float y, float scaleX, float scaleY,
			int srcX, int srcY, int srcWidth, int srcHeight, float angle, float alpha, Color color);
	public void drawTexture(int texture, float x, float y, float width,
			float height, float texLeft, float texTop, float texRight,
			float texBottom, float angle, Vector2 origin, float alpha,
			Color color);
	/**
	 * In the tests GLGraphics returns false here until setGL has supplied a GL context, so setGL
	 * has to come before frames draw.
	 */
	public boolean beginFrame(float camPosX, float camPosY);
	public void setGL(GL10 gl);
}
