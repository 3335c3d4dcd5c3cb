/*
 * Checks that a new GameWorld loads the money and purchases saved earlier, starting from an empty
 * preferences directory.
 */
package com.solrotix.Helpers;

import com.solrotix.GameTestBase;
import com.solrotix.GameWorld.GameWorld;
import com.solrotix.UserInterface.ShopButton;
import org.junit.Test;

import static org.junit.Assert.*;

public class SaveLoaderTest extends GameTestBase {
    /**
     * Counts bought buttons in the first category and skips null slots.
     */
    static int purchased() {
        int count = 0;
        for (ShopButton button : GameWorld.shopmenu.shopCategories[0]) if (button != null && button.Purchased) count++;
        return count;
    }

    @Test
    public void startLoadsWhatWasSaved() throws Exception {
        start(480, 800);
        // Nothing saved yet: no money, only the first colour.
        assertEquals(0, GameWorld.shopmenu.Money);
        assertTrue(GameWorld.shopmenu.shopCategories[0][0].Purchased);
        assertEquals(1, purchased());

        onRender(() -> {
            GameWorld.shopmenu.Money = 250;
            GameWorld.shopmenu.shopCategories[0][4].Purchased = true;
            // SaveLoader never uses its world argument, so null works here. The assertions then
            // read GameWorld.shopmenu after a second GameWorld is built, and its load should bring
            // back what this Save wrote.
            new SaveLoader(null).Save(GameWorld.shopmenu);
            return new GameWorld(iab, meter);
        });
        assertEquals(250, GameWorld.shopmenu.Money);
        assertTrue(GameWorld.shopmenu.shopCategories[0][4].Purchased);
        assertEquals(2, purchased());
    }
}
