package com.norrato.gorilla.ui.billing;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.android.vending.billing.IabException;
import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Purchase;
import com.norrato.gorilla.GorillaApp;
import com.norrato.gorilla.ui.activity.ActivityBuySignatureWorkout;
import com.norrato.gorilla.ui.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Connection to Google Play billing. Product ids are the lower-cased SignatureWorkout constant
 * names, e.g. "gw_signature_fat_shredder".
 */
public class PurchaseManager {
	/**
	 * The app's licence key from the Play console; a placeholder here.
	 */
	private static final String BASE64_PUBLIC_KEY = "YOUR_PLAY_LICENSE_KEY";
	private static final int PURCHASE_REQUEST = 10001;

	private static IabHelper mHelper;
	private static boolean mSetupDone;
	private static Activity mActivity;

	/**
	 * Sets up the billing helper once. Later calls only note the activity that buys.
	 */
	public static void buildConnectionToGooglePlay(Activity activity) {
		mActivity = activity;
		if (mHelper != null) {
			return;
		}
		mHelper = new IabHelper(activity, BASE64_PUBLIC_KEY);
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				mSetupDone = result.isSuccess();
			}
		});
	}

	public static IabHelper getHelper() {
		return mHelper;
	}

	public static void dispose() {
		if (mHelper != null) {
			mHelper.dispose();
		}
		mHelper = null;
		mSetupDone = false;
	}

	/**
	 * The owned product ids, or null when billing is not set up or the query fails.
	 */
	public static ArrayList<String> getOwnedProductIds(Activity activity) {
		if (mHelper == null || !mSetupDone) {
			return null;
		}
		try {
			return new ArrayList<String>(mHelper.queryInventory(false, null).getAllOwnedSkus());
		} catch (IabException e) {
			return null;
		}
	}

	public static void processPurchase(String productId) {
		mHelper.launchPurchaseFlow(mActivity, productId, PURCHASE_REQUEST, new IabHelper.OnIabPurchaseFinishedListener() {
			public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
				if (result.isFailure()) {
					Toast.makeText(mActivity, "The signature workout was not purchased: " + result.getMessage(),
							Toast.LENGTH_LONG).show();
				} else {
					savePurchase(purchase.getSku());
				}
			}
		});
	}

	/**
	 * Stores a bought product the way restore does, then lets the buy screen start the workout.
	 */
	private static void savePurchase(String productId) {
		SignatureWorkout signatureWorkout = SignatureWorkout.valueOf(productId.toUpperCase());
		if (signatureWorkout == SignatureWorkout.GW_SIGNATURE_ALL_WORKOUTS) {
			CommonUtils.saveData(mActivity, "signature_workout_all_unlock", "true");
		} else {
			String name = GorillaApp.getDefaultSignatureWorkoutRevert().get(signatureWorkout.getName());
			String bought = CommonUtils.loadData(mActivity, "signature_workout_bought");
			if (!Arrays.asList(bought.split(";")).contains(name)) {
				bought = bought.equals("") ? name : bought + ";" + name;
				CommonUtils.saveData(mActivity, "signature_workout_bought", bought);
			}
		}
		// As the buy screen itself does, All Workouts shows no start button.
		ActivityBuySignatureWorkout buyScreen = (ActivityBuySignatureWorkout) ((FragmentActivity) mActivity)
				.getSupportFragmentManager().findFragmentByTag("WORKOUT_BUY");
		if (buyScreen != null) {
			buyScreen.getBuy().setVisibility(View.GONE);
			buyScreen.getStartWorkout().setVisibility(
					signatureWorkout == SignatureWorkout.GW_SIGNATURE_ALL_WORKOUTS ? View.GONE : View.VISIBLE);
		}
	}
}
