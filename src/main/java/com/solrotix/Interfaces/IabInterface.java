/*
 * Platform hooks for purchases and ads, with product id strings for three currency packs.
 */
package com.solrotix.Interfaces;

	//all our inAppBilling stuff
public interface IabInterface {
	public String FIFTYK_KERNALS_SKU = "50k_kernals.splodycorn";
	public String TWENTYK_KERNALS_SKU = "20k_kernals.splodycorn";
	public String FIVEK_KERNALS_SKU ="5000kernals.splodycorn";
	public void buyStuff(int sku);
	public void consumeItem();
	public void PaidAd();
	public void Interstitial();
	public void adActive(Boolean bShow);
}
