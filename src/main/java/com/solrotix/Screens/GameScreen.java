/*
 * Owns one GameWorld and the GameRenderer built over it. Each frame advances the world before
 * drawing it, and disposal releases the two in that same order.
 */
package com.solrotix.Screens;

import com.badlogic.gdx.ScreenAdapter;
import com.solrotix.EHookah.SoundMeterInterface;
import com.solrotix.GameWorld.GameRenderer;
import com.solrotix.GameWorld.GameWorld;
import com.solrotix.Interfaces.IabInterface;

/**
 * Play screen. The world updates first, then the renderer draws what it announced.
 */
public class GameScreen extends ScreenAdapter {
    GameWorld world;
    GameRenderer renderer;

    public GameScreen(IabInterface platformInterface, SoundMeterInterface soundInterface) {
        // The world is built first because the renderer takes it as its only argument.
        world = new GameWorld(platformInterface, soundInterface);
        renderer = new GameRenderer(world);
    }

    @Override
    public void render(float delta) {
        world.update(delta);
        renderer.render(delta);
    }

    @Override
    public void dispose() {
        world.dispose();
        renderer.dispose();
    }
}
