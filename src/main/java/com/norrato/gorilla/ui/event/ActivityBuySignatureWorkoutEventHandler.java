/*
 * Handles the three buttons of the buy-signature-workout screen: back to the workout menu, buy the
 * signature workout tied to the current workout, or start it. Each click opens one fragment
 * transaction, passes it to the matching helper and commits it afterwards, so the helpers only
 * queue replacements. Buying compares PurchaseManager's owned product ids with the wanted one
 * before calling processPurchase.
 */
package com.norrato.gorilla.ui.event;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

import com.norrato.gorilla.GorillaApp;
import com.norrato.gorilla.R;
import com.norrato.gorilla.ui.activity.ActivityBuySignatureWorkout;
import com.norrato.gorilla.ui.activity.ActivityMenu;
import com.norrato.gorilla.ui.activity.ActivitySelectLevel;
import com.norrato.gorilla.ui.activity.ActivityWorkoutSelect;
import com.norrato.gorilla.ui.billing.PurchaseManager;
import com.norrato.gorilla.ui.billing.SignatureWorkout;
import com.norrato.gorilla.ui.utils.CommonUtils;

import java.util.ArrayList;

public class ActivityBuySignatureWorkoutEventHandler implements View.OnClickListener {
	private ActivityBuySignatureWorkout activityBuySignatureWorkout;
	private FragmentManager fragmentManager;

	public ActivityBuySignatureWorkoutEventHandler(ActivityBuySignatureWorkout activityBuySignatureWorkout) {
		this.activityBuySignatureWorkout = activityBuySignatureWorkout;
		this.fragmentManager = activityBuySignatureWorkout.getActivity().getSupportFragmentManager();
	}

	@Override
	public void onClick(View view) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        switch (view.getId()) {
            case R.id.btnBack:
                back(fragmentTransaction);
                break;
            case R.id.btnBuy:
                buy();
                break;
            case R.id.btnStartWorkout:
                startWorkout(fragmentTransaction);
                break;
        }

        // Runs for every id; after a buy click or an unmatched id the transaction is empty, and
        // commit leaves the screen as it is.
        fragmentTransaction.commit();
	}

	private void back(FragmentTransaction transaction) {
        Fragment fragment = new ActivityMenu();
        transaction.replace(R.id.fragment, fragment, "WORKOUT_MENU");
	}

	private void startWorkout(FragmentTransaction transaction) {
		Fragment fragment;

		// A level stored for the current workout means the user can go straight to picking a
		// workout; otherwise they must pick a level first.
		if (GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout) != null) {
			fragment = new ActivityWorkoutSelect();
            transaction.replace(R.id.fragment, fragment, "WORKOUT_SELECT");
		}
		else {
			fragment = new ActivitySelectLevel();
            transaction.replace(R.id.fragment, fragment, "LEVEL_SELECT");

			// Makes the level-select handler go on to workout select and file the chosen level
			// under the current workout.
			GorillaApp.isFromWorkoutSelect = true;
		}
	}

	private void buy() {
		ArrayList<String> ownedSignatureWorkout = PurchaseManager
				.getOwnedProductIds(activityBuySignatureWorkout.getActivity());

		// A null list only shows an error; an empty one lets the purchase go ahead.
		if (ownedSignatureWorkout == null) {
			Toast.makeText(activityBuySignatureWorkout.getActivity(),
					"An error occurs when purchasing signature workout!", Toast.LENGTH_SHORT)
					.show();
		} else {
			String coresWorkout = CommonUtils.getCorrespondingSignatureWorkout(GorillaApp.currentWorkout);
			// The product id is the signature workout's toString() in lower case, so it must match
			// the ids PurchaseManager returns, which are compared with a case-sensitive contains.
			String productToBuy = SignatureWorkout.fromName(coresWorkout).toString().toLowerCase();

			if (ownedSignatureWorkout.contains(productToBuy)) {
				Toast.makeText(
						activityBuySignatureWorkout.getActivity(),
						"You have already purchased this signature workout and do not need to buy anymore. Please use Restore function for getting it back!",
						Toast.LENGTH_SHORT).show();
			} else {
				PurchaseManager.processPurchase(productToBuy);
			}

		}
	}
}
