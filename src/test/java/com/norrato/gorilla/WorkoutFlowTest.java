/*
 * Robolectric tests of the main path through the app: choosing a level, the workout menu, the
 * Gorilla Workout day pager, one day's detail screen with its timer, and the completion screen.
 * Each test starts through AppDriver and checks the screen class, view contents and visibility,
 * and the values CommonUtils stores when a day is completed. The timer test lets real time pass,
 * because the timer counts the device clock.
 */
package com.norrato.gorilla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norrato.gorilla.ui.activity.ActivityMenu;
import com.norrato.gorilla.ui.activity.ActivitySelectLevel;
import com.norrato.gorilla.ui.activity.ActivityWorkoutComplete;
import com.norrato.gorilla.ui.activity.ActivityWorkoutDetails;
import com.norrato.gorilla.ui.activity.ActivityWorkoutSelect;
import com.norrato.gorilla.ui.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Choose a level, the workout menu, the day pager, a workout day and its completion.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutFlowTest {
	private final AppDriver app = new AppDriver();

	/** Launches past the introduction, chooses the level and taps the Gorilla Workout tile. */
	private ViewPager openGorillaPager(int levelButton) {
		// Chooses the level, which opens the menu, then taps the Gorilla tile.
		app.toMenu(levelButton);
		app.click(R.id.layoutGorilla);
		return (ViewPager) app.view(R.id.workoutPager);
	}

	/**
	 * Sleeps past one second, then runs the main looper's due tasks so the timer text is redrawn
	 * before it is read.
	 */
	private void waitAndShow(String time) {
		try {
			// 1100 ms rather than 1000, so that a full second has passed by the check even with
			// scheduling delay.
			Thread.sleep(1100);
		} catch (InterruptedException e) {
			// An interrupted sleep fails the test instead of checking the timer too early.
			throw new AssertionError(e);
		}
		// Advances the main looper by 100 ms and runs what falls due, which includes the posted
		// timer updates.
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertEquals(time, ((TextView) app.view(R.id.txtTimer)).getText().toString());
	}

	@Test
	public void levelButtonStoresTheLevelAndOpensTheMenu() {
		app.launch();
		app.click(R.id.btnSelectFitness);
		assertTrue(app.screen() instanceof ActivitySelectLevel);
		ImageView banner = (ImageView) app.view(R.id.imgView);
		// Checks which resource the banner was created from, since drawable objects cannot be
		// compared directly.
		assertEquals(R.drawable.gorilla_header, shadowOf(banner.getDrawable()).getCreatedFromResId());

		app.click(R.id.btnLevel3);
		assertTrue(app.screen() instanceof ActivityMenu);
		// The chosen level is kept per workout, under the workout's name.
		assertEquals(WorkoutLevel.LEVEL_3, GorillaApp.getCurrentLevel().get("GORILLA WORKOUT"));
		assertEquals("l3", CommonUtils.loadData(app.activity(), "_current_level"));
	}

	@Test
	public void menuShowsTheGorillaTileAndTheSignatureTiles() {
		app.toMenu(R.id.btnLevel1);
		// The 39 signature tiles that SignatureWorkoutTest addresses by position.
		assertEquals(39, ((ListView) app.view(R.id.signatureWorkoutList)).getAdapter().getCount());
		app.click(R.id.layoutGorilla);
		assertTrue(app.screen() instanceof ActivityWorkoutSelect);
		assertEquals("GORILLA WORKOUT", GorillaApp.currentWorkout);
	}

	@Test
	public void pagerHasADayPageEachAndAChangeLevelPage() {
		ViewPager pager = openGorillaPager(R.id.btnLevel2);
		// 31 pages at level 2 and 21 at level 1; at level 1 the last page, index 20, is the
		// change-level page.
		assertEquals(31, pager.getAdapter().getCount());
		assertEquals(0, pager.getCurrentItem());

		app.click(R.id.btnChangeLevel);
		assertTrue(app.screen() instanceof ActivitySelectLevel);
		app.click(R.id.btnLevel1);
		pager = (ViewPager) app.view(R.id.workoutPager);
		assertEquals(21, pager.getAdapter().getCount());
		// Moves to the last page at level 1 and settles the pager before that page is opened.
		pager.setCurrentItem(20);
		app.idle();
		app.openPage("CHANGE LEVEL");
		assertTrue(app.screen() instanceof ActivitySelectLevel);
	}

	@Test
	public void dayShowsItsStepsRunsTheTimerAndCompletes() {
		openGorillaPager(R.id.btnLevel2);
		app.openDay(1);
		assertTrue(app.screen() instanceof ActivityWorkoutDetails);
		assertEquals("Gorilla Workout", ((TextView) app.view(R.id.txtTitle)).getText().toString());
		assertEquals("Level 2", ((TextView) app.view(R.id.h1Text)).getText().toString());
		assertEquals("WORKOUT 1", ((TextView) app.view(R.id.h2Text)).getText().toString());
		RecyclerView steps = (RecyclerView) app.view(R.id.rv_steps);
		assertEquals(5, steps.getAdapter().getItemCount());

		app.click(R.id.btnTimer);
		assertEquals(View.VISIBLE, app.view(R.id.timerLayout).getVisibility());
		// The timer counts the device clock, so real time passes here.
		app.click(R.id.btnLeftTimer);
		// Timer trace: the first tap starts it and about 1.1 s later it shows 00:01; the second
		// tap pauses it, so it still shows 00:01; the third tap resumes it, and after about 2.2 s
		// of running time it shows 00:02. The right button resets it to 00:00.
		waitAndShow("00:01");
		app.click(R.id.btnLeftTimer);
		waitAndShow("00:01");
		app.click(R.id.btnLeftTimer);
		waitAndShow("00:02");
		app.click(R.id.btnRightTimer);
		assertEquals("00:00", ((TextView) app.view(R.id.txtTimer)).getText().toString());
		app.click(R.id.btnTimer);
		assertEquals(View.GONE, app.view(R.id.timerLayout).getVisibility());

		app.click(R.id.btnComplete);
		assertTrue(app.screen() instanceof ActivityWorkoutComplete);
		// Completing day 1 of level 2 sets the next day to 2, the completed count to 1, and adds
		// l2-d1-complete to the level's history.
		assertEquals("2", CommonUtils.loadData(app.activity(), "LEVEL_2"));
		assertEquals("1", CommonUtils.loadData(app.activity(), "l2complete_count"));
		assertEquals("l2-d1-complete", CommonUtils.loadData(app.activity(), "previous_workout__LEVEL_2"));
	}

	@Test
	public void completionScreenNamesTheDayAndGoesHome() {
		openGorillaPager(R.id.btnLevel2);
		app.openDay(1);
		app.click(R.id.btnComplete);
		assertEquals("WORKOUT 1 COMPLETED", ((TextView) app.view(R.id.h2Text)).getText().toString());
		app.click(R.id.btnMenu);
		assertTrue(app.screen() instanceof ActivityMenu);

		app.click(R.id.layoutGorilla);
		ViewPager pager = (ViewPager) app.view(R.id.workoutPager);
		// Returning to the pager opens it at page 1, the day after the one completed.
		assertEquals(1, pager.getCurrentItem());
		app.openDay(1);
		// A day that is already done hides its Complete button but keeps its space in the layout.
		assertEquals(View.INVISIBLE, app.view(R.id.btnComplete).getVisibility());
		app.click(R.id.btnBack);
		assertTrue(app.screen() instanceof ActivityWorkoutSelect);
	}
}
