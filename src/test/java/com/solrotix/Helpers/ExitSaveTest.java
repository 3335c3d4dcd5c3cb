/*
 * Checks that DEL and BACK both save the shop before quitting. The first pass catches the save
 * made on entering EXITING, then steps back to play before the quit. The second pass lets BACK run
 * through until the window closes, then reads the file.
 */
package com.solrotix.Helpers;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;
import com.solrotix.GameTestBase;
import com.solrotix.GameWorld.GameWorld;
import com.solrotix.GameWorld.GameWorldState;
import org.junit.Test;
import org.lwjgl.opengl.Display;

import static org.junit.Assert.*;

public class ExitSaveTest extends GameTestBase {
    @Test
    public void backspaceOrBackSavesAndQuits() throws Exception {
        start(480, 800);
        onRender(() -> {
            GameWorld.shopmenu.Money = 130;
            GameWorld.shopmenu.shopCategories[0][2].Purchased = true;
            return null;
        });
        // One frame with DEL held is enough for the state to reach EXITING before the next posted
        // task runs.
        onRender(() -> heldKey = Input.Keys.DEL);
        // Saved on entering EXITING; the test steps back to play before EXITING's update quits.
        assertTrue(onRender(() -> {
            heldKey = -1;
            boolean exiting = GameWorld.state.isInState(GameWorldState.EXITING);
            GameWorld.state.changeState(GameWorldState.PLAYING);
            return exiting;
        }));
        // A fresh Preferences reads the file from disk, so only values that were flushed show up.
        Preferences saved = new LwjglPreferences("EHookah", config.preferencesDirectory);
        assertEquals(130, saved.getInteger("Money"));
        assertTrue(saved.getBoolean("Purchased0_2"));
        assertFalse(saved.getBoolean("Purchased0_3"));

        onRender(() -> GameWorld.shopmenu.Money = 140);
        press(Input.Keys.BACK);
        waitUntil(() -> !Display.isCreated(), 10);
        assertEquals(140, new LwjglPreferences("EHookah", config.preferencesDirectory).getInteger("Money"));
    }
}
