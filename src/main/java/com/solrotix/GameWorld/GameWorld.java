/*
 * Holds the game's logic and the objects it shares: the level stage, the shop menu and its confirm
 * popup, a fixed pool of smoke rings, the sound meter and the in-app and ad platform interface.
 * update stores the frame delta and a clock reading and then runs the world state machine, whose
 * GameWorldState states read these mostly static fields. The constructor builds the level and the
 * machine and moves to PLAYING. It then builds and fills the shop before SaveLoader loads saved
 * data into it. dispose stops the sound meter and the interstitial timer.
 */
package com.solrotix.GameWorld;

import com.badlogic.gdx.ai.Agent;
import com.badlogic.gdx.ai.fsm.DefaultStateMachine;
import com.badlogic.gdx.ai.fsm.StateMachine;
import com.badlogic.gdx.ai.msg.Telegram;
import com.badlogic.gdx.graphics.Color;
import com.solrotix.Actors.SmokeRing;
import com.solrotix.EHookah.SoundMeterInterface;
import com.solrotix.Helpers.Assetloader;
import com.solrotix.Helpers.SaveLoader;
import com.solrotix.Interfaces.IabInterface;
import com.solrotix.Menu.ShopMenu;
import com.solrotix.UserInterface.ConfirmPopup;

import java.util.Timer;

public class GameWorld implements Agent {

    /**
     * Static fields are reached by class name from the states and the renderer; building another
     * GameWorld replaces them for every reader.
     */
    public static MainStage level;
    public static StateMachine<GameWorld> state;
    public static IabInterface platformInterface;
    public float deltaTime;

    public Boolean bBack = false;
    public Boolean bTouched = false;
    public static ShopMenu shopmenu;
    public static ConfirmPopup confirmPopup;

    public SaveLoader saveLoader;

    /**
     * Credit for smoke rings: PLAYING spawns a ring only while this is at least
     * SmokeClouds.length/3, which is 5, and each spawn subtracts 5.
     */
    public static int SmokeCount = 0;

    /**
     * A fixed pool of 15 ring slots; null marks a free slot, which PLAYING fills and
     * GameRendererState.PLAYING skips.
     */
    public static SmokeRing[] SmokeClouds = new SmokeRing[15];
    /**
     * Set by each spawn and cleared by a one-shot Timer 500 ms later; no ring spawns while it is
     * set.
     */
    public static Boolean isSmokeCoolDown = false;
    public static Timer SmokeCoolDownTimer;

    public static SoundMeterInterface soundInterface;

    public Timer InterstitialTimer;
    /**
     * A clock reading broken down by integer division, e.g. 125,000,000,000 ns gives 125 seconds
     * and 2 minutes. System.nanoTime has an arbitrary origin, so only differences between readings
     * mean anything; update refreshes all three each frame.
     */
    public long time = System.nanoTime();
    public long seconds = time / 1000000000;
    public long minutes = seconds / 60;
    public long minutesSinceLastPlayed;
    /**
     * Static, so it outlives this instance until dispose clears it; PLAYING schedules the
     * repeating interstitial only while it is false.
     */
    public static boolean bInterstitialShown = false;
    /**
     * Mirrors the last value sent to platformInterface.adActive, so PLAYING and SHOP send a change
     * only when the value differs.
     */
    public boolean adActive = false;
    public boolean bIsLoaded = false;

    public GameWorld(IabInterface platformInterface, SoundMeterInterface soundInterface){
        this.platformInterface = platformInterface;
        this.soundInterface = soundInterface;
        this.InterstitialTimer = new Timer();

        level = new MainStage(this);
        state = new DefaultStateMachine<GameWorld>(this, GameWorldState.MAINMENU);
        // The machine starts in MAINMENU and moves at once to PLAYING. PLAYING's enter needs
        // level, platformInterface and InterstitialTimer, which are all set above. It does not use
        // the shop, which is built only afterward.
        state.changeState(GameWorldState.PLAYING);

        confirmPopup = new ConfirmPopup();

        shopmenu = new ShopMenu(confirmPopup);

        // Categories are added first so the nine colour pens that follow, each with the same
        // sprite and the value 100, have a category to join.
        shopmenu.addCategory(shopmenu.shopCategories);
        shopmenu.addShopButtonColor(Assetloader.allSpritesMap.get("ItemImage"), Color.BLACK, "Black", "    A black vape pen", 100, shopmenu.shopCategories);
        shopmenu.addShopButtonColor(Assetloader.allSpritesMap.get("ItemImage"), Color.ORANGE, "Orange", "    A orange vape pen", 100, shopmenu.shopCategories);
        shopmenu.addShopButtonColor(Assetloader.allSpritesMap.get("ItemImage"), Color.PINK, "Light Pink", "A pink vape pen", 100, shopmenu.shopCategories);
        shopmenu.addShopButtonColor(Assetloader.allSpritesMap.get("ItemImage"), new Color().set(1, 0.411f,
                0.705f, 1), "Hot Pink", "A pink vape pen", 100, shopmenu.shopCategories);
        shopmenu.addShopButtonColor(Assetloader.allSpritesMap.get("ItemImage"), Color.MAGENTA, "Magenta", "     A magenta vape pen", 100, shopmenu.shopCategories);
        shopmenu.addShopButtonColor(Assetloader.allSpritesMap.get("ItemImage"), Color.RED, "Red", "A red vape pen", 100, shopmenu.shopCategories);
        shopmenu.addShopButtonColor(Assetloader.allSpritesMap.get("ItemImage"), Color.GREEN, "Green", "A green vape pen", 100, shopmenu.shopCategories);
        shopmenu.addShopButtonColor(Assetloader.allSpritesMap.get("ItemImage"), Color.BLUE, "Blue", "A blue vape pen", 100, shopmenu.shopCategories);
        shopmenu.addShopButtonColor(Assetloader.allSpritesMap.get("ItemImage"), new Color().set(0, .5f,
                .5f, 1), "Teal", "A teal vape pen", 100, shopmenu.shopCategories);

        saveLoader = new SaveLoader(this);
        // Load runs after every item exists, so saved data is applied to the full shop.
        saveLoader.Load(shopmenu);

        // Set after loading, so this first item of the first category ends up purchased whatever
        // the save held.
        shopmenu.shopCategories[0][0].Purchased = true;

    }
    @Override
    public void update(float deltaTime){
        // Stored for the states, which pass game.deltaTime to level.act and to each ring's act.
        this.deltaTime = deltaTime;

        time = System.nanoTime();
        seconds = time / 1000000000;
        minutes = seconds / 60;

        // Runs after the fields above are refreshed, so the states see this frame's values.
        state.update();
    }

    public MainStage getLevel(){
        return level;
    }

    public void dispose() {

        // Stops the sound meter whose amplitude PLAYING polls, and the interstitial Timer's thread.
        // The flag is cleared so that a later GameWorld schedules the interstitial again.
        soundInterface.stop() ;
        InterstitialTimer.cancel();
        bInterstitialShown = false;

    }

    @Override
    public boolean handleMessage(Telegram msg) {

        // Every GameWorldState returns false from onMessage and no global state is set, so each
        // telegram sent here is reported as unhandled.
        return state.handleMessage(msg);

    }



}
