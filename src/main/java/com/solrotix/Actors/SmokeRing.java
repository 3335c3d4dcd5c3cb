package com.solrotix.Actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solrotix.GameWorld.GameWorld;
import com.solrotix.Helpers.Assetloader;

/**
 * A smoke ring blown from the top of the pen. It rises until PLAYING frees its slot.
 */
public class SmokeRing extends Actor {
    Sprite ring = Assetloader.allSpritesMap.get("SmokeRing");
    public float SmokeY = GameWorld.level.hookahPen.getTop();

    public SmokeRing() {
        setSize(ring.getWidth() * Assetloader.gameScaleX, ring.getHeight() * Assetloader.gameScaleY);
        setX(GameWorld.level.SmokeX - getWidth() / 2);
    }

    @Override
    public void act(float delta) {
        // 600 layout units a second, so it passes 1.4 screen heights in under three seconds.
        SmokeY += 600 * Assetloader.gameScaleY * delta;
    }

    /**
     * Begins and ends the batch itself, because the renderer draws rings after the stage has ended
     * it.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.begin();
        batch.draw(ring, getX(), SmokeY, getWidth(), getHeight());
        batch.end();
    }
}
