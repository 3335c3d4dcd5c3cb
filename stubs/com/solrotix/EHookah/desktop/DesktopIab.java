package com.solrotix.EHookah.desktop;

import com.solrotix.Interfaces.IabInterface;

/**
 * Stand-in for the phone's ad and in-app billing services, which are not rebuilt on a desktop. It
 * prints each call and never credits anything.
 */
public class DesktopIab implements IabInterface {
    @Override
    public void buyStuff(int sku) {
        System.out.println("Billing stand-in: nothing bought (item " + sku + ")");
    }

    @Override
    public void consumeItem() {
        System.out.println("Billing stand-in: nothing consumed");
    }

    @Override
    public void PaidAd() {
        System.out.println("Billing stand-in: nothing bought (paid ad removal)");
    }

    @Override
    public void Interstitial() {
        System.out.println("Ad stand-in: interstitial shown");
    }

    @Override
    public void adActive(Boolean bShow) {
        System.out.println("Ad stand-in: banner " + (bShow ? "shown" : "hidden"));
    }
}
