/*
 * Exercises the OpenGL game engine, using a GL10 proxy that records every call and its arguments
 * instead of a real context. The tests cover the frame loop of an AndroidGame, GLGraphics texture
 * loading and drawing, sprites, entities tied to physics bodies, touch and key handlers, and the
 * sound and audio effect wrappers. Assertions read the recorded GL calls and the state that
 * screens, entities and handlers keep.
 */
package com.Zenletor.Enginer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.Zenletor.Game.framework.Game;
import com.Zenletor.Game.framework.KeyInput;
import com.Zenletor.Game.framework.Screen;
import com.Zenletor.Game.framework.TouchInput;

import engine.physics.common.Color;
import engine.physics.common.Vector2;

import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {

    /**
     * Counts prepare and update calls and hands out a mutable entity list, which the frame loop
     * reorders and prunes in place.
     */
    public static class TestScreen implements Screen {
        final List entities = new ArrayList();
        int prepared, updated;
        public void prepare() { prepared++; }
        public void update(float deltaTime) { updated++; }
        public List getEntities() { return entities; }
    }

    /**
     * The smallest game activity: its start screen is a TestScreen.
     */
    public static class TestGame extends AndroidGame {
        public Screen getStartScreen() { return new TestScreen(); }
    }

    static class TestEntity extends GameEntity {
        int draws, updates;
        /**
         * Passes a null second argument to GameEntity and sets depth, which decides the draw order
         * checked below.
         */
        TestEntity(Game game, int depth) { super(game, null); this.depth = depth; }
        public void update(float d) { updates++; }
        public void draw() { draws++; }
    }

    final Application app = RuntimeEnvironment.getApplication();
    final List<String> calls = new ArrayList<String>();
    final List<Object[]> callArgs = new ArrayList<Object[]>();
    // Records the GL calls; glGenTextures hands out texture 7.
    final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[]{GL10.class}, (proxy, method, args) -> {
        calls.add(method.getName());
        callArgs.add(args);
        // glGenTextures(n, buffer, offset) gets its id at args[1] index 0. An absolute put leaves
        // the buffer's position unchanged.
        if (method.getName().equals("glGenTextures")) ((IntBuffer) args[1]).put(0, 7);
        return null;
    });

    /**
     * Runs the activity lifecycle, then calls onSurfaceCreated with the recording GL itself, so
     * later graphics calls reach the proxy.
     */
    TestGame startGame() {
        TestGame game = Robolectric.buildActivity(TestGame.class).setup().get();
        game.view.onSurfaceCreated(gl, null);
        return game;
    }

    @Test
    public void frameUpdatesDrawsAndFlushesTheScreensEntities() {
        TestGame game = Robolectric.buildActivity(TestGame.class).setup().get();
        TestScreen screen = (TestScreen) game.getScreen();
        game.view.onDrawFrame(gl);
        assertEquals("no frame before the GL surface exists", 0, screen.prepared);

        game.view.onSurfaceCreated(gl, null);
        // Depths 1, 5 and 3. near is visible and moving; gone has a body but is inactive; far has
        // no body and is not made visible.
        TestEntity near = new TestEntity(game, 1), far = new TestEntity(game, 5), gone = new TestEntity(game, 3);
        near.visible = true;
        near.body = game.getContext().scene.createBody(new Vector2(0, 0));
        // One frame must bring near to x = 1, so a velocity of 50 implies a step of 1/50 s.
        near.body.velocity = new Vector2(50, 0);
        gone.body = game.getContext().scene.createBody(new Vector2(0, 0));
        gone.active = false;
        screen.entities.addAll(Arrays.asList(near, gone, far));
        game.view.onDrawFrame(gl);

        assertEquals(1, screen.prepared);
        assertEquals(1, screen.updated);
        // gone is removed, and the rest are ordered by descending depth: far (5) before near (1).
        assertEquals(Arrays.asList(far, near), screen.entities);
        assertEquals(1, near.draws);
        assertEquals(1, near.updates);
        assertEquals(0, gone.draws + gone.updates);
        // Dropping the inactive entity also destroys its body.
        assertNull(gone.body);
        assertEquals(1f, near.x, 0.001f);
        assertTrue(calls.contains("glOrthof"));
        assertEquals("only the visible entity renders", 2, calls.stream().filter("glDrawArrays"::equals).count());
    }

    @Test
    public void glGraphicsLoadsTexturesAndDraws() {
        GLGraphics graphics = new GLGraphics(app.getAssets(), new GLSurfaceView(app), 100, 100);
        // Without a GL context, beginFrame reports false.
        assertFalse(graphics.beginFrame(100, 100));
        graphics.setGL(gl);
        assertTrue(graphics.beginFrame(100, 100));
        // The id is the 7 the proxy wrote in glGenTextures.
        assertEquals(7, graphics.loadTexture("grass.png"));
        assertTrue(calls.contains("glTexParameterf"));
        graphics.drawLine(0, 0, 10, 10, new Color(1, 0, 0));
        Object[] colours = callArgs.get(calls.lastIndexOf("glColorPointer"));
        // colours[2] is the stride in bytes, so stride / 4 is floats per vertex, and the colour
        // starts 2 floats in. For example, a stride of 24 (x, y, r, g, b, a) gives index 2 + 6 + 3
        // = 11, the second vertex's alpha, which is 1 for the opaque red.
        assertEquals("the second vertex has its own alpha", 1f, ((FloatBuffer) colours[3]).get(2 + (Integer) colours[2] / 4 + 3), 0);
        graphics.drawTexture(7, 0, 0, 4, 4, 0, 0, 1, 1, 90, new Vector2(0, 0), 1, new Color(1, 1, 1));
        assertEquals(3, calls.stream().filter("glDrawArrays"::equals).count());
        // glDrawArrays(mode, first, count): first + count must not pass the 4 vertices held in the
        // buffers.
        for (int i = 0; i < calls.size(); i++)
            if (calls.get(i).equals("glDrawArrays"))
                assertTrue("draws stay within the 4 vertices", (Integer) callArgs.get(i)[1] + (Integer) callArgs.get(i)[2] <= 4);
        // The 90° angle reaches GL as a glRotatef call.
        assertTrue(calls.contains("glRotatef"));
        try {
            graphics.loadTexture("missing.png");
            fail();
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void spriteFactoryLoadsATextureAndTheSpriteRendersIt() {
        TestGame game = startGame();
        Sprite sprite = new AbstractSpriteFactory(game) {}.createSprite("grass.png", 0, 0, 4, 4);
        // The texture id comes from the proxy, and the width is the requested source width of 4.
        assertEquals(7, sprite.textureId);
        assertEquals(4, sprite.width);
        sprite.render(game, 0);
        assertTrue(calls.contains("glDrawArrays"));
    }

    @Test
    public void entityFollowsItsBodyAndDisposeDestroysIt() {
        TestGame game = startGame();
        TestEntity entity = new TestEntity(game, 0);
        entity.visible = true;
        entity.body = game.getContext().scene.createBody(new Vector2(3, 4));
        // 3.14 rad is about 180°, so syncWithBody converts radians to degrees.
        entity.body.angle = 3.14f;
        entity.syncWithBody();
        assertEquals(3f, entity.x, 0.001f);
        assertEquals(4f, entity.y, 0.001f);
        assertEquals(180f, entity.rotation, 0.01f);
        // syncWithBody also copies the entity's visible flag onto its body.
        assertTrue(entity.body.visible);
        entity.dispose();
        assertNull(entity.body);
    }

    @Test
    public void touchesGiveCentredCoordinates() {
        View view = new View(app);
        // View size 100×200 with factors 1, 1. A touch at (30, 40) gives 30 − 50 = −20 and 100 −
        // 40 = 60: x is centred, and y is centred and flipped to point up.
        InputHandler input = new InputHandler(app, view, 100, 200, 1, 1);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 30, 40, 0));
        assertTrue(input.isTouchDown());
        assertEquals(-20, input.getTouchX());
        assertEquals(60, input.getTouchY());
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 30, 40, 0));
        assertFalse(input.isTouchDown());
    }

    @Test
    public void touchHandlerTracksEachPointer() {
        TouchHandler touch = new TouchHandler(new View(app), 2, 2);
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 10 * (i + 1);
            coords[i].y = 5;
        }
        // ACTION_POINTER_DOWN for pointer index 1, packed into the action's pointer-index bits.
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        touch.onTouch(null, MotionEvent.obtain(0, 0, secondDown, 2, ids, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        assertTrue(touch.pointerDown[1]);
        assertFalse(touch.pointerDown[0]);
        // Pointer 1 is at x 20; the handler's factor of 2 gives 40.
        assertEquals(40, touch.pointerX[1]);
        touch.onTouch(null, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 2, ids, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        // One event for the pointer-down plus one move for each of the two pointers.
        assertEquals(3, touch.events.size());
        TouchInput move = (TouchInput) touch.events.get(1);
        // Type 2 marks a move. The first move is pointer 0 at x 10, scaled by 2 to 20.
        assertEquals(2, move.type);
        assertEquals(0, move.pointer);
        assertEquals(20, move.x);
        touch.onTouch(null, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals("a new gesture drops the last one's events", 1, touch.events.size());
    }

    @Test
    public void keyHandlerKeepsKeyStateAndEvents() {
        View view = new View(app);
        // The handler registers with the view, so events dispatched on the view reach it.
        KeyHandler keys = new KeyHandler(view);
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        assertTrue(keys.keyDown[KeyEvent.KEYCODE_A]);
        KeyInput down = (KeyInput) keys.pendingEvents.get(0);
        // Type 0 is a key down and 1 is a key up; keyChar holds the key's character.
        assertEquals(0, down.type);
        assertEquals(KeyEvent.KEYCODE_A, down.keyCode);
        assertEquals('a', down.keyChar);
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        assertFalse(keys.keyDown[KeyEvent.KEYCODE_A]);
        assertEquals(1, ((KeyInput) keys.pendingEvents.get(1)).type);
        // This constructor builds an ACTION_MULTIPLE event that carries characters rather than a
        // key code.
        view.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0));
        assertEquals("ACTION_MULTIPLE is not queued", 2, keys.pendingEvents.size());
    }

    @Test
    public void soundPlaysThroughItsPool() {
        SoundPool pool = new SoundPool.Builder().build();
        // Robolectric plays no audio; the pool's shadow records the paths that were played.
        new SoundPoolSound(pool, pool.load("/sdcard/grass.ogg", 1)).play();
        assertTrue(shadowOf(pool).wasPathPlayed("/sdcard/grass.ogg"));
    }

    @Test
    public void audioEffectsRunOnAPlayersSession() {
        MediaPlayer player = new MediaPlayer();
        ReverbEffect reverb = new ReverbEffect(player);
        assertTrue(reverb.getReverb().getEnabled());
        assertEquals(2000, reverb.getReverb().getReverbLevel());
        VirtualizerEffect virtualizer = new VirtualizerEffect(player);
        assertTrue(virtualizer.getVirtualizer().getEnabled());
        // release frees the effect and leaves the getter returning null.
        virtualizer.release();
        assertNull(virtualizer.getVirtualizer());
    }
}
