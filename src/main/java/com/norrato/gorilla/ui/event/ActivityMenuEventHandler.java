/*
 * Routes taps on the menu screen to the next screen by swapping the fragment in R.id.fragment.
 * Both click callbacks begin one FragmentTransaction, pass it to a select helper that only stages
 * a replace, then commit it themselves. Most list entries go through buyOrStartWorkout, which
 * picks the purchase, level-select or workout-select screen from the purchase state, the stored
 * purchase list and per-workout progress. Alongside each swap it writes the chosen workout name,
 * its header drawable and sometimes isFromWorkoutSelect into static fields on GorillaApp.
 */
package com.norrato.gorilla.ui.event;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.norrato.gorilla.GorillaApp;
import com.norrato.gorilla.R;
import com.norrato.gorilla.ui.activity.ActivityBuySignatureWorkout;
import com.norrato.gorilla.ui.activity.ActivityMenu;
import com.norrato.gorilla.ui.activity.ActivitySelectLevel;
import com.norrato.gorilla.ui.activity.ActivityWorkoutSelect;
import com.norrato.gorilla.ui.utils.CommonUtils;

public class ActivityMenuEventHandler implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	/**
	 * Menu screen this handler serves; buyOrStartWorkout and isExist call its getActivity() for
	 * the context handed to CommonUtils.
	 */
	private ActivityMenu activityMenu;

	/**
	 * Fetched once in the constructor, so getActivity() must already return an activity when the
	 * handler is created.
	 */
	private FragmentManager fragmentManager;

	public ActivityMenuEventHandler(ActivityMenu activityMenu) {
		this.activityMenu = activityMenu;
		this.fragmentManager = this.activityMenu.getActivity()
				.getSupportFragmentManager();
	}

	@Override
	public void onClick(View v) {
		// The transaction is begun before the switch, so a click on any other view id still
		// commits, just an empty transaction.
		FragmentTransaction fx = fragmentManager.beginTransaction();
		switch (v.getId()) {
		case R.id.layoutGorilla:
			selectGorillaWorkout(fx);
			break;
		default:
			break;
		}
		fx.commit();
	}

	/**
	 * Stages the workout-select screen directly, with no purchase or progress checks, unlike the
	 * signature-workout helpers below.
	 */
	private void selectGorillaWorkout(FragmentTransaction fx) {
		GorillaApp.currentWorkout = "GORILLA WORKOUT";
		Fragment fragment = new ActivityWorkoutSelect();
		GorillaApp.currentWorkoutTextImage = R.drawable.gorilla_header;
		fx.replace(R.id.fragment, fragment, "WORKOUT_SELECT");
	}

	/**
	 * Each signature helper passes a display name and its left-side drawable. The name is used as
	 * a key into GorillaApp.getCurrentLevel(), is compared with "All Workouts" and is matched
	 * against the stored purchase list, so it must stay identical to those values.
	 */
	private void select100Pushups(FragmentTransaction fx) {
		buyOrStartWorkout("100 Pushups",
				R.drawable.signature_workout_100_pushups_left, fx);
	}

	private void select200Situps(FragmentTransaction fx) {
		buyOrStartWorkout("200 Situps",
				R.drawable.signature_workout_200_situps_left, fx);
	}

	private void select200Squats(FragmentTransaction fx) {
		buyOrStartWorkout("200 Squats",
				R.drawable.signature_workout_200_squats_left, fx);
	}

	private void select100Burpees(FragmentTransaction fx) {
		buyOrStartWorkout("100 Burpees",
				R.drawable.signature_workout_100_burpees_left, fx);
	}

	private void select25Pullups(FragmentTransaction fx) {
		buyOrStartWorkout("25 Pullups",
				R.drawable.signature_workout_25_pullups_left, fx);
	}

	private void selectKillerCore(FragmentTransaction fx) {
		buyOrStartWorkout("Killer Core",
				R.drawable.signature_workout_killer_core_left, fx);
	}

	private void selectGorillaBootcamp(FragmentTransaction fx) {
		buyOrStartWorkout("Gorilla Bootcamp",
				R.drawable.signature_workout_gorilla_bootcamp_left, fx);
	}

	private void selectCardioChallenge(FragmentTransaction fx) {
		buyOrStartWorkout("Cardio Challenge",
				R.drawable.signature_workout_cardio_challenge_left, fx);
	}

	private void selectLowerBodySculpt(FragmentTransaction fx) {
		buyOrStartWorkout("Lower Body Sculpt",
				R.drawable.signature_workout_lower_body_sculpt_left, fx);
	}

	private void selectUpperBodySculpt(FragmentTransaction fx) {
		buyOrStartWorkout("Upper Body Sculpt",
				R.drawable.signature_workout_upper_body_sculpt_left, fx);
	}

	private void selectPlyometricMadness(FragmentTransaction fx) {
		buyOrStartWorkout("Plyometric Madness",
				R.drawable.signature_workout_plyometric_madness_left, fx);
	}

	private void selectFatShredder(FragmentTransaction fx) {
		buyOrStartWorkout("Fat Shredder",
				R.drawable.signature_workout_fat_shredder_left, fx);
	}

	private void selectPosteriorPerfection(FragmentTransaction fx) {
		buyOrStartWorkout("Posterior Perfection",
				R.drawable.signature_workout_posterior_perfection_left, fx);
	}

	private void selectAnteriorAgility(FragmentTransaction fx) {
		buyOrStartWorkout("Anterior Agility",
				R.drawable.signature_workout_anterior_agility_left, fx);
	}

	private void selectBeachBody(FragmentTransaction fx) {
		buyOrStartWorkout("Beach Body",
				R.drawable.signature_workout_beach_body_left, fx);
	}

	private void selectFullBodyBurner(FragmentTransaction fx) {
		buyOrStartWorkout("Full Body Burner",
				R.drawable.signature_workout_full_body_burner_left, fx);
	}

	private void selectIntervalInsanity(FragmentTransaction fx) {
		buyOrStartWorkout("Interval Insanity",
				R.drawable.signature_workout_interval_insanity_left, fx);
	}

	private void selectCoreAndSixPackAbs(FragmentTransaction fx) {
		buyOrStartWorkout("Core And Six Pack Abs",
				R.drawable.signature_workout_core_six_pack_abs_left, fx);
	}

	/**
	 * The one name that buyOrStartWorkout sends straight to the purchase screen when everything is
	 * bought.
	 */
	private void selectAllWorkouts(FragmentTransaction fx) {
		buyOrStartWorkout("All Workouts",
				R.drawable.signature_workout_all_workouts_left, fx);
	}

	private void selectSuperStrength(FragmentTransaction fx) {
		buyOrStartWorkout("Super Strength",
				R.drawable.signature_workout_super_strength_left, fx);
	}

	private void selectFunctionalMovement(FragmentTransaction fx) {
		buyOrStartWorkout("Functional Movement",
				R.drawable.signature_workout_functional_movement_left, fx);
	}

	private void selectQuadCrusher(FragmentTransaction fx) {
		buyOrStartWorkout("Quad Crusher",
				R.drawable.signature_workout_quad_crusher_left, fx);
	}

	private void selectGorillaExplosion(FragmentTransaction fx) {
		buyOrStartWorkout("Gorilla Explosion",
				R.drawable.signature_workout_gorilla_explosion_left, fx);
	}

	private void selectBellyBurn(FragmentTransaction fx) {
		buyOrStartWorkout("Belly Burn",
				R.drawable.signature_workout_belly_burn_left, fx);
	}

	private void selectPushupChallenge(FragmentTransaction fx) {
		buyOrStartWorkout("Pushup Challenge",
				R.drawable.signature_workout_pushup_challenge_left, fx);
	}

	private void selectLegLiftChallenge(FragmentTransaction fx) {
		buyOrStartWorkout("Leg Lift Challenge",
				R.drawable.signature_workout_leg_lift_challenge_left, fx);
	}

	private void selectBurpeeChallenge(FragmentTransaction fx) {
		buyOrStartWorkout("Burpee Challenge",
				R.drawable.signature_workout_burpee_challenge_left, fx);
	}

	private void selectPairedMuscleMania(FragmentTransaction fx) {
		buyOrStartWorkout("Paired Muscle Mania",
				R.drawable.signature_workout_paired_muscle_mania_left, fx);
	}

	private void selectSuperiorSupportStrength(FragmentTransaction fx) {
		buyOrStartWorkout("Superior Support Strength",
				R.drawable.signature_workout_superior_support_strength_left, fx);
	}

	private void selectLateralExplosion(FragmentTransaction fx) {
		buyOrStartWorkout("Lateral Explosion",
				R.drawable.signature_workout_lateral_explosion_left, fx);
	}

	private void selectMarathonMaster(FragmentTransaction fx) {
		buyOrStartWorkout("Marathon Master",
				R.drawable.signature_workout_marathon_master_left, fx);
	}

	private void selectPostureProwess(FragmentTransaction fx) {
		buyOrStartWorkout("Posture Prowess",
				R.drawable.signature_workout_posture_prowess_left, fx);
	}

	private void selectGorillaFitnessTest(FragmentTransaction fx) {
		buyOrStartWorkout("Gorilla Fitness Test",
				R.drawable.signature_workout_gorilla_fitness_test_left, fx);
	}

	private void selectPullUpChallenge(FragmentTransaction fx) {
		buyOrStartWorkout("Pull Up Challenge",
				R.drawable.signature_workout_pull_up_challenge_left, fx);
	}

	private void selectStrivingSprinter(FragmentTransaction fx) {
		buyOrStartWorkout("Striving Sprinter",
				R.drawable.signature_workout_striving_sprinter_left, fx);
	}

	private void selectLowerBodyBurner(FragmentTransaction fx) {
		buyOrStartWorkout("Lower Body Burner",
				R.drawable.signature_workout_lower_body_burner_left, fx);
	}

	private void selectCardioBuilder(FragmentTransaction fx) {
		buyOrStartWorkout("Cardio Builder",
				R.drawable.signature_workout_cardio_builder_left, fx);
	}

	private void selectFullBodyBlitz(FragmentTransaction fx) {
		buyOrStartWorkout("Full Body Blitz",
				R.drawable.signature_workout_full_body_blitz_left, fx);
	}

	private void selectIntervalChallenge(FragmentTransaction fx) {
		buyOrStartWorkout("Interval Challenge",
				R.drawable.signature_workout_interval_challenge_left, fx);
	}

	/**
	 * Stages exactly one replace on fx and does not commit it; the caller commits. The screen is
	 * chosen by: purchased-all or the name is in the bought list, then a completed day, then a
	 * recorded level. Example: not all bought, "Beach Body" in the list, a day completed and no
	 * level recorded leads to LEVEL_SELECT with isFromWorkoutSelect set.
	 */
	private void buyOrStartWorkout(String signatureWorkoutName,
			int signatureWorkoutImage, FragmentTransaction fx) {

		// Stored before any branch, so the name is set whichever screen is staged.
		GorillaApp.currentWorkout = signatureWorkoutName;

		// The purchased-all and single-purchase branches run the same progress checks. They differ
		// only in what lets a workout through, plus the special "All Workouts" case.
		if (CommonUtils.isPurchasedAll(activityMenu.getActivity())) {

			if (signatureWorkoutName.equals("All Workouts")) {
				Fragment fragmentSelectAllWorkout = new ActivityBuySignatureWorkout();
				fx.replace(R.id.fragment, fragmentSelectAllWorkout,
						"WORKOUT_BUY");
			} else {
				// Without a completed day for this name, an owned workout still goes to the
				// purchase screen.
				if (CommonUtils.isADayCompleted(signatureWorkoutName,
						activityMenu.getActivity())) {
					// A level already recorded for this name skips level selection and goes
					// straight to workout selection.
					if (GorillaApp.getCurrentLevel().get(
							signatureWorkoutName) != null) {
						Fragment fragmentSelectAllWorkout = new ActivityWorkoutSelect();
						fx.replace(R.id.fragment, fragmentSelectAllWorkout,
								"WORKOUT_SELECT");
					} else {
						Fragment fragmentSelectAllWorkout = new ActivitySelectLevel();
						fx.replace(R.id.fragment, fragmentSelectAllWorkout,
								"LEVEL_SELECT");
						// Set only on the level-select path; no other branch here changes it.
						GorillaApp.isFromWorkoutSelect = true;
					}
				} else {
					Fragment fragmentSelectAllWorkout = new ActivityBuySignatureWorkout();
					fx.replace(R.id.fragment, fragmentSelectAllWorkout,
							"WORKOUT_BUY");
				}
			}
		} else {
			// If nothing is owned outright, the workout is allowed only when its name is in the
			// stored purchase list.
			if (isExist(signatureWorkoutName)) {
				if (CommonUtils.isADayCompleted(signatureWorkoutName,
						activityMenu.getActivity())) {
					if (GorillaApp.getCurrentLevel().get(
							signatureWorkoutName) != null) {
						Fragment fragmentSelectAllWorkout = new ActivityWorkoutSelect();
						fx.replace(R.id.fragment, fragmentSelectAllWorkout,
								"WORKOUT_SELECT");
					} else {
						Fragment fragmentSelectAllWorkout = new ActivitySelectLevel();
						fx.replace(R.id.fragment, fragmentSelectAllWorkout,
								"LEVEL_SELECT");
						GorillaApp.isFromWorkoutSelect = true;
					}
				} else {
					Fragment fragmentSelectAllWorkout = new ActivityBuySignatureWorkout();
					fx.replace(R.id.fragment, fragmentSelectAllWorkout,
							"WORKOUT_BUY");
				}
			} else {
				// Not in the purchase list, so the purchase screen is shown whatever the progress.
				Fragment fragmentSelectAllWorkout = new ActivityBuySignatureWorkout();
				fx.replace(R.id.fragment, fragmentSelectAllWorkout,
						"WORKOUT_BUY");
			}
		}

		// Set after the replace is staged but before the caller commits, so it is in place by the
		// time the transaction runs.
		GorillaApp.currentWorkoutTextImage = signatureWorkoutImage;
	}

	/**
	 * Linear scan of the ';'-separated names saved under "signature_workout_bought". It compares
	 * whole entries ignoring case, so "beach body" matches "Beach Body" but "Beach" does not.
	 */
	private boolean isExist(String signatureWorkoutName) {
		boolean isExist = false;

		String temp = CommonUtils.loadData(activityMenu.getActivity(),
				"signature_workout_bought");
		String[] signatureWorkouts = temp.split(";");

		for (String workout : signatureWorkouts) {
			// Stops at the first match; duplicate entries change nothing.
			if (workout.equalsIgnoreCase(signatureWorkoutName)) {
				isExist = true;
				break;
			}
		}

		return isExist;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View v, int position,
			long id) {
		// As in onClick, this is committed even when no position matches.
		FragmentTransaction fx = fragmentManager.beginTransaction();

		// Items are matched counting back from the end of the list
		int size = adapter.getAdapter().getCount();

		// With 40 items, position 39 is size-1 (100 Pushups) and position 1 is size-39 (All
		// Workouts). Position 0, and any position below size-39, matches nothing. Adding items at
		// the top therefore keeps these mappings intact.
		if (position == size - 1) {
			select100Pushups(fx);
		} else if (position == size - 2) {
			select200Situps(fx);
		} else if (position == size - 3) {
			select200Squats(fx);
		} else if (position == size - 4) {
			select100Burpees(fx);
		} else if (position == size - 5) {
			select25Pullups(fx);
		} else if (position == size - 6) {
			selectKillerCore(fx);
		} else if (position == size - 7) {
			selectGorillaBootcamp(fx);
		} else if (position == size - 8) {
			selectCardioChallenge(fx);
		} else if (position == size - 9) {
			selectLowerBodySculpt(fx);
		} else if (position == size - 10) {
			selectUpperBodySculpt(fx);
		} else if (position == size - 11) {
			selectPlyometricMadness(fx);
		} else if (position == size - 12) {
			selectFatShredder(fx);
		} else if (position == size - 13) {
			selectPosteriorPerfection(fx);
		} else if (position == size - 14) {
			selectAnteriorAgility(fx);
		} else if (position == size - 15) {
			selectBeachBody(fx);
		} else if (position == size - 16) {
			selectFullBodyBurner(fx);
		} else if (position == size - 17) {
			selectIntervalInsanity(fx);
		} else if (position == size - 18) {
			selectCoreAndSixPackAbs(fx);
		} else if (position == size - 19) {
			selectSuperStrength(fx);
		} else if (position == size - 20) {
			selectFunctionalMovement(fx);
		} else if (position == size - 21) {
			selectQuadCrusher(fx);
		} else if (position == size - 22) {
			selectGorillaExplosion(fx);
		} else if (position == size - 23) {
			selectBellyBurn(fx);
		} else if (position == size - 24) {
			selectPushupChallenge(fx);
		} else if (position == size - 25) {
			selectLegLiftChallenge(fx);
		} else if (position == size - 26) {
			selectBurpeeChallenge(fx);
		} else if (position == size - 27) {
			selectPairedMuscleMania(fx);
		} else if (position == size - 28) {
			selectSuperiorSupportStrength(fx);
		} else if (position == size - 29) {
			selectLateralExplosion(fx);
		} else if (position == size - 30) {
			selectMarathonMaster(fx);
		} else if (position == size - 31) {
			selectPostureProwess(fx);
		} else if (position == size - 32) {
			selectGorillaFitnessTest(fx);
		} else if (position == size - 33) {
			selectPullUpChallenge(fx);
		} else if (position == size - 34) {
			selectStrivingSprinter(fx);
		} else if (position == size - 35) {
			selectLowerBodyBurner(fx);
		} else if (position == size - 36) {
			selectCardioBuilder(fx);
		} else if (position == size - 37) {
			selectFullBodyBlitz(fx);
		} else if (position == size - 38) {
			selectIntervalChallenge(fx);
		} else if (position == size - 39) {
			selectAllWorkouts(fx);
		}
		// Commits whatever the chosen helper staged.
		fx.commit();
	}
}
