package com.solrotix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.ScreenUtils;
import com.solrotix.EHookah.EHookah;
import com.solrotix.EHookah.SoundMeterInterface;
import com.solrotix.Interfaces.IabInterface;
import com.solrotix.Screens.GameScreen;
import org.junit.AfterClass;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Starts EHookah in a real LWJGL window with a recording IabInterface, a meter whose amplitude the
 * test sets, and a Gdx.input that also reports the test's held key. The game runs on its own
 * thread; the helpers hand work to it between frames.
 */
public abstract class GameTestBase {
    public static final List<String> iabCalls = Collections.synchronizedList(new ArrayList<String>());
    public static volatile int amplitude = 0;
    public static volatile int heldKey = -1;
    public static final LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
    public static EHookah game;

    public static final IabInterface iab = (IabInterface) Proxy.newProxyInstance(IabInterface.class.getClassLoader(),
            new Class[]{IabInterface.class}, (p, m, a) -> {
                iabCalls.add(m.getName() + (a == null ? "" : Arrays.toString(a)));
                return null;
            });

    public static final SoundMeterInterface meter = new SoundMeterInterface() {
        public int getAmplitude() { return amplitude; }
        public void stop() { }
    };

    public static void start(int width, int height) throws Exception {
        config.width = width;
        config.height = height;
        config.forceExit = false;
        config.preferencesDirectory = ".prefs/EHookahTest" + System.nanoTime() + "/";
        game = new EHookah(iab, meter);
        new LwjglApplication(game, config);
        waitUntil(() -> game.getScreen() instanceof GameScreen, 30);
        onRender(() -> {
            final Input input = Gdx.input;
            Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class[]{Input.class},
                    (p, m, a) -> m.getName().equals("isKeyPressed") && (Integer) a[0] == heldKey ? Boolean.TRUE : m.invoke(input, a));
            return null;
        });
        frames(3);
    }

    @AfterClass
    public static void deletePreferences() {
        new LwjglFiles().external(config.preferencesDirectory).deleteDirectory();
    }

    /** Runs the call on the game's thread before its next frame and returns its result. */
    public static <T> T onRender(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<T>(call);
        Gdx.app.postRunnable(task);
        return task.get(10, TimeUnit.SECONDS);
    }

    /** Lets n frames pass. */
    public static void frames(int n) throws Exception {
        for (int i = 0; i < n; i++) onRender(() -> null);
    }

    public static void waitUntil(BooleanSupplier condition, int seconds) throws InterruptedException {
        long end = System.nanoTime() + seconds * 1000000000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /** Presses or releases at the actor's centre, through the input processor that the state set. */
    public static void touch(Actor actor, boolean down) throws Exception {
        onRender(() -> {
            int x = (int) (actor.getX() + actor.getWidth() / 2);
            int y = Gdx.graphics.getHeight() - (int) (actor.getY() + actor.getHeight() / 2);
            return down ? Gdx.input.getInputProcessor().touchDown(x, y, 0, 0) : Gdx.input.getInputProcessor().touchUp(x, y, 0, 0);
        });
    }

    public static void tap(Actor actor) throws Exception {
        touch(actor, true);
        touch(actor, false);
        frames(2);
    }

    /** Holds the key for a frame, then releases it. */
    public static void press(int key) throws Exception {
        onRender(() -> heldKey = key);
        onRender(() -> heldKey = -1);
        frames(2);
    }

    /** Renders one frame and returns the RGB colour of the pixel at x, y (y up). */
    public static int pixel(float x, float y) throws Exception {
        return onRender(() -> {
            game.render();
            byte[] p = ScreenUtils.getFrameBufferPixels((int) x, (int) y, 1, 1, false);
            return (p[0] & 0xff) << 16 | (p[1] & 0xff) << 8 | (p[2] & 0xff);
        });
    }
}
