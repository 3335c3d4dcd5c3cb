package com.solrotix.Actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.solrotix.GameWorld.GameWorld;
import com.solrotix.Helpers.Assetloader;
import com.solrotix.UserInterface.GameButton;

/**
 * The pen, tinted with the actor's colour. Holding its button fills it with smoke for the rings.
 */
public class HookahPen extends Actor {
    Sprite pen = Assetloader.allSpritesMap.get("HookahPen");
    public GameButton HookahButton;
    //fractions of a smoke unit carried between frames
    float FillTime = 0;

    public HookahPen() {
        // Centred horizontally, a sixteenth of the screen up from the bottom.
        setBounds(Assetloader.screenWidth / 2 - pen.getWidth() * Assetloader.gameScaleX / 2, Assetloader.screenHeight / 16,
                pen.getWidth() * Assetloader.gameScaleX, pen.getHeight() * Assetloader.gameScaleY);

        // The button sits on the pen's body, a third of the way up.
        Sprite button = Assetloader.allSpritesMap.get("HookahButton");
        HookahButton = new GameButton(Assetloader.screenWidth / 2 - button.getWidth() * Assetloader.gameScaleX / 2, getY() + getHeight() / 3, button, null, Assetloader.buttonclick, false);

        HookahButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                HookahButton.Pushed();
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                HookahButton.pushed = false;
            }
        });
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (HookahButton.pushed) {
            if (!Assetloader.bMuteOption && !Assetloader.gurgle.isPlaying()) {
                Assetloader.gurgle.setLooping(true);
                Assetloader.gurgle.play();
            }
            // Ten smoke a second, up to SmokeClouds.length, enough for three rings.
            FillTime += delta * 10;
            GameWorld.SmokeCount = Math.min(GameWorld.SmokeCount + (int) FillTime, GameWorld.SmokeClouds.length);
            FillTime -= (int) FillTime;
        } else if (Assetloader.gurgle.isPlaying()) {
            Assetloader.gurgle.stop();
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.setColor(getColor());
        batch.draw(pen, getX(), getY(), getWidth(), getHeight());
        // Reset so later actors are not tinted.
        batch.setColor(Color.WHITE);
    }
}
