package com.norrato.gorilla.ui.event;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.norrato.gorilla.GorillaApp;
import com.norrato.gorilla.R;
import com.norrato.gorilla.ui.activity.AbstractFragment;
import com.norrato.gorilla.ui.activity.ActivitySelectLevel;
import com.norrato.gorilla.ui.activity.ActivityWorkoutDetails;

/**
 * The WorkoutSelectFragmentEventHandler event handler class is used by
 * the WorkoutSelectFragment class to roll up all the event handlers
 * for the views in the WorkoutSelectFragment model layout.
 */
public class WorkoutSelectFragmentEventHandler implements View.OnClickListener {
	
	/** The fragment manager. */
	private FragmentManager fragmentManager;
	
	/** The page number. */
	private int pageNumber;
	
	/**
	 * Instantiates a new workout select fragment event handler.
	 *
	 * @param workoutSelectPageFragment the workout select page fragment
	 * @param pageNumber the page number
	 */
	public WorkoutSelectFragmentEventHandler(AbstractFragment workoutSelectPageFragment, int pageNumber) {
		this.pageNumber = pageNumber;
		fragmentManager = workoutSelectPageFragment.getActivity().getSupportFragmentManager();
	}

	@Override
	public void onClick(View v) {
		FragmentTransaction transaction = fragmentManager.beginTransaction();

		switch (v.getId()) {
		// Only a click on the view with id R.id.fragment opens the workout. Other ids commit an
		// empty transaction.
		case R.id.fragment:
			openWorkout(transaction);
			break;
		}
		transaction.commit();
	}
	
	
	/**
	 * Open workout.
	 *
	 * @param transaction the transaction
	 */
	private void openWorkout(FragmentTransaction transaction) {
		//this puts the current day and page number into the global variables for later use
		GorillaApp.currentDay.put(GorillaApp.currentWorkout +"_"+GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout).toString(), String.valueOf(pageNumber));
		// The page number is saved as the current day under "<workout>_<level>" before the limit
		// check, so it is stored even when the user is sent to level select. complete() reads this
		// entry and parses it as a number.
		GorillaApp.pageNumber = pageNumber;
		// Once the level's workout limit is reached, the level select screen opens instead of the
		// details screen, flagged as coming from workout select.
		if(GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout).isCurrentWorkoutLimit() == false){
			ActivityWorkoutDetails activityWorkoutDetails = new ActivityWorkoutDetails();
			activityWorkoutDetails.setPageNumber(pageNumber);
			transaction.replace(R.id.fragment, activityWorkoutDetails, "WORKOUT_DETAIL");
		} else{
			transaction.replace(R.id.fragment, new ActivitySelectLevel(), "LEVEL_SELECT");
			GorillaApp.isFromWorkoutSelect = true;
		}
	}
}
