/*
 * Builds the settings screen. onCreateView binds the rows, sends their clicks to one
 * ActivitySettingsEventHandler, restores the notification checkbox from the stored
 * "NOTIFICATION_ON" value, and tags the main reset row with GorillaApp.gorillaWorkout.
 * updateUIRestore then appends one reset row per purchased signature workout. It remembers the
 * names already shown in signatureWorkouts, so later calls add only new rows. Finally,
 * onCreateView asks PurchaseManager to open its connection for purchases.
 */
package com.norrato.gorilla.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrato.gorilla.GorillaApp;
import com.norrato.gorilla.R;
import com.norrato.gorilla.ui.billing.PurchaseManager;
import com.norrato.gorilla.ui.billing.SignatureWorkout;
import com.norrato.gorilla.ui.event.ActivitySettingsEventHandler;
import com.norrato.gorilla.ui.utils.CommonUtils;

import java.util.Arrays;

public class ActivitySettings extends AbstractFragment {
	private TextView mTxtOtherApps;
	private TextView mTxtReset;
	private TextView mTxtRestore;
	private TextView mTxtSetTime;
	private TextView mTitle;
	private TextView mTxtPushNotification;
	
	private View mOtherApps;
	private View mReset;
	private View mRestore;
	private View mSetNotificationTime;

	private CheckBox mCheckPushNotification;
	private LinearLayout mLayout;
	/**
	 * Names that already have reset rows. It starts empty, so the first updateUIRestore call
	 * treats every purchased workout as new.
	 */
	private String[] signatureWorkouts = new String[] {};
	/**
	 * Kept from onCreateView for use by updateUIRestore, so that method must not run before
	 * onCreateView.
	 */
	private LayoutInflater inflater;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_settings, container,
				false);
		this.inflater = inflater;

		mLayout = (LinearLayout) view.findViewById(R.id.layout);
		mTxtOtherApps = (TextView) view.findViewById(R.id.txtOtherApps);
		mOtherApps = view.findViewById(R.id.btnOtherApps);
		mTxtRestore = (TextView) view.findViewById(R.id.txtRestore);
		mRestore = view.findViewById(R.id.btnRestore);
		mTxtReset = (TextView) view.findViewById(R.id.txtResetGorillaWorkout);
		mReset = view.findViewById(R.id.btnReset);

		mTitle = (TextView) view.findViewById(R.id.txtTitle);
		mTxtPushNotification = (TextView) view.findViewById(R.id.txtPushNotification);
		mTxtSetTime = (TextView) view.findViewById(R.id.txtSetTime);
		mSetNotificationTime = view.findViewById(R.id.btnSetTime);
		mCheckPushNotification = (CheckBox) view.findViewById(R.id.checkPushNotification);
		
		// register event
		ActivitySettingsEventHandler eventHandler = new ActivitySettingsEventHandler(this);
		mOtherApps.setOnClickListener(eventHandler);
		mReset.setOnClickListener(eventHandler);
		mRestore.setOnClickListener(eventHandler);
		mSetNotificationTime.setOnClickListener(eventHandler);
		mCheckPushNotification.setOnClickListener(eventHandler);
		
		// restore the notification checkbox state
		String notificationState = CommonUtils.loadData(getActivity(), "NOTIFICATION_ON");
		
		// Only the exact stored value "ON" checks the box; any other value leaves it unchecked.
		if (notificationState.equals("ON")) {
			mCheckPushNotification.setChecked(true);
		} 
		else {
			mCheckPushNotification.setChecked(false);
		}

		// The tag records which workout this row resets. The rows added in updateUIRestore use the
		// same scheme with their own workout names.
		mReset.setTag(GorillaApp.gorillaWorkout);

		// retrieve all IAB purchased
		updateUIRestore(eventHandler);

		// Exceptions while connecting are swallowed, so the screen is still returned.
		try {
			PurchaseManager.buildConnectionToGooglePlay(getActivity());
		} catch (Exception e) {
		}

		return view;
	}

	/**
	 * Recomputes the names of the bought workouts and adds rows only for names not already listed;
	 * rows are never removed.
	 */
	public void updateUIRestore(ActivitySettingsEventHandler eventHandler) {
		String[] old = signatureWorkouts;
		
		// When everything is bought, the list is built from every SignatureWorkout mapped through
		// getDefaultSignatureWorkoutRevert, skipping unmapped entries and "All Workouts". The
		// names are joined with ";" and the trailing ";" is cut off. For example, "Beach
		// Body;Belly Burn;" becomes "Beach Body;Belly Burn", which splits into two names.
		if (CommonUtils.isPurchasedAll(getActivity())) {
			String allSignatureWorkout = "";
			for (SignatureWorkout signatureWorkout : SignatureWorkout.values()) {
				String workout = (String) GorillaApp.getDefaultSignatureWorkoutRevert().get(signatureWorkout.getName());
				if (workout != null && !workout.equals("All Workouts"))
					allSignatureWorkout += workout + ";";
			}
			allSignatureWorkout = allSignatureWorkout.substring(0, allSignatureWorkout.length() - 1);
			signatureWorkouts = allSignatureWorkout.split(";");
		} else {
			// Otherwise the stored ";"-separated list is used. If it is empty, the previous list
			// is kept.
			String gw = CommonUtils.loadData(getActivity(), "signature_workout_bought");
			if (!TextUtils.isEmpty(gw))
				signatureWorkouts = gw.split(";");
		}

		// Rows are added only when the new list is longer than the one already shown.
		if (signatureWorkouts.length > old.length) {
			for (String signatureWorkout : signatureWorkouts) {
				boolean contained = Arrays.asList(old).contains(
						signatureWorkout);
				if (!contained) {
					// new workout
					LinearLayout ll = (LinearLayout) inflater.inflate(
							R.layout.reset_button, mLayout, false);
					// The new row copies the main reset row's background, width and height, so all
					// reset rows look alike.
					ll.setBackgroundDrawable(mReset.getBackground());

					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll
							.getLayoutParams();
					params.width = ((LinearLayout) mReset).getLayoutParams().width;
					params.height = ((LinearLayout) mReset).getLayoutParams().height;

					// The reset_button layout must have its label TextView at child index 1.
					TextView inner = (TextView) ll.getChildAt(1);
					inner.setTypeface(GorillaApp.gothic13);
					// For example, "Beach Body" becomes the resource name "reset_Beach_Body". If
					// no such string exists, that resource name itself is shown as the label.
					String txtResetId = "reset_"
							+ signatureWorkout.replace(" ", "_");
					try {
						txtResetId = getResources().getString(
								CommonUtils.getId(txtResetId, R.string.class));
					} catch (Exception e) {
					}
					inner.setText(txtResetId);

					ll.setTag(signatureWorkout);
					// Appends the row at the end of the layout, after every existing child.
					mLayout.addView(ll, mLayout.getChildCount());
					ll.setOnClickListener(eventHandler);
				}
			}
		}
	}
	
	public CheckBox getCheckPushNotification() {
		return mCheckPushNotification;
	}

	@Override
	public void onResume() {
		super.onResume();
		mTitle.setTypeface(GorillaApp.helvetica);
		mTxtOtherApps.setTypeface(GorillaApp.gothic13);
		mTxtRestore.setTypeface(GorillaApp.gothic13);
		mTxtReset.setTypeface(GorillaApp.gothic13);
		mTxtPushNotification.setTypeface(GorillaApp.gothic13);
		mTxtSetTime.setTypeface(GorillaApp.gothic13);
	}
}
