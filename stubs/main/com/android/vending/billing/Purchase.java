/*
 * Stand-in for the Google Play in-app billing helper's purchase (see IabHelper).
 */
package com.android.vending.billing;

public class Purchase {
	private String mSku;

	public Purchase(String sku) {
		mSku = sku;
	}

	public String getSku() {
		return mSku;
	}
}
