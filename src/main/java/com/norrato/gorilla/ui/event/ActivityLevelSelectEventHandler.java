/*
 * Records the workout level picked on the level-select screen and moves on to the next screen.
 * Each of the four level buttons maps to a WorkoutLevel constant. selectLevel queues the next
 * screen, stores the level in GorillaApp's in-memory map and saves it with CommonUtils.saveData,
 * and onClick commits afterwards. The shared isFromWorkoutSelect flag decides both the next screen
 * and the workout the level belongs to.
 */
package com.norrato.gorilla.ui.event;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.norrato.gorilla.GorillaApp;
import com.norrato.gorilla.R;
import com.norrato.gorilla.WorkoutLevel;
import com.norrato.gorilla.ui.activity.ActivityMenu;
import com.norrato.gorilla.ui.activity.ActivitySelectLevel;
import com.norrato.gorilla.ui.activity.ActivityWorkoutSelect;
import com.norrato.gorilla.ui.utils.CommonUtils;

public class ActivityLevelSelectEventHandler implements View.OnClickListener {
	private FragmentManager fragmentManager;
	private Activity activity;

	public ActivityLevelSelectEventHandler(final ActivitySelectLevel activitySelectLevel,
			final Activity activity) {
		this.fragmentManager = activitySelectLevel.getActivity()
				.getSupportFragmentManager();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Cleared for any click, including ids that match no level button.
		GorillaApp.isLevelSelectScreen = false;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

		switch (view.getId()) {
            case R.id.btnLevel1: {
                selectLevel(WorkoutLevel.LEVEL_1, fragmentTransaction);

                break;
            }
            case R.id.btnLevel2: {
                selectLevel(WorkoutLevel.LEVEL_2, fragmentTransaction);

                break;
            }
            case R.id.btnLevel3: {
                selectLevel(WorkoutLevel.LEVEL_3, fragmentTransaction);

                break;
            }
            case R.id.btnLevel4: {
                selectLevel(WorkoutLevel.LEVEL_4, fragmentTransaction);

                break;
            }
        }

        // An unmatched id leaves the transaction empty, so nothing is stored and the screen stays.
        fragmentTransaction.commit();
	}

	private void selectLevel(final WorkoutLevel level, FragmentTransaction transaction) {
        Fragment fragment;

		// The workout-select path, set by the buy-signature handler, sends the user back to
		// workout select and files the level under the current workout. Otherwise the level goes
		// under the choose_workout_gorilla string and the menu follows.
		if (!GorillaApp.isFromWorkoutSelect) {
            fragment = new ActivityMenu();
            transaction.replace(R.id.fragment, fragment, "WORKOUT_MENU");

            GorillaApp.getCurrentLevel().put(activity.getResources().getString(R.string.choose_workout_gorilla), level);
		} else {
            fragment = new ActivityWorkoutSelect();
            transaction.replace(R.id.fragment, fragment, "WORKOUT_SELECT");

            GorillaApp.getCurrentLevel().put(GorillaApp.currentWorkout, level);
		}

        // The persisted key comes from the same workout as the in-memory entry above. For
        // example, a workout whose signature name lowercases to "abc" is saved as
        // "abc_current_level".
        String workoutName = CommonUtils.getCorrespondingSignatureWorkout(GorillaApp.isFromWorkoutSelect ? GorillaApp.currentWorkout : GorillaApp.gorillaWorkout).toLowerCase();
        CommonUtils.saveData(activity, workoutName + "_current_level", level.getName());
	}
}
