// Stand-in for the outside 2D physics library engine.physics, which no registry serves:
// only the members that Grass Art's engine calls.
package engine.physics.common;

public class Color
{
	public float r, g, b;

	public Color(float r, float g, float b)
	{
		this.r = r;
		this.g = g;
		this.b = b;
	}
}
