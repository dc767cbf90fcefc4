/*
 * Builds the workout menu: the layoutGorilla view plus a list of signature workout images, each
 * shown unlocked or locked according to purchase data read through CommonUtils.loadData.
 * onCreateView picks between two parallel 39-entry image lists from the private helpers. When not
 * everything is unlocked, it swaps in the unlocked image for each bought workout, then passes the
 * list to SignatureWorkoutListAdapter. Clicks on layoutGorilla and on list items go to one
 * ActivityMenuEventHandler bound to this fragment. A configuration change replaces the fragment
 * with a fresh instance, so the whole view and its lock state are rebuilt.
 */
package com.norrato.gorilla.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.norrato.gorilla.R;
import com.norrato.gorilla.ui.adapter.SignatureWorkoutListAdapter;
import com.norrato.gorilla.ui.event.ActivityMenuEventHandler;
import com.norrato.gorilla.ui.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityMenu extends AbstractFragment
{
	/**
	 * Set on every onCreateView call; in this class it is only used there, to attach the click
	 * handler.
	 */
	private View mGorillaWorkout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The fragment framework attaches the returned view to the container itself, so it must
		// not be attached here as well.
		View view = inflater.inflate(R.layout.activity_menu, container, false);

		// initialize the views
		mGorillaWorkout = view.findViewById(R.id.layoutGorilla);
		ListView signatureWorkoutList = (ListView) view.findViewById(R.id.signatureWorkoutList);

		// One handler instance serves as both the click listener for layoutGorilla and the
		// item-click listener for the list.
		ActivityMenuEventHandler eventHandler = new ActivityMenuEventHandler(this);
		mGorillaWorkout.setOnClickListener(eventHandler);
		signatureWorkoutList.setOnItemClickListener(eventHandler);

		// -- check if the user has purchased all workouts
		String tempString = CommonUtils.loadData(getActivity(), "signature_workout_all_unlock");
		// Any non-empty value stored under the all-unlock key counts as owning every workout; only
		// an empty value leads to the per-workout check below.
		if (tempString.equals("") == false)
		{
			// The fully unlocked list is used as is; individual purchase records are not read in
			// this branch.
			List<Integer> signatureWorkoutListImgs = getSignatureWorkoutImages();
			SignatureWorkoutListAdapter adapter = new SignatureWorkoutListAdapter(getActivity(), signatureWorkoutListImgs);
			signatureWorkoutList.setAdapter(adapter);
		}
		else
		{
			// Every entry starts locked, including index 0, which no workout name in the switch
			// below ever unlocks.
			List<Integer> signatureWorkoutListImgs = getSignatureWorkoutImagesLock();

			// -- get the workouts bought
			String[] workout = CommonUtils.loadData(getActivity(), "signature_workout_bought").split(";");

			// if atleast one of the workout has been purchased
			if (workout.length > 0 && workout[0].length() != 0)
			{
				// Offsets count back from the end of the list: with 39 entries, "100 Pushups"
				// writes index 39 - 1 = 38 (the last entry) and "Interval Challenge" writes 39 -
				// 38 = 1. Both helper lists must therefore keep exactly this order and length, or
				// names would unlock the wrong images.
				int totaolLocks = signatureWorkoutListImgs.size();
				// Splitting an empty stored value gives one empty element, which the check above
				// skips. split also drops trailing separators, so "A;B;" yields just two names.
				for (int counter = 0; counter < workout.length; counter++)
				{
					// Names must match exactly, including case. An unknown name matches no case
					// and changes nothing, and a repeated name only sets the same slot again.
					switch (workout[counter])
					{
						case "100 Pushups" :
							signatureWorkoutListImgs.set(totaolLocks - 1, R.drawable.s_100p);
							break;
						case "200 Situps" :
							signatureWorkoutListImgs.set(totaolLocks - 2, R.drawable.s_200si);
							break;
						case "200 Squats" :
							signatureWorkoutListImgs.set(totaolLocks - 3, R.drawable.s_200sq);
							break;
						case "100 Burpees" :
							signatureWorkoutListImgs.set(totaolLocks - 4, R.drawable.s_100b);
							break;
						// Example: 39 - 5 = 34, the slot that holds s_25p_lock in
						// getSignatureWorkoutImagesLock, which becomes s_25p.
						case "25 Pullups" :
							signatureWorkoutListImgs.set(totaolLocks - 5, R.drawable.s_25p);
							break;
						case "Killer Core" :
							signatureWorkoutListImgs.set(totaolLocks - 6, R.drawable.s_kc);
							break;
						case "Gorilla Bootcamp" :
							signatureWorkoutListImgs.set(totaolLocks - 7, R.drawable.s_gb);
							break;
						case "Cardio Challenge" :
							signatureWorkoutListImgs.set(totaolLocks - 8, R.drawable.s_cc);
							break;
						case "Lower Body Sculpt" :
							signatureWorkoutListImgs.set(totaolLocks - 9, R.drawable.s_lbs);
							break;
						case "Upper Body Sculpt" :
							signatureWorkoutListImgs.set(totaolLocks - 10, R.drawable.s_ubs);
							break;
						case "Plyometric Madness" :
							signatureWorkoutListImgs.set(totaolLocks - 11, R.drawable.s_pm);
							break;
						case "Fat Shredder" :
							signatureWorkoutListImgs.set(totaolLocks - 12, R.drawable.s_fs);
							break;
						case "Posterior Perfection" :
							signatureWorkoutListImgs.set(totaolLocks - 13, R.drawable.s_pp);
							break;
						case "Anterior Agility" :
							signatureWorkoutListImgs.set(totaolLocks - 14, R.drawable.s_aa);
							break;
						case "Beach Body" :
							signatureWorkoutListImgs.set(totaolLocks - 15, R.drawable.s_bb);
							break;
						case "Full Body Burner" :
							signatureWorkoutListImgs.set(totaolLocks - 16, R.drawable.s_fbb);
							break;
						case "Interval Insanity" :
							signatureWorkoutListImgs.set(totaolLocks - 17, R.drawable.s_ii);
							break;
						case "Core And Six Pack Abs" :
							signatureWorkoutListImgs.set(totaolLocks - 18, R.drawable.s_c6pa);
							break;
						case "Super Strength" :
							signatureWorkoutListImgs.set(totaolLocks - 19, R.drawable.s_ss);
							break;
						case "Functional Movement" :
							signatureWorkoutListImgs.set(totaolLocks - 20, R.drawable.s_fm);
							break;
						case "Quad Crusher" :
							signatureWorkoutListImgs.set(totaolLocks - 21, R.drawable.s_qc);
							break;
						case "Gorilla Explosion" :
							signatureWorkoutListImgs.set(totaolLocks - 22, R.drawable.s_ge);
							break;
						case "Belly Burn" :
							signatureWorkoutListImgs.set(totaolLocks - 23, R.drawable.s_bburn);
							break;
						case "Pushup Challenge" :
							signatureWorkoutListImgs.set(totaolLocks - 24, R.drawable.s_pc);
							break;
						case "Leg Lift Challenge" :
							signatureWorkoutListImgs.set(totaolLocks - 25, R.drawable.s_llc);
							break;
						case "Burpee Challenge" :
							signatureWorkoutListImgs.set(totaolLocks - 26, R.drawable.s_bc);
							break;
						case "Paired Muscle Mania" :
							signatureWorkoutListImgs.set(totaolLocks - 27, R.drawable.s_pmm);
							break;
						case "Superior Support Strength" :
							signatureWorkoutListImgs.set(totaolLocks - 28, R.drawable.s_sss);
							break;
						case "Lateral Explosion" :
							signatureWorkoutListImgs.set(totaolLocks - 29, R.drawable.s_le);
							break;
						case "Marathon Master" :
							signatureWorkoutListImgs.set(totaolLocks - 30, R.drawable.s_mm);
							break;
						case "Posture Prowess" :
							signatureWorkoutListImgs.set(totaolLocks - 31, R.drawable.s_pp1);
							break;
						case "Gorilla Fitness Test" :
							signatureWorkoutListImgs.set(totaolLocks - 32, R.drawable.s_gft);
							break;
						case "Pull Up Challenge" :
							signatureWorkoutListImgs.set(totaolLocks - 33, R.drawable.s_puc);
							break;
						case "Striving Sprinter" :
							signatureWorkoutListImgs.set(totaolLocks - 34, R.drawable.s_sts);
							break;
						case "Lower Body Burner" :
							signatureWorkoutListImgs.set(totaolLocks - 35, R.drawable.s_lbb);
							break;
						case "Cardio Builder" :
							signatureWorkoutListImgs.set(totaolLocks - 36, R.drawable.s_cb);
							break;
						case "Full Body Blitz" :
							signatureWorkoutListImgs.set(totaolLocks - 37, R.drawable.s_fbbl);
							break;
						case "Interval Challenge" :
							signatureWorkoutListImgs.set(totaolLocks - 38, R.drawable.s_ic);
							break;
					}
				}
			}

			// The patched list keeps the same positions as the unlocked list, so list item
			// positions mean the same workout in both branches.
			SignatureWorkoutListAdapter adapter = new SignatureWorkoutListAdapter(getActivity(), signatureWorkoutListImgs);
			signatureWorkoutList.setAdapter(adapter);
		}

		// make the bottom bar visible
		RelativeLayout rLayout = (RelativeLayout) getActivity().findViewById(R.id.menubarLayout);
		// menubarLayout belongs to the host activity's view rather than this fragment's, so it is
		// looked up through getActivity() and made visible each time this view is created.
		rLayout.setVisibility(View.VISIBLE);

		return view;
	}

	/***
	 * Returns the list of signature workout images
	 */
	private List<Integer> getSignatureWorkoutImages()
	{
		// The insertion order defines the list positions: s_all at index 0, then 38 single-workout
		// images ending with s_100p at index 38. getSignatureWorkoutImagesLock must mirror this
		// entry for entry.
		final List<Integer> signatureWorkoutListImgs = new ArrayList<Integer>();
		signatureWorkoutListImgs.add(R.drawable.s_all);
		signatureWorkoutListImgs.add(R.drawable.s_ic);
		signatureWorkoutListImgs.add(R.drawable.s_fbbl);
		signatureWorkoutListImgs.add(R.drawable.s_cb);
		signatureWorkoutListImgs.add(R.drawable.s_lbb);
		signatureWorkoutListImgs.add(R.drawable.s_sts);
		signatureWorkoutListImgs.add(R.drawable.s_puc);
		signatureWorkoutListImgs.add(R.drawable.s_gft);
		signatureWorkoutListImgs.add(R.drawable.s_pp1);
		signatureWorkoutListImgs.add(R.drawable.s_mm);
		signatureWorkoutListImgs.add(R.drawable.s_le);
		signatureWorkoutListImgs.add(R.drawable.s_sss);
		signatureWorkoutListImgs.add(R.drawable.s_pmm);
		signatureWorkoutListImgs.add(R.drawable.s_bc);
		signatureWorkoutListImgs.add(R.drawable.s_llc);
		signatureWorkoutListImgs.add(R.drawable.s_pc);
		signatureWorkoutListImgs.add(R.drawable.s_bburn);
		signatureWorkoutListImgs.add(R.drawable.s_ge);
		signatureWorkoutListImgs.add(R.drawable.s_qc);
		signatureWorkoutListImgs.add(R.drawable.s_fm);
		signatureWorkoutListImgs.add(R.drawable.s_ss);
		signatureWorkoutListImgs.add(R.drawable.s_c6pa);
		signatureWorkoutListImgs.add(R.drawable.s_ii);
		signatureWorkoutListImgs.add(R.drawable.s_fbb);
		signatureWorkoutListImgs.add(R.drawable.s_bb);
		signatureWorkoutListImgs.add(R.drawable.s_aa);
		signatureWorkoutListImgs.add(R.drawable.s_pp);
		signatureWorkoutListImgs.add(R.drawable.s_fs);
		signatureWorkoutListImgs.add(R.drawable.s_pm);
		signatureWorkoutListImgs.add(R.drawable.s_ubs);
		signatureWorkoutListImgs.add(R.drawable.s_lbs);
		signatureWorkoutListImgs.add(R.drawable.s_cc);
		signatureWorkoutListImgs.add(R.drawable.s_gb);
		signatureWorkoutListImgs.add(R.drawable.s_kc);
		signatureWorkoutListImgs.add(R.drawable.s_25p);
		signatureWorkoutListImgs.add(R.drawable.s_100b);
		signatureWorkoutListImgs.add(R.drawable.s_200sq);
		signatureWorkoutListImgs.add(R.drawable.s_200si);
		signatureWorkoutListImgs.add(R.drawable.s_100p);
		return signatureWorkoutListImgs;
	}

	/***
	 * Returns the list of signature workout images which are locked
	 */
	private List<Integer> getSignatureWorkoutImagesLock()
	{
		// Each entry is the _lock counterpart of the image at the same index in
		// getSignatureWorkoutImages. A new ArrayList is built on every call, so onCreateView can
		// overwrite entries with set without affecting any other list.
		final List<Integer> signatureWorkoutListImgs = new ArrayList<Integer>();
		signatureWorkoutListImgs.add(R.drawable.s_all_lock);
		signatureWorkoutListImgs.add(R.drawable.s_ic_lock);
		signatureWorkoutListImgs.add(R.drawable.s_fbbl_lock);
		signatureWorkoutListImgs.add(R.drawable.s_cb_lock);
		signatureWorkoutListImgs.add(R.drawable.s_lbb_lock);
		signatureWorkoutListImgs.add(R.drawable.s_sts_lock);
		signatureWorkoutListImgs.add(R.drawable.s_puc_lock);
		signatureWorkoutListImgs.add(R.drawable.s_gft_lock);
		signatureWorkoutListImgs.add(R.drawable.s_pp1_lock);
		signatureWorkoutListImgs.add(R.drawable.s_mm_lock);
		signatureWorkoutListImgs.add(R.drawable.s_le_lock);
		signatureWorkoutListImgs.add(R.drawable.s_sss_lock);
		signatureWorkoutListImgs.add(R.drawable.s_pmm_lock);
		signatureWorkoutListImgs.add(R.drawable.s_bc_lock);
		signatureWorkoutListImgs.add(R.drawable.s_llc_lock);
		signatureWorkoutListImgs.add(R.drawable.s_pc_lock);
		signatureWorkoutListImgs.add(R.drawable.s_bburn_lock);
		signatureWorkoutListImgs.add(R.drawable.s_ge_lock);
		signatureWorkoutListImgs.add(R.drawable.s_qc_lock);
		signatureWorkoutListImgs.add(R.drawable.s_fm_lock);
		signatureWorkoutListImgs.add(R.drawable.s_ss_lock);
		signatureWorkoutListImgs.add(R.drawable.s_c6pa_lock);
		signatureWorkoutListImgs.add(R.drawable.s_ii_lock);
		signatureWorkoutListImgs.add(R.drawable.s_fbb_lock);
		signatureWorkoutListImgs.add(R.drawable.s_bb_lock);
		signatureWorkoutListImgs.add(R.drawable.s_aa_lock);
		signatureWorkoutListImgs.add(R.drawable.s_pp_lock);
		signatureWorkoutListImgs.add(R.drawable.s_fs_lock);
		signatureWorkoutListImgs.add(R.drawable.s_pm_lock);
		signatureWorkoutListImgs.add(R.drawable.s_ubs_lock);
		signatureWorkoutListImgs.add(R.drawable.s_lbs_lock);
		signatureWorkoutListImgs.add(R.drawable.s_cc_lock);
		signatureWorkoutListImgs.add(R.drawable.s_gb_lock);
		signatureWorkoutListImgs.add(R.drawable.s_kc_lock);
		signatureWorkoutListImgs.add(R.drawable.s_25p_lock);
		signatureWorkoutListImgs.add(R.drawable.s_100b_lock);
		signatureWorkoutListImgs.add(R.drawable.s_200sq_lock);
		signatureWorkoutListImgs.add(R.drawable.s_200si_lock);
		signatureWorkoutListImgs.add(R.drawable.s_100p_lock);
		return signatureWorkoutListImgs;
	}

	/**
	 * Swaps in a new ActivityMenu under the tag WORKOUT_MENU, so onCreateView runs again: the
	 * layout is inflated for the new configuration and the purchase data is read afresh.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		// call the parent implementation
		super.onConfigurationChanged(newConfig);

		// get the fragment manager from the activity
		FragmentManager manager = getActivity().getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		transaction.replace(R.id.fragment, new ActivityMenu(), "WORKOUT_MENU");
		// Allowing state loss avoids an exception if the activity has already saved its state, but
		// in that case this replacement may not survive a restore.
		transaction.commitAllowingStateLoss();
	}
}
