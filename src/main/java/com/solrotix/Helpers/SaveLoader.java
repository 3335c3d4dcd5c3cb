package com.solrotix.Helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.solrotix.GameWorld.GameWorld;
import com.solrotix.Menu.ShopMenu;

/**
 * Keeps the shop's Money and each button's Purchased flag in the game's Preferences file.
 */
public class SaveLoader {
    Preferences prefs;

    // GameWorld hands itself in; the shop to save or load comes with each call.
    public SaveLoader(GameWorld world) {
        prefs = Gdx.app.getPreferences("EHookah");
    }

    //writes the money and every purchase, keyed by category and slot
    public void Save(ShopMenu shopmenu) {
        prefs.putInteger("Money", shopmenu.Money);
        for (int i = 0; i < shopmenu.shopCategories.length; i++) {
            for (int y = 0; shopmenu.shopCategories[i] != null && y < shopmenu.shopCategories[i].length; y++) {
                if (shopmenu.shopCategories[i][y] != null) {
                    prefs.putBoolean("Purchased" + i + "_" + y, shopmenu.shopCategories[i][y].Purchased);
                }
            }
        }
        prefs.flush();
    }

    //reads them back; with nothing saved, Money is 0 and nothing is purchased
    public void Load(ShopMenu shopmenu) {
        shopmenu.Money = prefs.getInteger("Money", 0);
        for (int i = 0; i < shopmenu.shopCategories.length; i++) {
            for (int y = 0; shopmenu.shopCategories[i] != null && y < shopmenu.shopCategories[i].length; y++) {
                if (shopmenu.shopCategories[i][y] != null) {
                    shopmenu.shopCategories[i][y].Purchased = prefs.getBoolean("Purchased" + i + "_" + y, false);
                }
            }
        }
    }
}
