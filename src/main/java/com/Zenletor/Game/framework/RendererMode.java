/*
 * Chooses how sprites draw: pixmaps on the fast path, or OpenGL ES textures.
 */
package com.Zenletor.Game.framework;

public enum RendererMode
{
	RENDERERMODE_FASTRENDER,
	RENDERERMODE_OPENGLES
}
