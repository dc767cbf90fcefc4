/*
 * Robolectric tests of the rules behind the day pager: which page it opens at, given a stored
 * level 2 history, and when a workout level counts as at its day limit. History is saved before
 * launch so the pager is built from it, while the limit is checked directly on WorkoutLevel after
 * setting GorillaApp's statics.
 */
package com.norrato.gorilla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.norrato.gorilla.ui.activity.WorkoutCompleteSelectPageFragment;
import com.norrato.gorilla.ui.activity.WorkoutInCompleteSelectPageFragment;
import com.norrato.gorilla.ui.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules the day pager rests on: the page it opens at and the level's day limit.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutRulesTest {
	private final AppDriver app = new AppDriver();

	private ViewPager pagerWithHistory(String history) {
		// Saved before launch so the app starts where btnLevel2 can be clicked at once.
		CommonUtils.saveData(RuntimeEnvironment.getApplication(), "first_time", "true");
		CommonUtils.saveData(RuntimeEnvironment.getApplication(), "previous_workout__LEVEL_2", history);
		app.launch();
		app.click(R.id.btnLevel2);
		app.click(R.id.layoutGorilla);
		return (ViewPager) app.view(R.id.workoutPager);
	}

	@Test
	public void pagerOpensAfterTheRunOfDaysDoneFromTheLastStored() {
		// Trace: the l1 entry is ignored; the last stored level 2 day is 3, day 4 is also done and
		// day 5 is not, so the pager opens at index 4, the page for day 5.
		ViewPager pager = pagerWithHistory("l2-d4-complete;l2-d2-complete;l2-d3-complete;l1-d9-complete");
		assertEquals(4, pager.getCurrentItem());
		FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) pager.getAdapter();
		// Page 1 (day 2) is shown as done, while page 8 (day 9) is not, because l1-d9 belongs to
		// level 1.
		assertTrue(pages.getItem(1) instanceof WorkoutCompleteSelectPageFragment);
		assertTrue(pages.getItem(8) instanceof WorkoutInCompleteSelectPageFragment);
	}

	@Test
	public void pagerStopsAtAGapInTheDaysDone() {
		// Trace: the last stored day is 2, and day 3 is missing, so the pager opens at index 2;
		// day 5 lies beyond the gap and does not count.
		assertEquals(2, pagerWithHistory("l2-d5-complete;l2-d1-complete;l2-d2-complete").getCurrentItem());
	}

	@Test
	public void levelLimitIsTheLevelsDayCount() {
		app.launch();
		GorillaApp.currentWorkout = GorillaApp.gorillaWorkout;
		GorillaApp.getCurrentLevel().put(GorillaApp.currentWorkout, WorkoutLevel.LEVEL_1);
		// The day key joins the workout name and the level with an underscore; day 20 is within
		// the limit and day 21 reaches it.
		GorillaApp.currentDay.put("GORILLA WORKOUT_LEVEL_1", "20");
		assertFalse(WorkoutLevel.LEVEL_1.isCurrentWorkoutLimit());
		GorillaApp.currentDay.put("GORILLA WORKOUT_LEVEL_1", "21");
		assertTrue(WorkoutLevel.LEVEL_1.isCurrentWorkoutLimit());

		GorillaApp.currentWorkout = "100 Pushups";
		GorillaApp.getCurrentLevel().put(GorillaApp.currentWorkout, WorkoutLevel.LEVEL_1);
		// Each workout has its own limit: 100 Pushups at level 1 reaches it at day 10.
		GorillaApp.currentDay.put("100 Pushups_LEVEL_1", "9");
		assertFalse(WorkoutLevel.LEVEL_1.isCurrentWorkoutLimit());
		GorillaApp.currentDay.put("100 Pushups_LEVEL_1", "10");
		assertTrue(WorkoutLevel.LEVEL_1.isCurrentWorkoutLimit());
	}
}
