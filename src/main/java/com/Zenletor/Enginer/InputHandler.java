/*
 * Combines sensor, key and pointer input. It uses a legacy pointer handler on platforms older than
 * Eclair and converts touch positions to centred coordinates with y pointing up.
 */
package com.Zenletor.Enginer;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.Zenletor.Game.framework.Input;

public final class InputHandler implements Input
{
    SensorInput sensor;
    KeyHandler keyHandler;
    PointerSource pointer;
    float width, height;

	public InputHandler(Context context, View view, float width, float height, float scaleX, float scaleY)
	{
		sensor = new SensorInput(context);
		keyHandler = new KeyHandler(view);
		if(Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.ECLAIR)
			pointer = new LegacyPointerHandler(view, scaleX, scaleY);
		else
			pointer = new TouchHandler(view, scaleX, scaleY);
		this.width = width;
		this.height = height;
	}
	
	@Override
	public final boolean isTouchDown()
	{
		return pointer.isDown();
	}
	
	@Override
	public final int getTouchX()
	{
		// On a 480 by 800 surface, a touch at (300, 100) gives x = 60 and y = 300.
		return (int)(pointer.getX() - width / 2);
	}

	@Override
	public final int getTouchY()
	{
		return (int)(height / 2 - pointer.getY());
	}
}
