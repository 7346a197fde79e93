/*
 * Draws physics shapes as outlines through a Graphics object and converts world points to screen
 * points with the base renderer's toScreen. Every method does nothing until setGraphics supplies a
 * non-null Graphics.
 */
package com.Zenletor.Enginer;

import com.Zenletor.Game.framework.Graphics;

import engine.physics.common.Color;
import engine.physics.common.Vector2;
import engine.physics.common.Viewport;
import engine.physics.render.BaseRenderer;

public final class ShapeRenderer extends BaseRenderer
{
	protected Graphics graphics = null;
	
	public ShapeRenderer(Viewport viewport) 
	{
		super(viewport);
	}

	@Override
    public final void drawCircle(Vector2 center, float radius, Color color) 
    {
		if (graphics != null)
		{
		    int segs = 12;
	        
	        Vector2[] vec = new Vector2[segs];
	        
	        for (int i = 0; i < segs; i++)
	        {
	            // Each step adds 2 × 3.14 / 12 radians, so i = 3 gives 1.57, a quarter turn.
	            float radians = (float)i / segs * 3.14f * 2.0f;
	            vec[i] = center.add(new Vector2( (float)Math.cos(radians) * radius, (float)Math.sin(radians) * radius));
	        }
	        this.drawPolygon(vec, segs, color);
		}
    }
	
	@Override
	public final void drawLine(Vector2 start, Vector2 end, Color color)
	{
		if (graphics != null)
		{
		    start = this.toScreen(start);
		    end = this.toScreen(end);
		    // Screen coordinates are truncated to whole numbers before drawing.
		    graphics.drawLine((int)start.x, (int)start.y , (int)end.x, (int)end.y, color);
		}
    }

    @Override
    public final void drawPolygon(Vector2[] vec, int segs, Color color)
    {
    	if (graphics != null)
    	{
	        for (int i = 1; i < segs; i++)
	        {
	            this.drawLine(vec[i -1], vec[i], color);
	        }
	        // Closes the outline by joining the last point back to the first.
	        this.drawLine(vec[0], vec[segs - 1], color);
    	}
    }

    @Override
    public final void fillCircle(Vector2 center, float radius, Color fillColor) 
    {
    	if (graphics != null)
    	{
    		// Draws the same 12-segment outline as drawCircle and leaves the interior unfilled.
    		this.drawCircle(center, radius, fillColor);	
    	}
    }
    
    public final void setGraphics(Graphics graphics)
    {
    	this.graphics = graphics;
    }
}
