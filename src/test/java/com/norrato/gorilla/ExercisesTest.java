/*
 * Drives the app through AppDriver to check three things: the exercise list, the details screen it
 * opens with its demo button and video, and the CommonUtils lookups that map a shown exercise name
 * to its key and video id. Tests start from a launch or from the level 1 menu. One test changes
 * the default locale, and restoreLocale puts it back after each test.
 */
package com.norrato.gorilla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.norrato.gorilla.ui.activity.ActivityExercisesDetails;
import com.norrato.gorilla.ui.activity.ActivityViewExercises;
import com.norrato.gorilla.ui.activity.ActivityWorkoutDetails;
import com.norrato.gorilla.ui.activity.ActivityYoutubePlayer;
import com.norrato.gorilla.ui.utils.CommonUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Locale;

/**
 * The exercise list, an exercise's details and its demo video, and the lookups by shown name
 * that they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ExercisesTest {
	/**
	 * JUnit makes a new instance for each test method, so each test gets its own driver.
	 */
	private final AppDriver app = new AppDriver();
	/**
	 * Captured when the instance is built, before the test body can change it.
	 */
	private final Locale locale = Locale.getDefault();

	@After
	public void restoreLocale() {
		// Without this, the Spanish default set in exerciseLookupsFollowTheDeviceLanguage would
		// stay in place for later tests in the same JVM.
		Locale.setDefault(locale);
	}

	private void openFromList(String name) {
		app.click(R.id.btnExercises);
		assertTrue(app.screen() instanceof ActivityViewExercises);
		ListView list = (ListView) app.view(R.id.exercises);
		// The row position comes from the string array the list shows, so the test follows the
		// array's order; a name missing from the array gives -1.
		int position = Arrays.asList(app.activity().getResources().getStringArray(R.array.exercises)).indexOf(name);
		// The view argument is null, and the position and id are both the array index.
		list.performItemClick(null, position, position);
		app.idle();
		assertTrue(app.screen() instanceof ActivityExercisesDetails);
	}

	private String text(int id) {
		return ((TextView) app.view(id)).getText().toString();
	}

	@Test
	public void listOpensTheDetailsOfTheTappedExerciseAndBack() {
		app.launch();
		openFromList("Push Ups - Clapping");
		// The title is the tapped name upper-cased, and the body is the string resource named with
		// the same key that getBasicText gives for this name.
		assertEquals("PUSH UPS - CLAPPING", text(R.id.txtTitle));
		assertEquals(app.activity().getString(R.string.exercises_PushUpsClapping), text(R.id.txtContent));
		assertEquals(View.VISIBLE, app.view(R.id.btnWatchDemo).getVisibility());
		app.click(R.id.btnBack);
		assertTrue(app.screen() instanceof ActivityViewExercises);

		openFromList("Seconds Walking");
		// An exercise without a video hides the demo button as INVISIBLE, not GONE.
		assertEquals(View.INVISIBLE, app.view(R.id.btnWatchDemo).getVisibility());
	}

	@Test
	public void stepOfADayOpensItsDetailsAndDemoVideo() {
		app.toMenu(R.id.btnLevel1);
		app.click(R.id.layoutGorilla);
		app.openDay(2);
		RecyclerView steps = (RecyclerView) app.view(R.id.rv_steps);
		// The row must already be laid out, or findViewHolderForAdapterPosition returns null;
		// position 1 is the second step of day 2.
		steps.findViewHolderForAdapterPosition(1).itemView.performClick();
		app.idle();
		assertTrue(app.screen() instanceof ActivityExercisesDetails);
		assertEquals("SIT UPS", text(R.id.txtTitle));

		app.click(R.id.btnWatchDemo);
		// The demo starts by intent, so the player is built from that same intent to read the
		// video id it carried.
		Intent video = app.nextStarted(app.activity());
		assertEquals(ActivityYoutubePlayer.class.getName(), video.getComponent().getClassName());
		ActivityYoutubePlayer player = Robolectric.buildActivity(ActivityYoutubePlayer.class, video).setup().get();
		YouTubePlayerSupportFragment fragment = (YouTubePlayerSupportFragment) player.getSupportFragmentManager()
				.findFragmentById(R.id.youtube_fragment);
		assertEquals("UCXsRP5pwso", fragment.getVideoId());

		// Back goes to the day's workout details the step was opened from, not to the exercise
		// list.
		app.click(R.id.btnBack);
		assertTrue(app.screen() instanceof ActivityWorkoutDetails);
		assertEquals("WORKOUT 2", text(R.id.h2Text));
	}

	@Test
	public void exerciseLookupsFollowTheDeviceLanguage() {
		app.launch();
		assertEquals("PushUpsClapping", CommonUtils.getBasicText("Push Ups - Clapping"));
		assertEquals("KneestoElbows", CommonUtils.getBasicText("Knees-to-Elbows"));
		// In English the lookup returns the shown name unchanged.
		assertEquals("Push Ups - Clapping", CommonUtils.getCorrespondingExercise("Push Ups - Clapping"));
		assertEquals("GAZAd3Ca-Yc", CommonUtils.getCorrespondingVideo("Push Ups - Clapping"));
		// A name with no video maps to an empty id, not null.
		assertEquals("", CommonUtils.getCorrespondingVideo("Seconds Jogging"));

		// The lookups read the default locale at each call, so changing it here switches them to
		// the Spanish names.
		Locale.setDefault(new Locale("es"));
		// Under Spanish, the translated name maps to the basic key, not to a shown name as in
		// English.
		assertEquals("PushUpsClapping", CommonUtils.getCorrespondingExercise("Flexiones con palmada"));
		assertEquals("GAZAd3Ca-Yc", CommonUtils.getCorrespondingVideo("Flexiones con palmada"));
		// Names the Spanish maps lack fall back to the English name and its video.
		assertEquals("Seconds Walking", CommonUtils.getCorrespondingExercise("Seconds Walking"));
		assertEquals("YyP6X9e6F5Q", CommonUtils.getCorrespondingVideo("Push Ups"));
	}
}
