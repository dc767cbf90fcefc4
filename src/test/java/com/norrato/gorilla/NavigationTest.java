/*
 * Walks the app through AppDriver to check the apparel list and its links, and which menu bar
 * button is shown selected. It also checks where the back and volume keys lead, and the
 * orientation requested on phones and tablets. In the tablet rotation test the activity object
 * stays the same, while the screen fragment inside it is replaced. The new fragment keeps its
 * pager page, timer state and day, and the background swaps for the orientation.
 */
package com.norrato.gorilla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norrato.gorilla.ui.activity.ActivityApparel;
import com.norrato.gorilla.ui.activity.ActivityBuySignatureWorkout;
import com.norrato.gorilla.ui.activity.ActivityExercisesDetails;
import com.norrato.gorilla.ui.activity.ActivityMain;
import com.norrato.gorilla.ui.activity.ActivityMenu;
import com.norrato.gorilla.ui.activity.ActivitySelectLevel;
import com.norrato.gorilla.ui.activity.ActivitySettings;
import com.norrato.gorilla.ui.activity.ActivityViewExercises;
import com.norrato.gorilla.ui.activity.ActivityWorkoutComplete;
import com.norrato.gorilla.ui.activity.ActivityWorkoutDetails;
import com.norrato.gorilla.ui.activity.ActivityWorkoutSelect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Apparel, the menu bar and the back key, and rotating a tablet.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
	private final AppDriver app = new AppDriver();

	/**
	 * Sends the key straight to the current activity's onKeyDown, then idles so any screen change
	 * it starts has run; the result is whether the activity claimed the key.
	 */
	private boolean key(int keyCode) {
		boolean handled = app.activity().onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		app.idle();
		return handled;
	}

	@Test
	public void apparelRowsOpenTheirProductLinks() {
		app.toMenu(R.id.btnLevel1);
		app.click(R.id.btnApparel);
		assertTrue(app.screen() instanceof ActivityApparel);
		ListView rows = (ListView) app.view(R.id.apparels);
		// 26 rows, so index 25 is the last, the row built from apparel_26 and the drawables
		// numbered 26.
		assertEquals(26, rows.getAdapter().getCount());
		Apparel last = (Apparel) rows.getAdapter().getItem(25);
		assertEquals(app.activity().getString(R.string.apparel_26), last.getTitle());
		assertEquals(R.drawable.a_00026_v1, last.getImage1());
		assertEquals(R.drawable.a_00026_v2, last.getImage2());

		rows.performItemClick(null, 25, 25);
		// A tapped row sends an ACTION_VIEW intent carrying the product link.
		Intent link = app.nextStarted(app.activity());
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://www.zazzle.com/gorilla_workout_hat-148396083085021934?rf=REFERRAL_ID", link.getDataString());
	}

	@Test
	public void menuBarSwitchesScreensAndMovesTheSelection() {
		app.launch();
		// Leaves the introduction, where the menu bar is hidden, for level select, where it shows.
		app.click(R.id.btnSelectFitness);
		app.click(R.id.btnExercises);
		assertTrue(app.screen() instanceof ActivityViewExercises);
		assertTrue(app.view(R.id.btnExercises).isSelected());
		assertFalse(app.view(R.id.btnHome).isSelected());
		app.click(R.id.btnApparel);
		assertTrue(app.screen() instanceof ActivityApparel);
		app.click(R.id.btnSettings);
		assertTrue(app.screen() instanceof ActivitySettings);
		assertTrue(app.view(R.id.btnSettings).isSelected());
		assertFalse(app.view(R.id.btnApparel).isSelected());
		// Home leads to level select while no level is chosen; after btnLevel1 is tapped, the same
		// button leads to the menu.
		app.click(R.id.btnHome);
		assertTrue(app.screen() instanceof ActivitySelectLevel);
		app.click(R.id.btnLevel1);
		app.click(R.id.btnSettings);
		app.click(R.id.btnHome);
		assertTrue(app.screen() instanceof ActivityMenu);
	}

	@Test
	public void backKeyGoesWhereTheScreenSaysAndClosesTheAppElsewhere() {
		app.toMenu(R.id.btnLevel1);
		app.click(R.id.layoutGorilla);
		app.openDay(1);
		// Each back press goes up one screen, from day details to day select to the menu, and is
		// reported handled.
		assertTrue(key(KeyEvent.KEYCODE_BACK));
		assertTrue(app.screen() instanceof ActivityWorkoutSelect);
		assertTrue(key(KeyEvent.KEYCODE_BACK));
		assertTrue(app.screen() instanceof ActivityMenu);

		app.click(R.id.layoutGorilla);
		app.openDay(1);
		((RecyclerView) app.view(R.id.rv_steps)).findViewHolderForAdapterPosition(1).itemView.performClick();
		app.idle();
		assertTrue(app.screen() instanceof ActivityExercisesDetails);
		assertTrue(key(KeyEvent.KEYCODE_BACK));
		assertTrue(app.screen() instanceof ActivityWorkoutDetails);
		app.click(R.id.btnComplete);
		// Dismissing the completion dialog leaves the completion screen, whose back key goes to
		// the menu, not to the day.
		ShadowDialog.getLatestDialog().dismiss();
		assertTrue(app.screen() instanceof ActivityWorkoutComplete);
		assertTrue(key(KeyEvent.KEYCODE_BACK));
		assertTrue(app.screen() instanceof ActivityMenu);

		((ListView) app.view(R.id.signatureWorkoutList)).performItemClick(null, 0, 0);
		app.idle();
		assertTrue(app.screen() instanceof ActivityBuySignatureWorkout);
		assertTrue(key(KeyEvent.KEYCODE_BACK));
		assertTrue(app.screen() instanceof ActivityMenu);

		app.click(R.id.btnExercises);
		((ListView) app.view(R.id.exercises)).performItemClick(null, 0, 0);
		app.idle();
		assertTrue(key(KeyEvent.KEYCODE_BACK));
		assertTrue(app.screen() instanceof ActivityViewExercises);

		// On the exercise list reached from the menu bar, back is not claimed and the activity
		// finishes.
		assertFalse(key(KeyEvent.KEYCODE_BACK));
		assertTrue(app.activity().isFinishing());
	}

	@Test
	public void volumeKeysChangeTheMusicVolume() {
		app.toMenu(R.id.btnLevel1);
		AudioManager audio = (AudioManager) app.activity().getSystemService(Context.AUDIO_SERVICE);
		// From 5, one press up gives 6 and two presses down give 4, so each press moves the music
		// stream by one step.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		assertTrue(key(KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(key(KeyEvent.KEYCODE_VOLUME_DOWN));
		key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void phonesStayPortrait() {
		ActivityMain main = app.launch();
		// With no screen qualifiers the run is a phone, which is locked to portrait.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
	}

	@Test
	@Config(qualifiers = "xlarge-port")
	public void tabletScreensRebuildThemselvesOnRotation() {
		ActivityMain main = app.launch();
		// On an xlarge screen the orientation is left open so the device can rotate.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, main.getRequestedOrientation());
		app.click(R.id.btnSelectFitness);
		app.click(R.id.btnLevel1);
		app.click(R.id.btnExercises);
		app.rotate(Configuration.ORIENTATION_LANDSCAPE);
		// The same activity object remains after rotation, so only what it holds is rebuilt.
		assertSame(main, app.activity());
		assertTrue(app.view(R.id.btnExercises).isSelected());
		// GorillaApp.menuBar must be the fragment now attached under the MENU_BAR tag, so code
		// reaching the bar through the static field reaches the live one.
		assertSame(app.activity().getSupportFragmentManager().findFragmentByTag("MENU_BAR"), GorillaApp.menuBar);
		assertEquals(R.drawable.tablet_background_land,
				shadowOf(app.view(R.id.mainMenuLayout).getBackground()).getCreatedFromResId());

		app.click(R.id.btnHome);
		app.click(R.id.layoutGorilla);
		((ViewPager) app.view(R.id.workoutPager)).setCurrentItem(3);
		// Kept to show that rotation puts a new fragment object in its place.
		Fragment pager = app.screen();
		app.rotate(Configuration.ORIENTATION_PORTRAIT);
		assertTrue(app.screen() != pager && app.screen() instanceof ActivityWorkoutSelect);
		assertEquals(3, ((ViewPager) app.view(R.id.workoutPager)).getCurrentItem());
		assertEquals(R.drawable.tablet_background,
				shadowOf(app.view(R.id.mainMenuLayout).getBackground()).getCreatedFromResId());

		app.openDay(4);
		app.click(R.id.btnTimer);
		// After the tap, the left timer button has the tag stop and the pause image, and both must
		// survive the rebuild.
		app.click(R.id.btnLeftTimer);
		Fragment day = app.screen();
		app.rotate(Configuration.ORIENTATION_LANDSCAPE);
		assertTrue(app.screen() != day && app.screen() instanceof ActivityWorkoutDetails);
		assertEquals(View.VISIBLE, app.view(R.id.timerLayout).getVisibility());
		assertEquals("stop", app.view(R.id.btnLeftTimer).getTag());
		assertEquals(R.drawable.timer_view_pause,
				shadowOf(((ImageView) app.view(R.id.btnLeftTimer)).getDrawable()).getCreatedFromResId());
		assertEquals("WORKOUT 4", ((TextView) app.view(R.id.h2Text)).getText().toString());
	}
}
