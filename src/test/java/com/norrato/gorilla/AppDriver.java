package com.norrato.gorilla;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.norrato.gorilla.ui.activity.ActivityMain;
import com.norrato.gorilla.ui.activity.ActivitySplash;
import com.norrato.gorilla.ui.activity.WorkoutSelectPageFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app the way the launcher does and drives it by clicks on its views.
 */
public class AppDriver {
	public ActivityController<ActivityMain> main;

	/**
	 * Launcher start: the splash, its 2 s, then the ActivityMain it opens.
	 */
	public ActivityMain launch() {
		ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
		ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
		main = Robolectric.buildActivity(ActivityMain.class, next).setup();
		idle();
		return main.get();
	}

	public ActivityMain activity() {
		return main.get();
	}

	public void idle() {
		ShadowLooper.idleMainLooper();
	}

	public Fragment screen() {
		return activity().getSupportFragmentManager().findFragmentById(R.id.fragment);
	}

	public View view(int id) {
		return activity().findViewById(id);
	}

	public void click(int id) {
		view(id).performClick();
		idle();
	}

	/**
	 * First launch, past the introduction, to the workout menu at the level of that button.
	 */
	public void toMenu(int levelButton) {
		launch();
		click(R.id.btnSelectFitness);
		click(levelButton);
	}

	/**
	 * Taps the page of the day pager that shows that name, e.g. "WORKOUT 2".
	 */
	public void openPage(String name) {
		for (Fragment page : activity().getSupportFragmentManager().getFragments()) {
			if (page instanceof WorkoutSelectPageFragment && page.getView() != null && name.equals(
					((TextView) page.getView().findViewById(R.id.txtWorkoutName)).getText().toString())) {
				page.getView().findViewById(R.id.fragment).performClick();
				idle();
				return;
			}
		}
		throw new AssertionError("no page " + name);
	}

	public void openDay(int day) {
		openPage("WORKOUT " + day);
	}

	/**
	 * Turns the device, as a tablet that ActivityMain lets rotate.
	 */
	public void rotate(int orientation) {
		RuntimeEnvironment.setQualifiers(orientation == Configuration.ORIENTATION_LANDSCAPE ? "+land" : "+port");
		main.configurationChange(new Configuration(activity().getResources().getConfiguration()));
		idle();
	}

	public Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}
}
