/*
 * Stand-in for the Google Play in-app billing helper, which no registry serves. It answers as a
 * store where this user has paid for nothing: set-up succeeds, the owned-products query finds
 * nothing, and every purchase flow ends unpaid.
 */
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public class IabHelper {
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
	public static final int IABHELPER_BAD_RESPONSE = -1002;

	private boolean mSetupDone;
	private boolean mDisposed;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public IabHelper(Context context, String base64PublicKey) {
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		mSetupDone = true;
		listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
	}

	/**
	 * The products this user owns: none.
	 */
	public Inventory queryInventory(boolean querySkuDetails, List<String> moreSkus) throws IabException {
		checkSetupDone();
		return new Inventory();
	}

	/**
	 * No payment is taken, so the flow ends as if the user cancelled it.
	 */
	public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener) {
		listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED,
				"Purchase of " + sku + " was not paid."), null);
	}

	/**
	 * No purchase flow waits for a result here.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
		mSetupDone = false;
		mDisposed = true;
	}

	private void checkSetupDone() throws IabException {
		if (!mSetupDone || mDisposed) {
			throw new IabException(new IabResult(IABHELPER_BAD_RESPONSE, "Billing is not set up."));
		}
	}
}
