/*
 * Relaunches the app in one test and checks where each launch lands as saved data builds up. The
 * first launch shows the introduction with the menu bar hidden, and the second shows level select.
 * Once a current level and day are saved, launches go to the menu, with the saved day loaded into
 * GorillaApp.currentDay.
 */
package com.norrato.gorilla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.norrato.gorilla.ui.activity.ActivityIntroduce;
import com.norrato.gorilla.ui.activity.ActivityMenu;
import com.norrato.gorilla.ui.activity.ActivitySelectLevel;
import com.norrato.gorilla.ui.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher start opens the introduction, then level select, then the workout menu.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	private final AppDriver app = new AppDriver();

	@Test
	public void firstLaunchShowsIntroductionThenLevelSelectThenMenu() {
		app.launch();
		assertTrue(app.screen() instanceof ActivityIntroduce);
		assertEquals(View.GONE, app.view(R.id.menubarLayout).getVisibility());

		// Nothing is saved by the test between the two launches, yet this one skips the
		// introduction.
		app.launch();
		assertTrue(app.screen() instanceof ActivitySelectLevel);

		CommonUtils.saveData(RuntimeEnvironment.getApplication(), "_current_level", "l2");
		CommonUtils.saveData(RuntimeEnvironment.getApplication(), "LEVEL_1", "4");
		app.launch();
		assertTrue(app.screen() instanceof ActivityMenu);
		// The day saved under LEVEL_1 is loaded under the workout's shown name joined to the level
		// key.
		assertEquals("4", GorillaApp.currentDay.get("GORILLA WORKOUT_LEVEL_1"));

		// A signature tile tapped before a relaunch in the same process.
		((ListView) app.view(R.id.signatureWorkoutList)).performItemClick(null, 27, 27);
		assertEquals("Fat Shredder", GorillaApp.currentWorkout);
		app.launch();
		assertTrue(app.screen() instanceof ActivityMenu);
	}
}
