/*
 * Shows a "loading..." label while the shared asset manager loads, then hands control to the game
 * screen. show() queues the large or small asset set based on screen height. render() polls the
 * manager each frame; once it reports done, it loads the matching textures, builds a GameScreen
 * with the stored platform and sound interfaces, and switches the EHookah game to it.
 */
package com.solrotix.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.solrotix.EHookah.EHookah;
import com.solrotix.EHookah.SoundMeterInterface;
import com.solrotix.Helpers.Assetloader;
import com.solrotix.Interfaces.IabInterface;

public class LoadingScreen implements Screen {
    public LoadingScreen(){
    }
    /**
     * Kept so dispose() can also release the game screen this screen created.
     */
    GameScreen game;
    SpriteBatch batch = new SpriteBatch();
    IabInterface platformInterface;
    EHookah splodygame;
    SoundMeterInterface soundInterface;

    public LoadingScreen(IabInterface iabInterface, SoundMeterInterface soundInterface,EHookah game){
        this.platformInterface=iabInterface;
        this.splodygame = game;
        this.soundInterface=soundInterface;
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        // update() loads a step on each call and returns true once the queue is empty; the 1280
        // threshold here matches show(), so the textures chosen belong to the asset set that was
        // queued.
        if (Assetloader.manager.update()) {
            if (Assetloader.screenHeight>=1280){
                Assetloader.loadLargeTextures();

            }
            else{Assetloader.loadSmallTextures();}
            game = new GameScreen(platformInterface,soundInterface);
            splodygame.setScreen(game);

        }

        batch.begin();
        Assetloader.MainFont.setColor(Color.WHITE);

        // Drawn every frame, including the frame on which the screen switches. The label sits at a
        // quarter of the width and half the height, e.g. 180 and 640 on a 720x1280 screen.
        Assetloader.MainFont.draw(batch, "loading...", Assetloader.screenWidth/4f, Assetloader.screenHeight / 2f);

        batch.end();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {
        // Large assets are queued for screens at least 1280 pixels tall and small ones otherwise;
        // render() only polls the queue, so show() must run first.
        if (Assetloader.screenHeight>=1280){
            Assetloader.loadLargeAssets();



        }
        else{Assetloader.loadSmallAssets();}

    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        batch.dispose();
        if (game!=null)
        {
            game.dispose();
        }
    }
}
