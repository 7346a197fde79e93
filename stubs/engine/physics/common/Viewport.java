// Stand-in for the outside 2D physics library engine.physics, which no registry serves:
// only the members that Grass Art's engine calls.
package engine.physics.common;

public class Viewport
{
	// Screen pixels for one world unit.
	public float scale;

	public Viewport(float scale)
	{
		this.scale = scale;
	}
}
