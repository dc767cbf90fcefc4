/*
 * Handles the back button on the video demo screen by putting the exercise details fragment into
 * the fragment container and lifting the orientation lock. onClick opens one transaction per click
 * and commits it after the switch, so back only stages the replace.
 */
package com.norrato.gorilla.ui.event;

import android.content.pm.ActivityInfo;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.norrato.gorilla.R;
import com.norrato.gorilla.ui.activity.ActivityExercisesDetails;
import com.norrato.gorilla.ui.activity.ActivityVideoDemo;

public class ActivityVideoDemoEventHandler implements View.OnClickListener {

    private FragmentManager fragmentManager;
    private ActivityVideoDemo activityVideoDemo;

    public ActivityVideoDemoEventHandler(ActivityVideoDemo activityVideoDemo) {
        this.activityVideoDemo = activityVideoDemo;
        fragmentManager = activityVideoDemo.getActivity().getSupportFragmentManager();
    }

    @Override
    public void onClick(View v) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (v.getId()) {
            case R.id.btnBack:
                back(transaction);
                break;
        }
        transaction.commit();
    }

    private void back(FragmentTransaction transaction) {
        transaction.replace(R.id.fragment, new ActivityExercisesDetails(), "EXERCISES_DETAIL");
        // Set back to unspecified so the details screen follows the device's rotation again.
        activityVideoDemo.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

}
