/*
 * Records one pointer's down state and scaled position from the view it registers itself on at
 * construction.
 */
package com.Zenletor.Enginer;

import android.view.MotionEvent;
import android.view.View;

// The single pointer that devices before SDK 5 report.
final class LegacyPointerHandler implements PointerSource
{
	boolean down;
	int x, y;
	float scaleX, scaleY;

	LegacyPointerHandler(View view, float scaleX, float scaleY)
	{
		view.setOnTouchListener(this);
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	@Override
	public final boolean isDown()
	{
		// Each getter takes the same lock as onTouch, so it reads the latest value written.
		synchronized(this)
		{
			return down;
		}
	}

	@Override
	public final int getX()
	{
		synchronized(this)
		{
			return x;
		}
	}

	@Override
	public final int getY()
	{
		synchronized(this)
		{
			return y;
		}
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		synchronized(this)
		{
			int action = event.getAction();
			// Press and move set down; any other action value clears it. Positions are scaled,
			// e.g. x 200 with scaleX 0.5 gives 100.
			down = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
			x = (int)(event.getX() * scaleX);
			y = (int)(event.getY() * scaleY);
		}
		return true;
	}
}
