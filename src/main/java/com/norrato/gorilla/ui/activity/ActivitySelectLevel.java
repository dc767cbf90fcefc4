/*
 * Shows the level-selection screen for the current workout. onCreateView inflates the layout,
 * caches four level buttons, their labels and a header image, picks the header from the shared
 * GorillaApp.currentWorkout name, and sends clicks from all four buttons to one
 * ActivityLevelSelectEventHandler. onResume then applies the shared GorillaApp typefaces to those
 * cached views, so it relies on onCreateView having run first. On a configuration change the
 * fragment swaps in a new instance, which repeats the whole inflate-and-bind path. Each view
 * creation also sets the static GorillaApp.isLevelSelectScreen flag, which other code can read.
 */
package com.norrato.gorilla.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrato.gorilla.GorillaApp;
import com.norrato.gorilla.R;
import com.norrato.gorilla.ui.event.ActivityLevelSelectEventHandler;

public class ActivitySelectLevel extends AbstractFragment {
	/**
	 * Header banner whose drawable depends on which workout is current.
	 */
	private ImageView mImage;
	/**
	 * Level buttons are typed as View here but cast to Button in onResume, so the layout must
	 * define btnLevel1 to btnLevel4 as Buttons.
	 */
	private View mLevel1;
	private View mLevel2;
	private View mLevel3;
	private View mLevel4;
	/**
	 * Labels for the level buttons; they get the helvetica typeface, while the buttons get
	 * gothic13.
	 */
	private TextView mLevel1Text;
	private TextView mLevel2Text;
	private TextView mLevel3Text;
	private TextView mLevel4Text;
	

	/**
	 * Returns the inflated view without attaching it. Passing container only supplies layout
	 * parameters, because the fragment manager does the attaching.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_select_level, container, false);

		mLevel1 = view.findViewById(R.id.btnLevel1);
		mLevel2 = view.findViewById(R.id.btnLevel2);
		mLevel3 = view.findViewById(R.id.btnLevel3);
		mLevel4 = view.findViewById(R.id.btnLevel4);
		
		mLevel1Text = (TextView)view.findViewById(R.id.txtLevel1);
		mLevel2Text = (TextView)view.findViewById(R.id.txtLevel2);
		mLevel3Text = (TextView)view.findViewById(R.id.txtLevel3);
		mLevel4Text = (TextView)view.findViewById(R.id.txtLevel4);
		
		mImage = (ImageView) view.findViewById(R.id.imgView);

		// Must come after the mImage lookup above, because fillTitleBanner writes straight into
		// mImage.
		fillTitleBanner();

		// register event
		ActivityLevelSelectEventHandler eventHandler = new ActivityLevelSelectEventHandler(this, getActivity());
		// One handler instance serves all four buttons, so it has to tell the levels apart from
		// the clicked view. It is given both this fragment and the host activity.
		mLevel1.setOnClickListener(eventHandler);
		mLevel2.setOnClickListener(eventHandler);
		mLevel3.setOnClickListener(eventHandler);
		mLevel4.setOnClickListener(eventHandler);

		// Set on every view creation, including the one that follows a configuration change;
		// nothing in this file clears it.
		GorillaApp.isLevelSelectScreen = true;
		
		return view;
	}
	
	/**
	 * Chooses the header by an exact, case-sensitive comparison of GorillaApp.currentWorkout
	 * against each known workout name, and the first match wins. The null check comes first so
	 * equals is never called on null, and a null or unmatched name falls back to gorilla_header.
	 * For example, "200 Squats" shows signature_workout_200_squats, while "200 squats" matches
	 * nothing and shows gorilla_header.
	 */
	private void fillTitleBanner() {
		if (GorillaApp.currentWorkout == null)
			mImage.setImageResource(R.drawable.gorilla_header);
		else if (GorillaApp.currentWorkout.equals("100 Pushups")) {
			mImage.setImageResource(R.drawable.signature_workout_100_pushups);
		}
		else if (GorillaApp.currentWorkout.equals("200 Situps")) {
			mImage.setImageResource(R.drawable.signature_workout_200_situps);
		}
		else if (GorillaApp.currentWorkout.equals("200 Squats"))
		{
			mImage.setImageResource(R.drawable.signature_workout_200_squats);
		}
		else if (GorillaApp.currentWorkout.equals("100 Burpees")) {
			mImage.setImageResource(R.drawable.signature_workout_100_burpees);
		}
		else if (GorillaApp.currentWorkout.equals("25 Pullups")) {
			mImage.setImageResource(R.drawable.signature_workout_25_pullups);
		}
		else if (GorillaApp.currentWorkout.equals("Killer Core")) {
			mImage.setImageResource(R.drawable.signature_workout_killer_core);
		}
		else if (GorillaApp.currentWorkout.equals("Gorilla Bootcamp")) {
			mImage.setImageResource(R.drawable.signature_workout_gorilla_bootcamp);
		}
		else if (GorillaApp.currentWorkout.equals("Cardio Challenge")) {
			mImage.setImageResource(R.drawable.signature_workout_cardio_challenge);
		}
		else if (GorillaApp.currentWorkout.equals("Lower Body Sculpt")) {
			mImage.setImageResource(R.drawable.signature_workout_lower_body_sculpt);
		}
		else if (GorillaApp.currentWorkout.equals("Upper Body Sculpt")) {
			mImage.setImageResource(R.drawable.signature_workout_upper_body_sculpt);
		}
		else if (GorillaApp.currentWorkout.equals("Plyometric Madness")) {
			mImage.setImageResource(R.drawable.signature_workout_plyometric_madness);
		}
		else if (GorillaApp.currentWorkout.equals("Fat Shredder")) {
			mImage.setImageResource(R.drawable.signature_workout_fat_shredder);
		}
		else if (GorillaApp.currentWorkout.equals("Posterior Perfection")) {
			mImage.setImageResource(R.drawable.signature_workout_posterior_perfection);
		}
		else if (GorillaApp.currentWorkout.equals("Anterior Agility")) {
			mImage.setImageResource(R.drawable.signature_workout_anterior_agility);
		}
		else if (GorillaApp.currentWorkout.equals("Beach Body")) {
			mImage.setImageResource(R.drawable.signature_workout_beach_body);
		}
		else if (GorillaApp.currentWorkout.equals("Full Body Burner")) {
			mImage.setImageResource(R.drawable.signature_workout_full_body_burner);
		}
		else if (GorillaApp.currentWorkout.equals("Interval Insanity")) {
			mImage.setImageResource(R.drawable.signature_workout_interval_insanity);
		}
		else if (GorillaApp.currentWorkout.equals("Core And Six Pack Abs")) {
			mImage.setImageResource(R.drawable.signature_workout_core_six_pack_abs);
		}
		else if (GorillaApp.currentWorkout.equals("All Workouts")) {
			mImage.setImageResource(R.drawable.signature_workout_all_workouts);
		}
		else if (GorillaApp.currentWorkout.equals("Super Strength")) {
			mImage.setImageResource(R.drawable.signature_workout_super_strength);
		}
		else if (GorillaApp.currentWorkout.equals("Functional Movement")) {
			mImage.setImageResource(R.drawable.signature_workout_functional_movement);
		}
		else if (GorillaApp.currentWorkout.equals("Quad Crusher")) {
			mImage.setImageResource(R.drawable.signature_workout_quad_crusher);
		}
		else if (GorillaApp.currentWorkout.equals("Gorilla Explosion")) {
			mImage.setImageResource(R.drawable.signature_workout_gorilla_explosion);
		}
		else if (GorillaApp.currentWorkout.equals("Belly Burn")) {
			mImage.setImageResource(R.drawable.signature_workout_belly_burn);
		}
		else if (GorillaApp.currentWorkout.equals("Pushup Challenge")) {
			mImage.setImageResource(R.drawable.signature_workout_pushup_challenge);
		}
		else if (GorillaApp.currentWorkout.equals("Leg Lift Challenge")) {
			mImage.setImageResource(R.drawable.signature_workout_leg_lift_challenge);
		}
		else if (GorillaApp.currentWorkout.equals("Burpee Challenge")) {
			mImage.setImageResource(R.drawable.signature_workout_burpee_challenge);
		}
		else if (GorillaApp.currentWorkout.equals("Paired Muscle Mania")) {
			mImage.setImageResource(R.drawable.signature_workout_paired_muscle_mania);
		}
		else if (GorillaApp.currentWorkout.equals("Superior Support Strength")) {
			mImage.setImageResource(R.drawable.signature_workout_superior_support_strength);
		}
		else if (GorillaApp.currentWorkout.equals("Lateral Explosion")) {
			mImage.setImageResource(R.drawable.signature_workout_lateral_explosion);
		}
		else if (GorillaApp.currentWorkout.equals("Marathon Master")) {
			mImage.setImageResource(R.drawable.signature_workout_marathon_master);
		}
		else if (GorillaApp.currentWorkout.equals("Posture Prowess")) {
			mImage.setImageResource(R.drawable.signature_workout_posture_prowess);
		}
		else if (GorillaApp.currentWorkout.equals("Gorilla Fitness Test")) {
			mImage.setImageResource(R.drawable.signature_workout_gorilla_fitness_test);
		}        
		else if (GorillaApp.currentWorkout.equals("Pull Up Challenge")) {
			mImage.setImageResource(R.drawable.signature_workout_pull_up_challenge);
		}        
		else if (GorillaApp.currentWorkout.equals("Striving Sprinter")) {
			mImage.setImageResource(R.drawable.signature_workout_striving_sprinter);
		}
		else if (GorillaApp.currentWorkout.equals("Lower Body Burner")) {
			mImage.setImageResource(R.drawable.signature_workout_lower_body_burner);
		}
		else if (GorillaApp.currentWorkout.equals("Cardio Builder")) {
			mImage.setImageResource(R.drawable.signature_workout_cardio_builder);
		}
		else if (GorillaApp.currentWorkout.equals("Full Body Blitz")) {
			mImage.setImageResource(R.drawable.signature_workout_full_body_blitz);
		}
		else if (GorillaApp.currentWorkout.equals("Interval Challenge")) {
			mImage.setImageResource(R.drawable.signature_workout_interval_challenge);
		} 
		else 
			mImage.setImageResource(R.drawable.gorilla_header);
	}
	
	/**
	 * Replaces this fragment with a fresh instance so the layout matches the new configuration.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		FragmentManager fragmentManager;
		FragmentTransaction fragmentTransaction;

		// The host activity owns the R.id.fragment container that the transaction below targets.
		fragmentManager = getActivity().getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		ActivitySelectLevel fragment =  new ActivitySelectLevel();
		// replace removes whatever fragment sits in R.id.fragment and adds the new one under the
		// tag "LEVEL_SELECT", so other code can find it with findFragmentByTag.
		fragmentTransaction.replace(R.id.fragment, fragment, "LEVEL_SELECT");
		
		// commitAllowingStateLoss does not throw if the activity has already saved its state; in
		// that case the swap is simply left out of the saved state.
		fragmentTransaction.commitAllowingStateLoss();
	}
	
	/**
	 * Runs on every resume, so the typefaces are applied again each time the screen returns to the
	 * foreground. It uses whatever GorillaApp.helvetica and gothic13 hold at that moment.
	 */
	public void onResume() {
		super.onResume();
		
		mLevel1Text.setTypeface(GorillaApp.helvetica);
		((Button) mLevel1).setTypeface(GorillaApp.gothic13);
		
		mLevel2Text.setTypeface(GorillaApp.helvetica);
		((Button) mLevel2).setTypeface(GorillaApp.gothic13);
		
		mLevel3Text.setTypeface(GorillaApp.helvetica);
		((Button) mLevel3).setTypeface(GorillaApp.gothic13);
		
		mLevel4Text.setTypeface(GorillaApp.helvetica);
		((Button) mLevel4).setTypeface(GorillaApp.gothic13);
	}
}
