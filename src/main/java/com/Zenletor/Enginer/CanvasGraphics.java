/*
 * Draws onto a Canvas backed by one Bitmap, using world coordinates whose origin is the bitmap
 * centre with y pointing up. Pixmaps are decoded from assets and wrapped in AndroidPixmap, then
 * drawn through a rotate, scale and translate matrix. The texture, GL and frame methods do nothing
 * here, so the pixmap path is the only way to draw images.
 */
package com.Zenletor.Enginer;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.Zenletor.Game.framework.Graphics;
import com.Zenletor.Game.framework.Pixmap;
import com.Zenletor.Game.framework.PixmapFormat;

import engine.physics.common.Color;
import engine.physics.common.Vector2;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

public final class CanvasGraphics implements Graphics
{
	AssetManager assets;
	Bitmap bitmap;
	Canvas canvas;
	Paint paint;

	public CanvasGraphics(AssetManager assets, Bitmap bitmap)
	{
		this.assets = assets;
		this.bitmap = bitmap;
		this.canvas = new Canvas(bitmap);
		// drawLine and drawPixmap share this one Paint, and each sets its colour before drawing.
		this.paint = new Paint();
		this.paint.setAntiAlias(true);
		this.paint.setHinting(Paint.HINTING_ON);
	}

    private float toScreenX(float x)
    {
	    // Integer division halves the width first, so on a 481-pixel bitmap x = 0 maps to column
	    // 240.
	    return bitmap.getWidth() / 2 + x;
    }
	
    private float toScreenY(float y)
    {
	    // Flips y so positive values go up: on an 800-pixel bitmap, y = 100 maps to row 300.
	    return bitmap.getHeight() / 2 - y;
    }

	@Override
	public final int getHeight()
	{
		return bitmap.getHeight();
	}

	@Override
	public final int getWidth()
	{
		return bitmap.getWidth();
	}


	@Override
	public final int loadTexture(String fileName)
	{
		return 0;
	}

	@Override
    public final Pixmap newPixmap(String fileName, PixmapFormat format)
    {
	    Config config = null;
	    // The requested format is only a preference passed to the decoder, and unknown formats
	    // fall back to ARGB_8888.
	    if (format == PixmapFormat.RGB565)
            config = Config.RGB_565;
        else if (format == PixmapFormat.ARGB4444)
            config = Config.ARGB_4444;
        else
            config = Config.ARGB_8888;
       
        Options options = new Options();
        options.inPreferredConfig = config;
       
        InputStream in = null;
        Bitmap bitmap = null;
        try {
            in = assets.open(fileName);
            bitmap = BitmapFactory.decodeStream(in, null, options);
            // A null decode result is reported with the same exception as a failed open.
            if(bitmap == null)
                throw new RuntimeException("Couldn't load bitmap from asset '"
                        + fileName + "'");
       
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load bitmap from asset '"
                    + fileName + "'");
        } finally {
            // The stream is closed whether or not decoding succeeded, and a failure while closing
            // is ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
       
        // Reads back the config the decoder actually used, so the pixmap reports its real format
        // rather than the requested one.
        if(bitmap.getConfig() == Config.RGB_565)
            format = PixmapFormat.RGB565;
        else if(bitmap.getConfig() == Config.ARGB_4444)
            format = PixmapFormat.ARGB4444;
        else
            format = PixmapFormat.ARGB8888;
       
        return new AndroidPixmap(bitmap, format);
    }

	@Override
    public final void clear(Color color)
    {
        // Colour channels in the 0 to 1 range scale to 0 to 255, so r = 0.5 gives 127; alpha is
        // always opaque.
        canvas.drawARGB(0xff, (int)(color.r * 255.0f),
                              (int)(color.g * 255.0f),
                              (int)(color.b * 255.0f));
    }

	@Override
	public final void drawLine(float x, float y, float x2, float y2,
			Color color)
	{
		paint.setARGB(255, (int) (color.r * 255.0f),
                (int) (color.g * 255.0f),
                (int) (color.b * 255.0f));
		canvas.drawLine(toScreenX(x), toScreenY(y), toScreenX(x2), toScreenY(y2), paint);
	}

	@Override
    public final void drawPixmap(Pixmap pixmap, float x, float y, float scaleX, float scaleY,
            int srcX, int srcY, int srcWidth, int srcHeight, float angle, float alpha, Color color)
    {
		Matrix matrix = new Matrix();
	    // Rotates by angle degrees about the centre of the source rectangle, then scales, then
	    // moves the top-left corner to the converted screen point.
	    matrix.postRotate(angle, srcWidth / 2, srcHeight / 2);
	    matrix.postScale(scaleX, scaleY);
	    matrix.postTranslate(toScreenX(x), toScreenY(y));
        // Alpha scales the same way, so alpha = 0.5 paints at 127.
        paint.setARGB((int)(255 * alpha), (int) (color.r * 255.0f), (int) (color.g * 255.0f), (int) (color.b * 255.0f));
		Bitmap bitmap = ((AndroidPixmap)pixmap).getBitmap();
	    // Copies the source rectangle out as a separate bitmap on every call before drawing it.
	    bitmap = Bitmap.createBitmap(bitmap, srcX, srcY, srcWidth, srcHeight);
	    canvas.drawBitmap(bitmap, matrix, paint);
    }
	@Override
	public final void drawTexture(int texture, float x, float y, float width,
			float height, float texLeft, float texTop, float texRight,
			float texBottom, float angle, Vector2 origin, float alpha,
			Color color) {
		
	}

	@Override
	public final boolean beginFrame(float camPosX, float camPosY) {
		// Returning false makes GameView.onDrawFrame stop before any update or drawing.
		return false;
	}

	@Override
	public final void setGL(GL10 gl) {
		
	}
}
