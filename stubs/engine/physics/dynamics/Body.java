// Stand-in for the outside 2D physics library engine.physics, which no registry serves:
// only the members that Grass Art's engine calls.
package engine.physics.dynamics;

import engine.physics.common.Vector2;

public class Body
{
	Vector2 position;
	public Vector2 velocity = new Vector2(0, 0);
	public float angle;
	public boolean visible;

	Body(Vector2 position)
	{
		this.position = position;
	}

	public Vector2 getPosition()
	{
		return position;
	}

	public float getAngle()
	{
		return angle;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}
}
