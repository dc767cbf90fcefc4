/*
 * Robolectric tests that drive the app from the level screen to the signature workout list, then
 * check the tile pictures, the buy screen, restoring from settings and the rating reward. Each
 * test reads its outcome from three places: the drawable ids the list adapter returns, the values
 * CommonUtils has stored under keys such as signature_workout_bought, and which buttons are
 * visible. A purchase is expected to stay unpaid until PaidIabHelper.install has been called on
 * the current activity. Tiles are addressed from the end of the list, so position 0 is the
 * all-workouts tile and TILES - 12 is Fat Shredder.
 */
package com.norrato.gorilla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.norrato.gorilla.ui.activity.ActivityBuySignatureWorkout;
import com.norrato.gorilla.ui.activity.ActivitySelectLevel;
import com.norrato.gorilla.ui.activity.ActivitySettings;
import com.norrato.gorilla.ui.activity.ActivityWorkoutComplete;
import com.norrato.gorilla.ui.activity.ActivityWorkoutDetails;
import com.norrato.gorilla.ui.activity.ActivityWorkoutSelect;
import com.norrato.gorilla.ui.billing.PurchaseManager;
import com.norrato.gorilla.ui.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Locked tiles, buying through the billing stand-in, restoring, and Fat Shredder as the reward
 * for rating.
 */
@RunWith(RobolectricTestRunner.class)
public class SignatureWorkoutTest {
	/**
	 * The menu list holds 39 tiles, the count WorkoutFlowTest asserts; the positions below are all
	 * derived from it.
	 */
	private static final int TILES = 39;
	private final AppDriver app = new AppDriver();

	private ListView tiles() {
		return (ListView) app.view(R.id.signatureWorkoutList);
	}

	/** Taps a tile counted from the end of the list, as ActivityMenuEventHandler counts. */
	private void tapFromEnd(int fromEnd) {
		// Worked numbers: fromEnd 12 gives position 27, the Fat Shredder tile; fromEnd 1 gives 38,
		// the last tile; fromEnd 39 gives 0, the all-workouts tile.
		int position = TILES - fromEnd;
		// Passing the position as the id too keeps whatever the click listener reads consistent;
		// no row view is needed, so null is passed.
		tiles().performItemClick(null, position, position);
		// The callers check app.screen() straight after a tap, so the screen the tap opens has to
		// be settled first.
		app.idle();
	}

	private String text(int id) {
		return ((TextView) app.view(id)).getText().toString();
	}

	@Test
	public void menuShowsEveryTileLockedUntilBought() {
		app.toMenu(R.id.btnLevel1);
		for (int i = 0; i < TILES; i++) {
			// Adapter items are drawable resource ids, so the entry name tells a locked picture
			// from an unlocked one. The name is also the assertion message, which names the
			// failing tile.
			String name = app.activity().getResources().getResourceEntryName((Integer) tiles().getAdapter().getItem(i));
			assertTrue(name, name.endsWith("_lock"));
		}
	}

	@Test
	public void buyingUnpaidLeavesTheWorkoutLocked() {
		app.toMenu(R.id.btnLevel1);
		tapFromEnd(12);
		assertTrue(app.screen() instanceof ActivityBuySignatureWorkout);
		// Tapping the tile is what sets the workout the buy screen describes.
		assertEquals("Fat Shredder", GorillaApp.currentWorkout);
		assertEquals(app.activity().getString(R.string.signature_FatShredder), text(R.id.txtContent));
		assertEquals("GET FAT SHREDDER", text(R.id.btnBuy));
		assertEquals(View.GONE, app.view(R.id.btnStartWorkout).getVisibility());

		app.click(R.id.btnBuy);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The signature workout was not purchased"));
		// An unpaid flow must store nothing, so the key still reads as the empty string.
		assertEquals("", CommonUtils.loadData(app.activity(), "signature_workout_bought"));
		assertEquals(View.VISIBLE, app.view(R.id.btnBuy).getVisibility());
		app.click(R.id.btnBack);
		// Back on the menu, position 27 keeps its locked picture.
		assertEquals(R.drawable.s_fs_lock, tiles().getAdapter().getItem(TILES - 12));
	}

	@Test
	public void paidPurchaseIsStoredAndStartsTheWorkout() throws Exception {
		app.toMenu(R.id.btnLevel1);
		// Installed on the menu's activity before the tap, so the buy below is expected to be
		// paid.
		PaidIabHelper.install(app.activity());
		tapFromEnd(12);
		app.click(R.id.btnBuy);
		assertEquals("Fat Shredder", CommonUtils.loadData(app.activity(), "signature_workout_bought"));
		assertEquals(View.GONE, app.view(R.id.btnBuy).getVisibility());
		assertEquals(View.VISIBLE, app.view(R.id.btnStartWorkout).getVisibility());

		app.click(R.id.btnStartWorkout);
		assertTrue(app.screen() instanceof ActivitySelectLevel);
		app.click(R.id.btnLevel1);
		assertTrue(app.screen() instanceof ActivityWorkoutSelect);
		// Fat Shredder at level 1 gives 11 pages, against 21 for the Gorilla Workout at level 1 in
		// WorkoutFlowTest.
		assertEquals(11, ((ViewPager) app.view(R.id.workoutPager)).getAdapter().getCount());
		app.openDay(1);
		assertTrue(app.screen() instanceof ActivityWorkoutDetails);
		assertEquals("Fat Shredder", text(R.id.txtTitle));
		app.click(R.id.btnComplete);
		// Signature keys carry the lower-cased workout name without spaces, so day 1 of level 1 is
		// recorded as l1-d1-complete under a fatshredder key. The Gorilla Workout uses the same
		// keys with that part empty, as in previous_workout__LEVEL_2.
		assertEquals("l1-d1-complete", CommonUtils.loadData(app.activity(), "previous_signature_workout_fatshredder_LEVEL_1"));
		// The next day to do becomes 2, and the level's completed count becomes 1.
		assertEquals("2", CommonUtils.loadData(app.activity(), "fatshredder_LEVEL_1"));
		assertEquals("1", CommonUtils.loadData(app.activity(), "fatshredder_l1complete_count"));
	}

	@Test
	public void restoreTurnsOwnedProductsIntoBoughtWorkouts() throws Exception {
		app.toMenu(R.id.btnLevel1);
		app.click(R.id.btnSettings);
		assertTrue(app.screen() instanceof ActivitySettings);
		app.click(R.id.btnRestore);
		// With nothing owned, restoring still reports success and stores nothing.
		assertEquals(app.activity().getString(R.string.purchases_restore_succeeded), ShadowToast.getTextOfLatestToast());
		assertEquals("", CommonUtils.loadData(app.activity(), "signature_workout_bought"));

		// Two products are now owned.
		PaidIabHelper.install(app.activity(), "gw_signature_beach_body", "gw_signature_killer_core");
		int rows = ((ViewGroup) app.view(R.id.layout)).getChildCount();
		// Restoring twice must not repeat names: the stored list holds each workout once, and
		// exactly two rows are added to the settings layout.
		app.click(R.id.btnRestore);
		app.click(R.id.btnRestore);
		// The stored order is the reverse of the order the products were installed in.
		assertEquals("Killer Core;Beach Body", CommonUtils.loadData(app.activity(), "signature_workout_bought"));
		assertEquals(rows + 2, ((ViewGroup) app.view(R.id.layout)).getChildCount());

		// With billing disposed, restoring shows the failure message instead.
		PurchaseManager.dispose();
		app.click(R.id.btnRestore);
		assertEquals(app.activity().getString(R.string.purchases_restore_failed), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void ratingUnlocksFatShredder() {
		app.toMenu(R.id.btnLevel1);
		app.click(R.id.layoutGorilla);
		app.openDay(1);
		app.click(R.id.btnComplete);
		assertTrue(app.screen() instanceof ActivityWorkoutComplete);
		Dialog review = ShadowDialog.getLatestDialog();
		assertTrue(review.isShowing());
		review.findViewById(R.id.btnRate).performClick();
		// The Rate button is expected to have started a store intent from the completion screen.
		Intent store = app.nextStarted(app.activity());
		assertEquals("market://details?id=com.norrato.gorilla&reviewId=0", store.getDataString());
		// Rating alone stores Fat Shredder as bought and turns the review prompt off.
		assertEquals("Fat Shredder", CommonUtils.loadData(app.activity(), "signature_workout_bought"));
		assertEquals("false", CommonUtils.loadData(app.activity(), "is_show_review"));

		app.click(R.id.btnMenu);
		// Back on the menu, position 27 now shows the unlocked picture.
		assertEquals(R.drawable.s_fs, tiles().getAdapter().getItem(TILES - 12));
		tapFromEnd(12);
		assertEquals(View.VISIBLE, app.view(R.id.btnStartWorkout).getVisibility());
	}

	@Test
	public void boughtListUnlocksItsTilesAndAllWorkoutsUnlocksEvery() throws Exception {
		// Stored before the menu is built, so the tiles are drawn from it; names are separated by
		// semicolons.
		CommonUtils.saveData(RuntimeEnvironment.getApplication(), "signature_workout_bought", "100 Pushups;Interval Challenge");
		app.toMenu(R.id.btnLevel1);
		// Position 38 is 100 Pushups and position 1 is Interval Challenge, both unlocked, while
		// the all-workouts tile and Fat Shredder stay locked.
		assertEquals(R.drawable.s_100p, tiles().getAdapter().getItem(TILES - 1));
		assertEquals(R.drawable.s_ic, tiles().getAdapter().getItem(TILES - 38));
		assertEquals(R.drawable.s_all_lock, tiles().getAdapter().getItem(0));
		assertEquals(R.drawable.s_fs_lock, tiles().getAdapter().getItem(TILES - 12));

		PaidIabHelper.install(app.activity());
		tapFromEnd(1);
		app.click(R.id.btnBuy);
		// Buying a workout that is already in the list leaves the stored list unchanged.
		assertEquals("100 Pushups;Interval Challenge", CommonUtils.loadData(app.activity(), "signature_workout_bought"));
		app.click(R.id.btnBack);
		tapFromEnd(39);
		app.click(R.id.btnBuy);
		// The all-workouts purchase sets its own flag rather than adding names to the list, and
		// its buy screen offers no start button.
		assertEquals("true", CommonUtils.loadData(app.activity(), "signature_workout_all_unlock"));
		assertEquals(View.GONE, app.view(R.id.btnStartWorkout).getVisibility());
		app.click(R.id.btnBack);
		// The flag unlocks every tile, including Fat Shredder, which is not in the list.
		assertEquals(R.drawable.s_all, tiles().getAdapter().getItem(0));
		assertEquals(R.drawable.s_fs, tiles().getAdapter().getItem(TILES - 12));
	}

	@Test
	public void boughtTileRoutesByDaysDoneAndStoredLevel() {
		CommonUtils.saveData(RuntimeEnvironment.getApplication(), "signature_workout_bought", "Fat Shredder");
		// History exists for level 2 only, so day 1 of level 2 counts as done.
		CommonUtils.saveData(RuntimeEnvironment.getApplication(), "previous_signature_workout_fatshredder_LEVEL_2", "l2-d1-complete");
		app.toMenu(R.id.btnLevel1);
		tapFromEnd(12);
		// The first tap on a bought tile asks for a level.
		assertTrue(app.screen() instanceof ActivitySelectLevel);
		app.click(R.id.btnHome);
		app.click(R.id.btnLevel3);
		// Choosing a level for the Gorilla Workout leaves Fat Shredder's own level key empty, so
		// the next tap asks for a level again.
		assertEquals("l3", CommonUtils.loadData(app.activity(), "_current_level"));
		assertEquals("", CommonUtils.loadData(app.activity(), "fatshredder_current_level"));
		tapFromEnd(12);
		assertTrue(app.screen() instanceof ActivitySelectLevel);
		app.click(R.id.btnLevel2);
		// Level 2 opens at page 1, the page after day 1, which is stored as done.
		assertEquals(1, ((ViewPager) app.view(R.id.workoutPager)).getCurrentItem());
		app.click(R.id.btnBack);
		tapFromEnd(12);
		// Once a level has been chosen for Fat Shredder, its tile goes straight to the day pager.
		assertTrue(app.screen() instanceof ActivityWorkoutSelect);
	}
}
