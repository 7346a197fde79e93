/*
 * Tracks multi-touch pointers on a view. It scales raw positions by scaleX and scaleY and appends
 * a pooled TouchInput to events for each press, release or move. Per-pointer state sits in arrays
 * indexed by pointer id, and isDown, getX and getY report pointer 0. Every read and write takes
 * the handler's lock.
 */
package com.Zenletor.Enginer;

import android.view.MotionEvent;
import android.view.View;

import com.Zenletor.Game.framework.TouchInput;

import java.util.ArrayList;
import java.util.List;

public final class TouchHandler  implements PointerSource
{
	/**
	 * These arrays are indexed by pointer id, so only ids 0 to 19 fit.
	 */
	boolean[] pointerDown = new boolean[20];
	int[] pointerX = new int[20];
	int[] pointerY = new int[20];
	ObjectPool pool;
	float scaleX, scaleY;

	List pendingEvents = new ArrayList();
	List events = new ArrayList();
	
	public TouchHandler(View view, float scaleX, float scaleY)
	{
		Factory factory = new TouchEventFactory(this);
		pool = new ObjectPool(factory);
		view.setOnTouchListener(this);
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	@Override
	public final boolean isDown() 
	{
		synchronized(this) 
		{
			return pointerDown[0];
		}
	}

	@Override
	public final int getX() 
	{
		synchronized(this) 
		{
			return pointerX[0];
		}
	}

	@Override
	public final int getY() 
	{
		synchronized(this) 
		{
			return pointerY[0];
		}
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) 
	{
		synchronized(this) 
		{
			int action = event.getAction() & MotionEvent.ACTION_MASK;
			// Extracts which pointer changed: an action of 0x0105 gives ACTION_POINTER_DOWN with
			// pointer index 1.
			int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
			int pointerId = event.getPointerId(pointerIndex);
			
			switch (action) 
			{
				case MotionEvent.ACTION_DOWN:
					// A new gesture starts a new list of events.
					events.clear();
				// ACTION_DOWN falls through to here, so the first finger is recorded as type 0,
				// the same as any later finger.
				case MotionEvent.ACTION_POINTER_DOWN: 
				{
					TouchInput touchEvent = (TouchInput)pool.obtain();
					touchEvent.type = 0;
					touchEvent.pointer = pointerId;
					touchEvent.x = pointerX[pointerId] = (int)(event.getX(pointerIndex) * scaleX);
					touchEvent.y = pointerY[pointerId] = (int)(event.getY(pointerIndex) * scaleY);
					pointerDown[pointerId] = true;
					events.add(touchEvent);
					break;
				}
				case MotionEvent.ACTION_UP: 
				case MotionEvent.ACTION_CANCEL: 
				case MotionEvent.ACTION_POINTER_UP: 
				{
					TouchInput touchEvent = (TouchInput)pool.obtain();
					touchEvent.type = 1;
					touchEvent.pointer = pointerId;
					touchEvent.x = pointerX[pointerId] = (int)(event.getX(pointerIndex) * scaleX);
					touchEvent.y = pointerY[pointerId] = (int)(event.getY(pointerIndex) * scaleY);
					// Type 1 marks a release, and a cancel is treated the same as lifting the
					// finger.
					pointerDown[pointerId] = false;
					events.add(touchEvent);
					break;
				}
				case MotionEvent.ACTION_MOVE: 
				{
				    // One move event can report several pointers, so each pointer gets its own
				    // type 2 event and an updated position.
				    int pointerCount = event.getPointerCount();
		            for (int i = 0; i < pointerCount; i++) 
		            {
		                pointerIndex = i;
		                pointerId = event.getPointerId(pointerIndex);
		                TouchInput touchEvent = (TouchInput)pool.obtain();
		                touchEvent.type = 2;
		                touchEvent.pointer = pointerId;
					    touchEvent.x = pointerX[pointerId] = (int)(event.getX(pointerIndex) * scaleX);
		                touchEvent.y = pointerY[pointerId] = (int)(event.getY(pointerIndex) * scaleY);
					    events.add(touchEvent);
		            }
					break;
				}
			}
			}
		// Returning true consumes the touch, so the view keeps receiving the rest of the gesture.
		return true;
	}
}
