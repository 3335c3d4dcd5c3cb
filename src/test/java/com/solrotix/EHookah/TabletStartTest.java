/*
 * On an 800 by 1280 screen the game loads the large atlases, twice the phone test's widths, and
 * its gameScaleX is 0.5.
 */
package com.solrotix.EHookah;

import com.solrotix.GameTestBase;
import com.solrotix.GameWorld.GameWorld;
import com.solrotix.GameWorld.GameWorldState;
import com.solrotix.Helpers.Assetloader;
import org.junit.Test;

import static org.junit.Assert.*;

public class TabletStartTest extends GameTestBase {
    @Test
    public void startsOnTabletScreenWithLargeAtlases() throws Exception {
        start(800, 1280);
        assertEquals(1200, Assetloader.allSpritesMap.get("ShopButtonBG").getWidth(), 0);
        assertEquals(1600, Assetloader.allBGMap.get("HookahBG").getWidth(), 0);
        assertEquals(0.5f, Assetloader.gameScaleX, 0);
        assertTrue(GameWorld.state.isInState(GameWorldState.PLAYING));
        // A pixel near the top-right corner still shows the background colour, as the phone test's
        // corner pixel does.
        assertEquals(0x402659, pixel(790, 1270));
    }
}
