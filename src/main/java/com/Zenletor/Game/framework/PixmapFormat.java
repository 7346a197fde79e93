/*
 * Pixel layouts for pixmaps: 32-bit ARGB, 16-bit ARGB and 16-bit RGB.
 */
package com.Zenletor.Game.framework;

public enum PixmapFormat
{
	ARGB8888,
	ARGB4444,
	RGB565
}
