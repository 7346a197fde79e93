// Stand-in for the outside 2D physics library engine.physics, which no registry serves:
// only the members that Grass Art's engine calls.
package engine.physics.dynamics;

import engine.physics.common.Vector2;

import java.util.ArrayList;
import java.util.List;

public class World
{
	List<Body> bodies = new ArrayList<Body>();

	public Body createBody(Vector2 position)
	{
		Body body = new Body(position);
		bodies.add(body);
		return body;
	}

	public void destroyBody(Body body)
	{
		bodies.remove(body);
	}

	// Moves each body by its velocity over the time step; nothing more.
	public void step(float timeStep)
	{
		for (Body body : bodies)
			body.position = body.position.add(new Vector2(body.velocity.x * timeStep, body.velocity.y * timeStep));
	}

	// No forces are simulated here, so none are left to clear.
	public void clearForces()
	{
	}
}
