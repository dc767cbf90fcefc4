/*
 * Opens the details screen for an exercise tapped in the list. The chosen name and the
 * VIEW_EXERCISES direction are stored in app-wide GorillaApp fields before the commit, so the new
 * details fragment can read them.
 */
package com.norrato.gorilla.ui.event;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.norrato.gorilla.GorillaApp;
import com.norrato.gorilla.R;
import com.norrato.gorilla.TransitionDirection;
import com.norrato.gorilla.ui.activity.ActivityExercisesDetails;
import com.norrato.gorilla.ui.activity.ActivityViewExercises;

import java.util.List;

public class ActivityViewExercisesEventHandler implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Names in adapter order. This stays null until setExercises is called.
     */
    private List<String> exercises;
    private FragmentManager fragmentManager;

    public ActivityViewExercisesEventHandler(ActivityViewExercises activityViewExercises) {
        fragmentManager = activityViewExercises.getActivity().getSupportFragmentManager();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Looks the name up by row position, so the list must match what the adapter shows, index
        // for index.
        String exerciseName = exercises.get(position);
        GorillaApp.transitionDirection = TransitionDirection.VIEW_EXERCISES;
        transaction.replace(R.id.fragment, new ActivityExercisesDetails(),"EXERCISES_DETAIL");
        GorillaApp.currentExercises = exerciseName;
        transaction.commit();
    }


    public void setExercises(List<String> exercises) {
        this.exercises = exercises;
    }
}
