/*
 * Draws with fixed-function OpenGL ES calls on a GL10 handle that setGL supplies. beginFrame must
 * succeed each frame first: it sets an orthographic projection from 0 to the given width and
 * height with y pointing up, and toScreenX and toScreenY rely on this by shifting centred
 * coordinates by half the screen size. drawLine and drawTexture each fill a direct float buffer
 * with interleaved vertices and draw it through client arrays.
 */
package com.Zenletor.Enginer;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.util.Log;

import com.Zenletor.Game.framework.Graphics;
import com.Zenletor.Game.framework.Pixmap;
import com.Zenletor.Game.framework.PixmapFormat;

import engine.physics.common.Color;
import engine.physics.common.Vector2;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public final class GLGraphics implements Graphics
{
	protected int width, height;
	AssetManager assets;
	protected GLSurfaceView view;
	/**
	 * Stays null until setGL runs, so loadTexture and the draw methods need setGL first, and
	 * beginFrame returns false until then.
	 */
	protected GL10 gl = null;

	GLGraphics(AssetManager assets, GLSurfaceView view, int width, int height)
	{
		this.width = width;
		this.height = height;
		this.view = view;
		this.assets = assets;
	}
	
	private float toScreenX(float x)
	{
		// On a 480-wide view, x = -240 maps to the left edge 0 and x = 0 maps to 240.
		return width / 2 + x;
	}
	
	private float toScreenY(float y)
	{
		// Adds y because the projection's origin is at the bottom, so positive y moves up the
		// screen.
		return height / 2 + y;
	}
	
	@Override
	public final int getWidth()
	{
		return width;
	}

	@Override
	public final int loadTexture(String fileName)
	{
		try {
			Bitmap bitmap = BitmapFactory.decodeStream(assets.open(fileName));
			int textureID = -1;
			// Repeats until glGenTextures yields a non-negative name; each pass binds it, uploads
			// the bitmap as level 0, sets linear min and mag filtering, and unbinds.
			while( textureID < 0 ) {
				IntBuffer textureIDBuffer = IntBuffer.allocate(1);
				gl.glGenTextures(1,textureIDBuffer);
				textureID = textureIDBuffer.get(0);
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textureID);
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D,
						GL10.GL_TEXTURE_MIN_FILTER,
						GL10.GL_LINEAR);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D,
						GL10.GL_TEXTURE_MAG_FILTER,
						GL10.GL_LINEAR);
				gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
			}
			// The pixels now live in the texture, so the bitmap's memory is released.
			bitmap.recycle();
			return Math.abs(textureID);
		} catch (IOException e)
		{
			throw new RuntimeException("couldn't load asset '"
                    + fileName + "'");
		}
	}
    @Override
	public final Pixmap newPixmap(String fileName, PixmapFormat format)
	{
		return null;
	}
	
	@Override
	public final void drawLine(float x, float y, float x2, float y2,
			Color color)
	{
		Log.d("Oh","");
		
		float glScreenX = toScreenX(x);
		float glScreenY = toScreenY(y);
		float glScreenX2 = toScreenX(x2);
		float glScreenY2 = toScreenY(y2);

		// Two vertices of six floats each (x, y, r, g, b, a) make 12 floats, or 48 bytes; GL reads
		// direct buffers in native byte order.
		ByteBuffer pByteBuffer = ByteBuffer.allocateDirect(12 * 4);
		pByteBuffer.order(ByteOrder.nativeOrder());
		FloatBuffer pVertexBuffer = pByteBuffer.asFloatBuffer();
		pVertexBuffer.put(new float[] { glScreenX, glScreenY, color.r,
				color.g, color.b, 1, glScreenX2, glScreenY2, color.r, color.g,
				color.b, 1 });
		pVertexBuffer.flip();

		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);

		pVertexBuffer.position(0);
		// The stride is 24 bytes, one whole vertex, and the colour pointer starts two floats in,
		// at r.
		gl.glVertexPointer(2, GL10.GL_FLOAT, 6 * 4, pVertexBuffer);
		pVertexBuffer.position(2);
		gl.glColorPointer(4, GL10.GL_FLOAT, 6 * 4, pVertexBuffer);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		// Resetting the modelview draws the endpoints in projection space and drops any transform
		// that drawTexture left behind.
		gl.glLoadIdentity();
		gl.glDrawArrays(GL10.GL_LINES, 0, 2);

		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		
		pVertexBuffer.clear();
		pByteBuffer.clear();
	}

	@Override
	public final void clear(Color color)
	{
	}

	@Override
	public final void drawPixmap(Pixmap pixmap, float x, float y, float scaleX, float scaleY,
			int srcX, int srcY, int srcWidth, int srcHeight, float angle, float alpha, Color color)
	{
	}

	@Override
	public final void drawTexture(int texture, float x, float y, float width,
			float height, float texLeft, float texTop, float texRight,
			float texBottom, float angle, Vector2 origin, float alpha,
			Color color)
	{
		// Four vertices of four floats each (x, y, u, v) make 16 floats, or 64 bytes, so the
		// stride below is 16 bytes.
		ByteBuffer pByteBuffer = ByteBuffer.allocateDirect(16 * 4);
		pByteBuffer.order(ByteOrder.nativeOrder());
		FloatBuffer pVertexBuffer = pByteBuffer.asFloatBuffer();

		// Quad of width by height centred on the origin, with its edges' texture coordinates.
		Vector2 v1 = new Vector2(-width / 2, -height / 2);
		Vector2 v2 = new Vector2(width / 2, -height / 2);

		Vector2 v3 = new Vector2(-width / 2, height / 2);
		Vector2 v4 = new Vector2(width / 2, height / 2);

		pVertexBuffer.put(new float[] { v1.x, v1.y, texLeft, texBottom,
				v2.x, v2.y, texRight, texBottom, v3.x, v3.y,
				texLeft, texTop, v4.x, v4.y, texRight, texTop });
		pVertexBuffer.flip();

		gl.glEnable(GL10.GL_COLOR_MATERIAL);

		// This colour is combined with the texture, and alpha feeds the blending enabled in
		// beginFrame.
		gl.glColor4f(color.r, color.g, color.b, alpha);

		gl.glEnable(GL10.GL_TEXTURE_2D);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);

		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		pVertexBuffer.position(0);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 4 * 4, pVertexBuffer);
		pVertexBuffer.position(2);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 4 * 4, pVertexBuffer);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();

		// Moves to the converted screen point, then rotates by angle degrees about origin, which
		// is measured from the quad's centre.
		gl.glTranslatef(toScreenX(x), toScreenY(y), 0);

		gl.glTranslatef(origin.x, origin.y, 0);
		gl.glRotatef(angle, 0, 0, 1);
		gl.glTranslatef(-origin.x, -origin.y, 0);

		// The first call draws v2, v3 and v4 and the second draws v1, v2 and v3; together they
		// cover the quad.
		gl.glDrawArrays(GL10.GL_TRIANGLES, 1, 3);
		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 3);

		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// Texturing is switched off again so that a later drawLine draws plain coloured lines.
		gl.glDisable(GL10.GL_TEXTURE_2D);

		pVertexBuffer.clear();
		pByteBuffer.clear();
	}

	@Override
	public final boolean beginFrame(float camPosX, float camPosY)
	{
		boolean ready = false;
		if( gl != null ) 
		{
			// The viewport covers the whole view, and camPosX and camPosY become the right and top
			// edges of the projection; GameView passes the screen width and height.
			gl.glViewport(0, 0, view.getWidth(), view.getHeight());
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
			gl.glMatrixMode(GL10.GL_PROJECTION);

			gl.glLoadIdentity();
			gl.glOrthof(0.0f, camPosX, 0.0f, camPosY, 1.0f,
					-1.0f);
			gl.glEnable(GL10.GL_BLEND);
			gl.glEnable(GL10.GL_LINE_SMOOTH);
			gl.glEnable(GL10.GL_POINT_SMOOTH);
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			ready = true;
		}
		return ready;
	}

	@Override
	public final void setGL(GL10 gl)
	{
		this.gl = gl;
	}
	
	@Override
	public final int getHeight()
	{
		return height;
	}


}
