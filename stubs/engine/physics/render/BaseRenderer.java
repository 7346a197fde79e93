// Stand-in for the outside 2D physics library engine.physics, which no registry serves:
// only the members that Grass Art's engine calls.
package engine.physics.render;

import engine.physics.common.Color;
import engine.physics.common.Vector2;
import engine.physics.common.Viewport;

public abstract class BaseRenderer
{
	protected Viewport viewport;

	public BaseRenderer(Viewport viewport)
	{
		this.viewport = viewport;
	}

	public Vector2 toScreen(Vector2 point)
	{
		return new Vector2(point.x * viewport.scale, point.y * viewport.scale);
	}

	public abstract void drawCircle(Vector2 center, float radius, Color color);
	public abstract void drawLine(Vector2 start, Vector2 end, Color color);
	public abstract void drawPolygon(Vector2[] vertices, int count, Color color);
	public abstract void fillCircle(Vector2 center, float radius, Color color);
}
