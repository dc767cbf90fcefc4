/*
 * Stand-in for the Google Play in-app billing helper's inventory (see IabHelper): the purchases
 * a query found.
 */
package com.android.vending.billing;

import java.util.ArrayList;
import java.util.List;

public class Inventory {
	private List<Purchase> mPurchases = new ArrayList<Purchase>();

	public void addPurchase(Purchase purchase) {
		mPurchases.add(purchase);
	}

	public List<String> getAllOwnedSkus() {
		List<String> skus = new ArrayList<String>();
		for (Purchase purchase : mPurchases) {
			skus.add(purchase.getSku());
		}
		return skus;
	}
}
