/*
 * Listens for key events on a view, queues each press or release as a pooled KeyInput in
 * pendingEvents, and tracks which key codes are held down.
 */
package com.Zenletor.Enginer;

import android.view.KeyEvent;
import android.view.View;

import com.Zenletor.Game.framework.KeyInput;

import java.util.ArrayList;
import java.util.List;

public final class KeyHandler implements View.OnKeyListener
{
	/**
	 * Only codes 1 to 126 update this table; other codes still produce events.
	 */
	boolean[] keyDown = new boolean[128];
	List pendingEvents = new ArrayList();
	List processedEvents = new ArrayList();
	ObjectPool pool;

	public KeyHandler(View view)
	{
		Factory factory = new KeyEventFactory(this);
		pool = new ObjectPool(factory);
		view.setOnKeyListener(this);
		view.setFocusableInTouchMode(true);
		// The view must be focusable in touch mode and hold focus to receive key events.
		view.requestFocus();
	}
	
	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event)
	{
		// ACTION_MULTIPLE events are not queued.
		if(event.getAction() == KeyEvent.ACTION_MULTIPLE) return false;

		synchronized(this) 
		{
			KeyInput keyEvent = (KeyInput)pool.obtain();
			keyEvent.keyCode = keyCode;
			keyEvent.keyChar = (char)event.getUnicodeChar();
			if(event.getAction() == KeyEvent.ACTION_DOWN) 
			{
				// Type 0 marks a press and type 1 marks a release.
				keyEvent.type = 0;
				if(keyCode > 0 && keyCode < 127)
					keyDown[keyCode] = true;
			}
			if(event.getAction() == KeyEvent.ACTION_UP) 
			{
				keyEvent.type = 1;
				if(keyCode > 0 && keyCode < 127)
					keyDown[keyCode] = false;
			}
			pendingEvents.add(keyEvent);
		}

		// Returning false leaves the event unconsumed, so other handlers still receive it.
		return false;
	}
}
