/*
 * Moves from the introduction screen to level selection when the select-fitness button is tapped.
 * It also marks the home entry of the shared menu bar as selected and shows the menu bar layout of
 * the hosting ActivityMain.
 */
package com.norrato.gorilla.ui.event;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.norrato.gorilla.GorillaApp;
import com.norrato.gorilla.R;
import com.norrato.gorilla.ui.activity.ActivityIntroduce;
import com.norrato.gorilla.ui.activity.ActivityMain;
import com.norrato.gorilla.ui.activity.ActivitySelectLevel;

public class ActivityIntroduceEventHandler implements View.OnClickListener {
	private ActivityIntroduce activityIntroduce;
	private FragmentManager fragmentManager;

	public ActivityIntroduceEventHandler(
			ActivityIntroduce activityIntroduce) {
		this.activityIntroduce = activityIntroduce;
		this.fragmentManager = activityIntroduce.getActivity().getSupportFragmentManager();
	}

	@Override
	public void onClick(View view) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        switch (view.getId()) {
            case R.id.btnSelectFitness:
                selectFitness(fragmentTransaction);
                break;
        }

        fragmentTransaction.commit();
	}

	private void selectFitness(FragmentTransaction transaction) {
        Fragment fragment = new ActivitySelectLevel();
        transaction.replace(R.id.fragment, fragment, "LEVEL_SELECT");

        // The cast assumes the host is ActivityMain; any other host throws ClassCastException
        // before the menu bar is touched.
        ActivityMain activityMain = (ActivityMain) activityIntroduce.getActivity();

		// The menu bar may not exist yet, so the highlight is skipped when it is null, but the
		// layout below is still made visible.
		if (GorillaApp.menuBar != null) {
			GorillaApp.menuBar.setCurrentViewSelected(GorillaApp.menuBar
					.getHome());
			GorillaApp.menuBar.getHome().setSelected(true);
		}

		activityMain.getMenubarLayout().setVisibility(View.VISIBLE);
	}
}
