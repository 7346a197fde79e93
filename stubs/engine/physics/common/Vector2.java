// Stand-in for the outside 2D physics library engine.physics, which no registry serves:
// only the members that Grass Art's engine calls.
package engine.physics.common;

public class Vector2
{
	public float x, y;

	public Vector2(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	public Vector2 add(Vector2 other)
	{
		return new Vector2(x + other.x, y + other.y);
	}
}
