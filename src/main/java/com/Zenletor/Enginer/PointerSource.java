/*
 * A touch listener that also reports whether a pointer is down and where.
 */
package com.Zenletor.Enginer;

import android.view.View;

public interface PointerSource extends View.OnTouchListener
{
	public boolean isDown();
	public int getX();
	public int getY();
}
