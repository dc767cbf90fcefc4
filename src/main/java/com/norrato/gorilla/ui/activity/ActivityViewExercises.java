/*
 * Fills the exercises list from the exercises string array and gives the same list to
 * ActivityViewExercisesEventHandler, which receives the item clicks. Each time the view is
 * created, it also makes the host activity's menubarLayout visible.
 */
package com.norrato.gorilla.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.norrato.gorilla.R;
import com.norrato.gorilla.ui.event.ActivityViewExercisesEventHandler;

import java.util.Arrays;
import java.util.List;

/**
 * Lists the exercises by name. A tap opens the details of that exercise.
 */
public class ActivityViewExercises extends AbstractFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_view_exercises, container, false);
		ListView exercisesList = (ListView) view.findViewById(R.id.exercises);

		// The handler indexes the same list by the tapped position.
		List<String> exercises = Arrays.asList(getResources().getStringArray(R.array.exercises));
		// ArrayAdapter fills each item_exercise row as a single TextView with one exercise name.
		exercisesList.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.item_exercise, exercises));
		ActivityViewExercisesEventHandler eventHandler = new ActivityViewExercisesEventHandler(this);
		eventHandler.setExercises(exercises);
		exercisesList.setOnItemClickListener(eventHandler);

		// mActivity is set in onAttach, which runs before onCreateView, so it is not null here.
		mActivity.findViewById(R.id.menubarLayout).setVisibility(View.VISIBLE);
		return view;
	}
}
