/*
 * Checks a phone-sized start. The small atlases are loaded, both state machines begin in PLAYING
 * with the banner shown, and the play screen's placeholder colours land where expected. A single
 * interstitial is requested after a few seconds of play.
 */
package com.solrotix.EHookah;

import com.solrotix.GameTestBase;
import com.solrotix.GameWorld.GameRenderer;
import com.solrotix.GameWorld.GameRendererState;
import com.solrotix.GameWorld.GameWorld;
import com.solrotix.GameWorld.GameWorldState;
import com.solrotix.Helpers.Assetloader;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

public class EHookahTest extends GameTestBase {
    static long started;

    @BeforeClass
    public static void startPhone() throws Exception {
        start(480, 800);
        // Taken once start has returned, which is after the GameScreen appeared and three frames
        // ran, so later timing counts from play rather than from launch.
        started = System.nanoTime();
    }

    @Test
    public void startsOnPhoneScreenAndDrawsPlayScreen() throws Exception {
        // At 480 wide these widths are half of what the tablet test expects, which shows the small
        // atlas was chosen.
        assertEquals(600, Assetloader.allSpritesMap.get("ShopButtonBG").getWidth(), 0);
        assertEquals(800, Assetloader.allBGMap.get("HookahBG").getWidth(), 0);
        assertTrue(Assetloader.allSpritesMap.keySet().containsAll(java.util.Arrays.asList("OpenShop", "ScrollButtonUp",
                "ScrollButtonDown", "CloseButton", "ItemImage", "CurrencyImage", "YesButton", "NoButton", "HookahPen", "HookahButton", "SmokeRing")));
        assertTrue(GameWorld.state.isInState(GameWorldState.PLAYING));
        assertTrue(GameRenderer.state.isInState(GameRendererState.PLAYING));
        assertEquals("adActive[true]", iabCalls.get(0));

        // Background, pen, pen button and shop button, each in its placeholder colour.
        assertEquals(0x402659, pixel(5, 5));
        assertEquals(0xF2F2F2, pixel(240, 60));
        assertEquals(0x00E6E6, pixel(240, GameWorld.level.hookahPen.HookahButton.getY() + 10));
        assertEquals(0xFFCC1A, pixel(480 / 1.23f + 10, 800 / 1.25f + 10));
    }

    @Test
    public void interstitialIsAskedForThreeSecondsIntoPlay() throws Exception {
        waitUntil(() -> iabCalls.contains("Interstitial"), 10);
        assertTrue((System.nanoTime() - started) / 1e9 > 2);
        // Several more seconds of polling may have passed by now, so this also checks that the
        // request is not repeated.
        assertEquals(1, java.util.Collections.frequency(iabCalls, "Interstitial"));
    }
}
