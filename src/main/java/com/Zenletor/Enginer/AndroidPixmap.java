/*
 * Pairs a decoded Android Bitmap with its pixel format; CanvasGraphics creates these in newPixmap
 * and unwraps the bitmap again in drawPixmap.
 */
package com.Zenletor.Enginer;

import android.graphics.Bitmap;

import com.Zenletor.Game.framework.Pixmap;
import com.Zenletor.Game.framework.PixmapFormat;

public final class AndroidPixmap implements Pixmap {
    private Bitmap bitmap;
    private PixmapFormat format;
   
    AndroidPixmap(Bitmap bitmap, PixmapFormat format) {
        this.bitmap = bitmap;
        this.format = format;
    }
    
    @Override
    public final Bitmap getBitmap() 
    {
		return this.bitmap;
	}
}
