/*
 * Shows the workout days of the current workout and level as a horizontally paged carousel, and
 * ends with a page for changing the level. onCreateView wires the header and then calls
 * initializePaging. initializePaging reads the saved history from getPreviousWorkout and uses it
 * to pick a complete or incomplete page for each day and to choose the starting page. All of its
 * input comes from shared static state in GorillaApp. On rotation the fragment replaces itself
 * with a fresh instance that carries the current page index through setCurrentItemWhenRotate.
 */
package com.norrato.gorilla.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norrato.gorilla.GorillaApp;
import com.norrato.gorilla.PreviousAction;
import com.norrato.gorilla.PreviousWorkout;
import com.norrato.gorilla.R;
import com.norrato.gorilla.SignatureWorkoutLevel;
import com.norrato.gorilla.WorkoutLevel;
import com.norrato.gorilla.ui.adapter.WorkoutPagerAdapter;
import com.norrato.gorilla.ui.event.ActivityWorkoutSelectEventHandler;
import com.norrato.gorilla.ui.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class ActivityWorkoutSelect extends AbstractFragment {
	private View mBack, mChangeLevel;
	private ImageView mTitle, mImage;
	private ViewPager workoutPager;
	/**
	 * Page index to restore after a rotation; -1 means none, so the computed starting page stands.
	 */
	private int currentItemWhenRotate = -1;
	/**
	 * When true, the starting page comes from the day stored in GorillaApp.currentDay instead of
	 * from the saved workout history.
	 */
	private boolean fromBack;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_workout_select, container, false);
		mBack = view.findViewById(R.id.btnBack);
		mChangeLevel = view.findViewById(R.id.btnChangeLevel);
		mTitle = (ImageView)view.findViewById(R.id.imgTitle);
		mImage = (ImageView)view.findViewById(R.id.imgView);
		workoutPager = (ViewPager)view.findViewById(R.id.workoutPager);
		// A negative page margin makes neighbouring pages overlap the current one so their edges
		// show; e.g. on a 720-pixel-wide phone the margin is -120, on a tablet of that width -360.
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int width = displaymetrics.widthPixels;
		
		if(!CommonUtils.isTablet(getActivity())){
			workoutPager.setPageMargin(-width/6);
		} else {
			if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
				workoutPager.setPageMargin(-width/2);
			} else {
				workoutPager.setPageMargin(-width/2);
			}
			
		}
		
		workoutPager.setHorizontalFadingEdgeEnabled(true);
		workoutPager.setFadingEdgeLength(90);
		// Keeps up to five pages on each side of the current one alive, so swiping does not
		// recreate the day fragments.
		workoutPager.setOffscreenPageLimit(5);
		((Button)mBack).setTypeface(GorillaApp.gothic13);
		mTitle.setImageResource(GorillaApp.currentWorkoutTextImage);
		// The large image follows the level chosen for the current workout, looked up in
		// GorillaApp.getCurrentLevel() by workout name.
		mImage.setImageResource(CommonUtils.getCorrespondingImage(GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout), getActivity()));
		ActivityWorkoutSelectEventHandler eventHandler = new ActivityWorkoutSelectEventHandler(this);
		mBack.setOnClickListener(eventHandler);
		mChangeLevel.setOnClickListener(eventHandler);
		initializePaging();
		
		// The menu bar belongs to the host activity's layout, not this fragment's, so it is looked
		// up through getActivity().
		RelativeLayout menubarLayout = (RelativeLayout)getActivity().findViewById(R.id.menubarLayout);
		menubarLayout.setVisibility(View.VISIBLE);
		
		return view;
	}

	/**
	 * Builds one page per workout day plus a final change-level page, then picks the starting
	 * page. Pages are numbered from 1 and the pager index from 0, so page n sits at index n-1;
	 * e.g. with 10 days there are 11 pages and the change-level page is index 10.
	 */
	private void initializePaging() { 
		List<Fragment> fragments = new Vector<Fragment>();
		
		List<PreviousWorkout> previousWorkouts = getPreviousWorkout(GorillaApp.currentWorkout);
		
		// The default day count comes from the current level; any workout other than the gorilla
		// one takes it from the SignatureWorkoutLevel named by level name plus workout name.
		int dayCount = GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout).getDayCount();
		if(!GorillaApp.currentWorkout.equals(getResources().getString(R.string.choose_workout_gorilla))){
			SignatureWorkoutLevel currentSignatureWorkoutLevel = SignatureWorkoutLevel.fromName(GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout).getName() + GorillaApp.currentWorkout);
			dayCount = currentSignatureWorkoutLevel.getDayCount();
		}
		
		for(int i = 1; i <= dayCount; i++){
			WorkoutSelectPageFragment workoutSelectPageFragment = new WorkoutInCompleteSelectPageFragment();
			
			// A day counts as done if any saved record has that day number, whatever its action
			// field.
			for(PreviousWorkout previousWorkout : previousWorkouts){
				if(i == previousWorkout.getDay()){
					workoutSelectPageFragment = new WorkoutCompleteSelectPageFragment();
				}
			}
			
			workoutSelectPageFragment.setPageNumber(i);
			workoutSelectPageFragment.setName(getResources().getString(R.string.text_workout) + " " + i);
			fragments.add(workoutSelectPageFragment);
		}
		
		WorkoutSelectPageFragment workoutSelectPageFragment = new WorkoutChangeLevelSelectPageFragment();
		workoutSelectPageFragment.setName(getResources().getString(R.string.button_text_change_level));
		workoutSelectPageFragment.setPageNumber(dayCount + 1);
		fragments.add(workoutSelectPageFragment);
		
		WorkoutPagerAdapter workoutPagerAdapter = new WorkoutPagerAdapter(getActivity().getSupportFragmentManager(), fragments, getActivity());
		workoutPager.setAdapter(workoutPagerAdapter);
		// Index 0, the first day, is used when there is no history and nothing stored.
		int currentPage = 0;
		if(!fromBack){
			if(previousWorkouts.size() > 0){
				PreviousWorkout lastFinishWorkout = previousWorkouts.get(previousWorkouts.size() - 1);
				// A record's day number used as a 0-based index points one page past that day.
				// E.g. a last record for day 3 gives index 3, which is "Workout 4". The loop then
				// advances the index whenever an entry has the next day number, so in the sorted
				// list's order a record for day 4 moves it to index 4.
				currentPage = lastFinishWorkout.getDay();
				CommonUtils.sortWorkout(previousWorkouts);
				for(int i=0; i < previousWorkouts.size(); i++){
					if(previousWorkouts.get(i).getDay() > lastFinishWorkout.getDay()){
						if(previousWorkouts.get(i).getDay() == (currentPage + 1)){
							currentPage = previousWorkouts.get(i).getDay();
						}
					}
				}
			} 
		} else {
			String currentPageStr = GorillaApp.currentDay.get(GorillaApp.currentWorkout + "_" + GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout).toString());
			if(currentPageStr != null && !currentPageStr.equals("")){
				// The stored value is a 1-based day, so "5" becomes index 4.
				currentPage = Integer.parseInt(currentPageStr) - 1;
			} 
		}
		
		workoutPager.setCurrentItem(currentPage);
		// A rotation index overrides whatever page was computed above.
		if(currentItemWhenRotate != -1) workoutPager.setCurrentItem(currentItemWhenRotate);
	}
		
	
	/**
	 * Loads the saved history for a workout at the current level as PreviousWorkout entries. The
	 * stored text holds records separated by ';'. Each record splits on '-' into a level name, a
	 * day token whose first character is dropped to get the day number, and an action. Only
	 * records whose level equals the current one are returned. An empty stored string splits into
	 * one empty element, which the guard below turns into an empty list.
	 */
	private List<PreviousWorkout> getPreviousWorkout(String workoutName){
		List<PreviousWorkout> previousWorkouts = new ArrayList<PreviousWorkout>();
		List<PreviousWorkout> levelPreviousWorkouts = new ArrayList<PreviousWorkout>();
		
		String[] savedWorkouts = CommonUtils.loadData(getActivity(), "previous_workout_" + CommonUtils.getCorrespondingSignatureWorkout(workoutName).toLowerCase() + "_" + GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout).toString()).split(";");
		
		// Workouts other than the gorilla one keep their history under the
		// "previous_signature_workout_" key, which replaces the value loaded just above.
		if(!workoutName.equals(getResources().getString(R.string.choose_workout_gorilla))){
			savedWorkouts = CommonUtils.loadData(getActivity(), "previous_signature_workout_" + CommonUtils.getCorrespondingSignatureWorkout(workoutName).toLowerCase() + "_" + GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout).toString()).split(";");
		}
		
		if (savedWorkouts.length != 0 && !savedWorkouts[0].equals("")) {
			for (int i = 0, length = savedWorkouts.length; i < length; i++) {
				String[] fields = savedWorkouts[i].split("-");
				String[] data;
				if(!workoutName.equals(getResources().getString(R.string.choose_workout_gorilla))){
					// Title and content for signature workouts are looked up under a key prefixed
					// with the workout name; the gorilla workout uses level name plus day token
					// alone.
					data = CommonUtils.getContentAndTitle(getActivity(), CommonUtils.getCorrespondingSignatureWorkout(workoutName).toLowerCase() + "_" + fields[0] + fields[1]);
				} else {
					data = CommonUtils.getContentAndTitle(getActivity(), fields[0] + fields[1]);
				}
				
				int checkImage = (fields[2].equals(PreviousAction.COMPLETE.toString().toLowerCase()) ? R.drawable.lcheck : R.drawable.lcheck);
				WorkoutLevel level = WorkoutLevel.fromName(fields[0]);
				
				String title = getResources().getString(R.string.text_workout) + " " + fields[1].substring(1, fields[1].length());
				// Line breaks in the stored content are turned into commas so it reads as one
				// line.
				String content = data[0] + " " + data[1].replace("<br/>", ",");
				
				PreviousWorkout previousWorkout = new PreviousWorkout(title, content, checkImage, fields[0] + fields[1], Integer.valueOf(fields[1].substring(1, fields[1].length())), fields[2]);
				if (level.equals(GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout))) {
					levelPreviousWorkouts.add(previousWorkout);
				}
			}
			previousWorkouts.addAll(levelPreviousWorkouts);
			previousWorkouts.removeAll(Collections.singleton(null));
		}

		return previousWorkouts;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		ActivityWorkoutSelect activityWorkoutSelectOld = (ActivityWorkoutSelect)fragmentManager.findFragmentByTag("WORKOUT_SELECT");		
		ActivityWorkoutSelect activityWorkoutSelectNew = new ActivityWorkoutSelect();
		activityWorkoutSelectNew.setCurrentItemWhenRotate(activityWorkoutSelectOld.getWorkoutPager().getCurrentItem());
		transaction.replace(R.id.fragment, activityWorkoutSelectNew, "WORKOUT_SELECT");
		transaction.commitAllowingStateLoss();
	}
	
	public ViewPager getWorkoutPager() {
		return workoutPager;
	}
	
	public void setCurrentItemWhenRotate(int currentItemWhenRotate) {
		this.currentItemWhenRotate = currentItemWhenRotate;
	}
	
	public void setFromBack(boolean fromBack) {
		this.fromBack = fromBack;
	}
}
