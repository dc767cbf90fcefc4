/*
 * Renders the carousel page for a workout day with no saved record yet, showing its name from the
 * inherited name field. A tap goes to WorkoutSelectFragmentEventHandler with the pageNumber held
 * when the view is built, so setPageNumber must come before display.
 */
package com.norrato.gorilla.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrato.gorilla.GorillaApp;
import com.norrato.gorilla.R;
import com.norrato.gorilla.ui.event.WorkoutSelectFragmentEventHandler;

public class WorkoutInCompleteSelectPageFragment extends WorkoutSelectPageFragment{

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.workout_select_incomplete_page_fragment, container, false);
		TextView txtName = (TextView)view.findViewById(R.id.txtWorkoutName);
		View fragment = view.findViewById(R.id.fragment);
		txtName.setTypeface(GorillaApp.helvetica);
		txtName.setText(name);
		
		WorkoutSelectFragmentEventHandler eventHandler = new WorkoutSelectFragmentEventHandler(this, pageNumber);
		fragment.setOnClickListener(eventHandler);
		
		return view;
	}
	
}
