package com.solrotix.EHookah.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.solrotix.EHookah.EHookah;

/**
 * Starts the game in a portrait phone-sized window. args[0], when given, is the WAV file that the
 * microphone stand-in hears.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
        config.title = "EHookah";
        config.width = 480;
        config.height = 800;
        new LwjglApplication(new EHookah(new DesktopIab(), new DesktopSoundMeter(args.length > 0 ? args[0] : null)), config);
    }
}
