package com.solrotix.EHookah;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.solrotix.Helpers.Assetloader;
import com.solrotix.Interfaces.IabInterface;
import com.solrotix.Screens.LoadingScreen;

/**
 * The game's entry point. The platform hands in its billing and microphone sides.
 */
public class EHookah extends Game {
    IabInterface platformInterface;
    SoundMeterInterface soundInterface;
    LoadingScreen loadingScreen;

    public EHookah(IabInterface platformInterface, SoundMeterInterface soundInterface) {
        this.platformInterface = platformInterface;
        this.soundInterface = soundInterface;
    }

    @Override
    public void create() {
        // Sets the scales and generates the fonts, so it runs once the backend is up.
        new Assetloader(new AssetManager());
        // The states handle BACK themselves.
        Gdx.input.setCatchBackKey(true);
        loadingScreen = new LoadingScreen(platformInterface, soundInterface, this);
        setScreen(loadingScreen);
    }

    @Override
    public void dispose() {
        super.dispose();
        // Disposes the GameScreen it made, which stops the sound meter.
        loadingScreen.dispose();
        Assetloader.dispose();
    }
}
