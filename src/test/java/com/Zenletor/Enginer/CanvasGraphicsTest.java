/*
 * Checks the Canvas-backed Graphics by drawing into a 20×20 ARGB bitmap and reading single pixels
 * back. The tests cover loading pixmaps in a requested format, clearing, drawing pixmaps and
 * lines, a sprite made by a sprite factory, and a ShapeRenderer that draws only once it is given a
 * Graphics. The asserted pixels follow a mapping with world (0, 0) at the screen centre (10, 10)
 * and y pointing up.
 */
package com.Zenletor.Enginer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;

import com.Zenletor.Game.framework.Game;
import com.Zenletor.Game.framework.Pixmap;
import com.Zenletor.Game.framework.PixmapFormat;
import com.Zenletor.Game.framework.RendererMode;

import engine.physics.common.Color;
import engine.physics.common.Vector2;
import engine.physics.common.Viewport;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Canvas produce real pixels, which getPixel reads back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CanvasGraphicsTest {
    /**
     * Opaque ARGB ints, as getPixel returns them.
     */
    static final int GREEN = 0xff00ff00, BLUE = 0xff0000ff, BLACK = 0xff000000;

    final Bitmap screen = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
    final CanvasGraphics graphics = new CanvasGraphics(RuntimeEnvironment.getApplication().getAssets(), screen);

    @Test
    public void loadsPixmapsClearsAndDraws() {
        Pixmap pixmap = graphics.newPixmap("grass.png", PixmapFormat.RGB565);
        assertEquals(Bitmap.Config.RGB_565, pixmap.getBitmap().getConfig());
        graphics.clear(new Color(0, 0, 1));
        assertEquals(BLUE, screen.getPixel(0, 0));
        // Drawn at world (0, 0), which maps to pixel (10, 10); the 4×4 pixmap covers pixels 10 to
        // 13, so (11, 11) is green.
        graphics.drawPixmap(pixmap, 0, 0, 1, 1, 0, 0, 4, 4, 0, 1, new Color(1, 1, 1));
        assertEquals(GREEN, screen.getPixel(11, 11));
        // With y up, world y 4.5 maps to 10 − 4.5 = 5.5, which is row 5. x from −10 to 10 spans
        // the full width, so column 3 lies on the line.
        graphics.drawLine(-10, 4.5f, 10, 4.5f, new Color(1, 0, 0));
        assertEquals(0xffff0000, screen.getPixel(3, 5));
        try {
            // A missing asset surfaces as a RuntimeException.
            graphics.newPixmap("missing.png", PixmapFormat.ARGB8888);
            fail();
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void spriteFactoryLoadsAPixmapAndTheSpriteDrawsIt() {
        // The proxy Game answers getGraphics with the canvas graphics and every other call with
        // RENDERERMODE_FASTRENDER.
        Game game = (Game) Proxy.newProxyInstance(Game.class.getClassLoader(), new Class[]{Game.class},
            (proxy, method, args) -> method.getName().equals("getGraphics") ? graphics : RendererMode.RENDERERMODE_FASTRENDER);
        Sprite sprite = new AbstractSpriteFactory(game) {}.createSprite("grass.png", 0, 0, 4, 4);
        assertNotNull(sprite.pixmap);
        sprite.x = -10;
        // World (−10, 10) maps to the top-left pixel (0, 0), so the 4×4 sprite covers (1, 1).
        sprite.y = 10;
        sprite.render(game, 0);
        assertEquals(GREEN, screen.getPixel(1, 1));
    }

    @Test
    public void shapeRendererDrawsThroughGraphics() {
        ShapeRenderer renderer = new ShapeRenderer(new Viewport(1));
        graphics.clear(new Color(0, 0, 0));
        renderer.drawCircle(new Vector2(0, 0), 6, new Color(1, 0, 0));
        // The pixel is checked before setGraphics, so it must still hold the black clear colour.
        assertEquals("no graphics, nothing drawn", BLACK, screen.getPixel(16, 10));
        renderer.setGraphics(graphics);
        renderer.drawCircle(new Vector2(0, 0), 6, new Color(0, 1, 0));
        // The centre stays black while pixel (16, 10), 6 pixels to the right, is green, which
        // shows the circle is drawn as an outline of radius 6.
        assertEquals(BLACK, screen.getPixel(10, 10));
        assertTrue(android.graphics.Color.green(screen.getPixel(16, 10)) > 0);
        renderer.drawLine(new Vector2(-9, -8), new Vector2(9, -8), new Color(0, 0, 1));
        // y −8 maps to row 18; rows 17 and 18 are summed because the one-pixel line may rasterise
        // onto either.
        assertTrue(android.graphics.Color.blue(screen.getPixel(10, 17)) + android.graphics.Color.blue(screen.getPixel(10, 18)) > 0);
    }
}
