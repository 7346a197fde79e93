/*
 * An image that exposes its backing Android Bitmap.
 */
package com.Zenletor.Game.framework;

import android.graphics.Bitmap;

public interface Pixmap
{
	public Bitmap getBitmap();
}
