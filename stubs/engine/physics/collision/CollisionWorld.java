// Stand-in for the outside 2D physics library engine.physics, which no registry serves:
// only the members that Grass Art's engine calls.
package engine.physics.collision;

// Only constructed by the engine; no collisions are simulated here.
public class CollisionWorld
{
}
