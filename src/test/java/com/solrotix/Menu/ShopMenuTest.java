/*
 * Drives the shop through real taps and key presses on a phone-sized game. The shop opens by
 * button or Z and closes by button, by BACK, or by backing out of billing. It scrolls to its limit
 * and back, and colours are bought or equipped through the confirm popup. One game is shared by
 * every test, so most of them open through openShop to reset money, purchases and pen colour, and
 * each ends with the shop closed. The checks read the world and renderer states, the current input
 * processor and the latest banner call.
 */
package com.solrotix.Menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solrotix.GameTestBase;
import com.solrotix.GameWorld.GameRenderer;
import com.solrotix.GameWorld.GameRendererState;
import com.solrotix.GameWorld.GameWorld;
import com.solrotix.GameWorld.GameWorldState;
import com.solrotix.UserInterface.ShopButton;
import com.solrotix.UserInterface.ShopButtonColor;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

public class ShopMenuTest extends GameTestBase {
    static ShopMenu shop;
    static Actor yes, no;

    @BeforeClass
    public static void startPhone() throws Exception {
        start(480, 800);
        shop = GameWorld.shopmenu;
        // The popup's first actor is Yes and its second is No.
        yes = GameWorld.confirmPopup.getActors().get(0);
        no = GameWorld.confirmPopup.getActors().get(1);
    }

    static String lastAd() {
        // The loop has no lower bound, so at least one adActive call must already be recorded.
        for (int i = iabCalls.size() - 1; ; i--) if (iabCalls.get(i).startsWith("adActive")) return iabCalls.get(i);
    }

    /**
     * Checks both state machines, which object now receives input, and whether the last banner
     * call showed or hid the ad.
     */
    static void assertIn(GameWorldState world, GameRendererState renderer, Object input, String ad) {
        assertTrue(GameWorld.state.isInState(world));
        assertTrue(GameRenderer.state.isInState(renderer));
        assertSame(input, Gdx.input.getInputProcessor());
        assertEquals(ad, lastAd());
    }

    static void assertShopOpen() {
        // Inside the shop the banner is hidden and all nine colour buttons are on stage.
        assertIn(GameWorldState.SHOP, GameRendererState.SHOP, shop, "adActive[false]");
        int colours = 0;
        for (Actor actor : shop.getActors()) if (actor instanceof ShopButtonColor) colours++;
        assertEquals(9, colours);
    }

    static void assertPlaying() {
        assertIn(GameWorldState.PLAYING, GameRendererState.PLAYING, GameWorld.level, "adActive[true]");
    }

    /** Opens the shop with clean money and purchases and a white pen. */
    static void openShop(int money) throws Exception {
        // Z opens the shop from play. Slots 1 to 8 are then cleared, while slot 0 stays bought, so
        // each test starts the same whatever earlier tests bought.
        press(Input.Keys.Z);
        onRender(() -> {
            shop.Money = money;
            for (int i = 1; i < 9; i++) shop.shopCategories[0][i].Purchased = false;
            GameWorld.level.hookahPen.setColor(Color.WHITE);
            return null;
        });
    }

    @Test
    public void shopOpensFromItsButtonOrZ() throws Exception {
        // The shop button is the last actor on the level stage.
        tap(GameWorld.level.getActors().peek());
        assertShopOpen();
        tap(shop.CloseButton);
        press(Input.Keys.Z);
        assertShopOpen();
        tap(shop.CloseButton);
    }

    @Test
    public void shopClosesFromItsButtonOrBack() throws Exception {
        openShop(0);
        tap(shop.CloseButton);
        assertPlaying();
        openShop(0);
        press(Input.Keys.BACK);
        assertPlaying();

        // Back from the billing screen (IAB) returns to the shop, and both exits still lead to play.
        for (boolean byBack : new boolean[]{true, false}) {
            openShop(0);
            // Forcing IAB stands in for leaving to the billing screen from the shop.
            onRender(() -> { GameWorld.state.changeState(GameWorldState.IAB); return null; });
            press(Input.Keys.BACK);
            assertShopOpen();
            if (byBack) press(Input.Keys.BACK); else tap(shop.CloseButton);
            assertPlaying();
        }
    }

    /** The first item's and the close button's heights, read between two frames. */
    static float[] heights() throws Exception {
        // Both heights are read in one posted task, so they come from the same frame.
        return onRender(() -> new float[]{shop.UsedMenuButtons[0].getY(), shop.CloseButton.getY()});
    }

    @Test
    public void scrollingMovesItemsAndCloseButtonUntilTheLimit() throws Exception {
        openShop(0);
        float[] rest = heights();
        // Each held frame moves by a thirty-second of the 800 pixel height, which is 25 pixels.
        float step = 800 / 32f;

        touch(shop.ScrollButtonDown, true);
        assertArrayEquals(new float[]{rest[0] + step, rest[1] + step}, heights(), 0.01f);
        // Forty frames at 25 pixels is 1000 pixels, far enough to reach the limit, after which the
        // heights stop changing.
        frames(40);
        float[] top = heights();
        assertArrayEquals(top, heights(), 0);
        assertTrue(shop.MenuPopUpY >= shop.YPadding * shop.ButtonCount + 100 * 0.625f);
        touch(shop.ScrollButtonDown, false);

        touch(shop.ScrollButtonUp, true);
        frames(40);
        touch(shop.ScrollButtonUp, false);
        assertArrayEquals(rest, heights(), 0.01f);

        // After a short scroll down, closing the shop puts the items back at rest.
        touch(shop.ScrollButtonDown, true);
        touch(shop.ScrollButtonDown, false);
        tap(shop.CloseButton);
        assertArrayEquals(rest, heights(), 0);
    }

    @Test
    public void buyingAColourNeedsEnoughMoney() throws Exception {
        openShop(0);
        ShopButton orange = shop.shopCategories[0][1], pink = shop.shopCategories[0][2];
        tap(orange);
        assertSame(GameWorld.confirmPopup, Gdx.input.getInputProcessor());
        assertEquals("Would you like to buy?", GameWorld.confirmPopup.sAsk + GameWorld.confirmPopup.sName);
        // With no money, Yes buys nothing, leaves the pen white and hands input back to the shop.
        tap(yes);
        assertFalse(orange.Purchased);
        assertEquals(0, shop.Money);
        assertEquals(Color.WHITE, GameWorld.level.hookahPen.getColor());
        assertSame(shop, Gdx.input.getInputProcessor());

        onRender(() -> shop.Money = 150);
        tap(orange);
        tap(yes);
        assertTrue(orange.Purchased);
        // Going from 150 to 50 means orange costs 100, and buying it also tints the pen.
        assertEquals(50, shop.Money);
        assertEquals(Color.ORANGE, GameWorld.level.hookahPen.getColor());

        tap(pink);
        // No closes the popup without charging or buying.
        tap(no);
        assertFalse(GameWorld.confirmPopup.bActiveConfirmPopup);
        assertSame(shop, Gdx.input.getInputProcessor());
        assertFalse(pink.Purchased);
        assertEquals(50, shop.Money);
        tap(shop.CloseButton);
    }

    @Test
    public void equippingABoughtColourIsFree() throws Exception {
        openShop(50);
        // Slot 0 is owned from the start, so the popup offers to equip it. Equipping turns the pen
        // black and leaves the money untouched.
        tap(shop.shopCategories[0][0]);
        assertEquals("equip?", GameWorld.confirmPopup.sName);
        tap(yes);
        assertEquals(Color.BLACK, GameWorld.level.hookahPen.getColor());
        assertEquals(50, shop.Money);
        tap(shop.CloseButton);
    }
}
