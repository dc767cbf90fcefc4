/*
 * Handles the back and watch-demo buttons of the exercise details screen. Back rebuilds whichever
 * screen led here, chosen by the shared GorillaApp.transitionDirection, while watch-demo starts
 * the video player as a separate activity; every click still commits the transaction opened for
 * it.
 */
package com.norrato.gorilla.ui.event;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.norrato.gorilla.GorillaApp;
import com.norrato.gorilla.R;
import com.norrato.gorilla.TransitionDirection;
import com.norrato.gorilla.ui.activity.ActivityExercisesDetails;
import com.norrato.gorilla.ui.activity.ActivityViewExercises;
import com.norrato.gorilla.ui.activity.ActivityWorkoutDetails;
import com.norrato.gorilla.ui.activity.ActivityYoutubePlayer;

public class ActivityExercisesDetailsEventHandler implements View.OnClickListener {
	private ActivityExercisesDetails activityExercisesDetails;
	private FragmentManager fragmentManager;

	public ActivityExercisesDetailsEventHandler(
			ActivityExercisesDetails activityExercisesDetails) {
		this.activityExercisesDetails = activityExercisesDetails;
		this.fragmentManager = activityExercisesDetails.getActivity()
				.getSupportFragmentManager();
	}

	@Override
	public void onClick(View view) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        switch (view.getId()) {
            case R.id.btnBack:
                back(fragmentTransaction);
                break;
            case R.id.btnWatchDemo:
                watch(fragmentTransaction);
                break;
        }

        fragmentTransaction.commit();
	}

	private void back(FragmentTransaction transaction) {
		Fragment fragment;

		// Any direction other than VIEW_EXERCISES returns to workout details; a null direction
		// throws NullPointerException here.
		if (GorillaApp.transitionDirection
				.equals(TransitionDirection.VIEW_EXERCISES)) {
			fragment = new ActivityViewExercises();
            transaction.replace(R.id.fragment, fragment, "VIEW_EXERCISES");
		} else {
			fragment = new ActivityWorkoutDetails();
			((ActivityWorkoutDetails) fragment)
					.setPageNumber(GorillaApp.pageNumber);
            transaction.replace(R.id.fragment, fragment, "WORKOUT_DETAIL");
		}
	}

    private void watch(FragmentTransaction transaction) {
        // Uses an intent, not the transaction, so the transaction committed afterwards is empty
        // and the fragment shown stays unchanged.
        activityExercisesDetails.getActivity().startActivity(
                new Intent(activityExercisesDetails.getActivity(), ActivityYoutubePlayer.class));
    }
}
