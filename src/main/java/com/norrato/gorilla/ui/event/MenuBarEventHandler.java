/*
 * Turns taps on the menu bar's buttons into swaps of the fragment held in the shared container.
 * onClick deselects the previously selected view, records the tapped view as current, opens one
 * transaction, lets the matching open method add a replace and mark its own button selected, then
 * commits. Home picks level selection or the workout menu from a global flag.
 */
package com.norrato.gorilla.ui.event;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.norrato.gorilla.GorillaApp;
import com.norrato.gorilla.R;
import com.norrato.gorilla.ui.activity.ActivityApparel;
import com.norrato.gorilla.ui.activity.ActivityMenu;
import com.norrato.gorilla.ui.activity.ActivitySelectLevel;
import com.norrato.gorilla.ui.activity.ActivitySettings;
import com.norrato.gorilla.ui.activity.ActivityViewExercises;
import com.norrato.gorilla.ui.activity.MenuBarFragment;

/**
 * The MenuBarEventHandler event handler class is used by the
 * MenuBarFragment to roll up all the event handlers for the views
 * in the MenuBarFragment layout.
 */
public class MenuBarEventHandler implements View.OnClickListener{

	/** The fragment manager. */
	private FragmentManager fragmentManager;

	/** The menu bar fragment. */
	private MenuBarFragment menuBarFragment;

	/**
	 * Instantiates a new menu bar event handler.
	 * 
	 * @param menuBarFragment the menu bar fragment
	 */
	public MenuBarEventHandler(MenuBarFragment menuBarFragment) {
		this.menuBarFragment = menuBarFragment;
		fragmentManager = menuBarFragment.getActivity().getSupportFragmentManager();
	}

	@Override
	public void onClick(View v) {
		// The stored view is dereferenced, so the fragment must already hold a current selection
		// before the first tap.
		menuBarFragment.getCurrentViewSelected().setSelected(false);
		menuBarFragment.setCurrentViewSelected(v);

		FragmentTransaction transaction = fragmentManager.beginTransaction();

		switch (v.getId()) {
		case R.id.btnHome:
			openHome(transaction);
			break;
		case R.id.btnExercises:
			openExercises(transaction);
			break;
		case R.id.btnApparel:
			openApparel(transaction);
			break;
		case R.id.btnSettings:
			openSettings(transaction);
			break;
		}
		// Commit runs even when the id matches no case, so an empty transaction is committed while
		// the tapped view is still recorded as current.
		transaction.commit();
	}

	private void openHome(FragmentTransaction transaction) {

		// Going home to level selection clears the flag that the workout select handlers set to
		// true before opening that screen.
		if (GorillaApp.isLevelSelectScreen) {
			transaction.replace(R.id.fragment, new ActivitySelectLevel(), "LEVEL_SELECT");
			GorillaApp.isFromWorkoutSelect = false;
		} else {
			transaction.replace(R.id.fragment, new ActivityMenu(), "WORKOUT_MENU");
		}
		menuBarFragment.getHome().setSelected(true);
	}

	private void openExercises(FragmentTransaction transaction) {
		transaction.replace(R.id.fragment, new ActivityViewExercises(), "VIEW_EXERCISES");
		menuBarFragment.getExercises().setSelected(true);
	}

	private void openApparel(FragmentTransaction transaction) {
		transaction.replace(R.id.fragment, new ActivityApparel(), "APPAREL");
		menuBarFragment.getApparel().setSelected(true);
	}

	private void openSettings(FragmentTransaction transaction) {
		transaction.replace(R.id.fragment, new ActivitySettings(), "SETTINGS");
		menuBarFragment.getSettings().setSelected(true);
	}

}
