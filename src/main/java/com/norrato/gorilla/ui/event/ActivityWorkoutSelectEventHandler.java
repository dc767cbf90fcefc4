package com.norrato.gorilla.ui.event;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.norrato.gorilla.GorillaApp;
import com.norrato.gorilla.R;
import com.norrato.gorilla.ui.activity.ActivityMenu;
import com.norrato.gorilla.ui.activity.ActivitySelectLevel;
import com.norrato.gorilla.ui.activity.ActivityWorkoutSelect;

/**
 * The ActivityWorkoutSelectEventHandler event handler class is used by
 * the Activityworkoutselect.java class to roll up all the event handlers
 * for the views in the Activityworkoutselect layout.
 */

public class ActivityWorkoutSelectEventHandler implements View.OnClickListener{

	/** The fragment manager. */
	private FragmentManager fragmentManager;

	/**
	 * Instantiates a new activity workout select event handler.
	 *
	 * @param activityWorkoutSelect the activity workout select
	 */
	public ActivityWorkoutSelectEventHandler(ActivityWorkoutSelect activityWorkoutSelect) {
		fragmentManager = activityWorkoutSelect.getActivity().getSupportFragmentManager();
	}

	@Override
	public void onClick(View v) {		
		// Clicks from other views commit an empty transaction.
		FragmentTransaction transaction = fragmentManager.beginTransaction();

		switch (v.getId()) {
		case R.id.btnBack:
			back(transaction);
			break;
		case R.id.btnChangeLevel:
			changeLevel(transaction);
			break;

		}
		transaction.commit();		
	}

	/**
	 * Back.
	 *
	 * @param transaction the transaction
	 */
	private void back(FragmentTransaction transaction) {
		transaction.replace(R.id.fragment, new ActivityMenu(), "WORKOUT_MENU");
	}

	/**
	 * Change level.
	 *
	 * @param transaction the transaction
	 */
	private void changeLevel(FragmentTransaction transaction) {
		// The flag marks that the level screen was opened from workout select. The menu bar's home
		// button clears it.
		transaction.replace(R.id.fragment, new ActivitySelectLevel(), "LEVEL_SELECT");
		GorillaApp.isFromWorkoutSelect = true;
	}

}
