/*
 * Builds the bottom navigation bar with four buttons, all handled by one MenuBarEventHandler. A
 * new instance restores the selected button from the bar stored in GorillaApp.menuBar and then
 * puts itself in that slot. The selection therefore survives when the bar's view is recreated.
 */
package com.norrato.gorilla.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrato.gorilla.GorillaApp;
import com.norrato.gorilla.R;
import com.norrato.gorilla.ui.event.MenuBarEventHandler;

public class MenuBarFragment extends AbstractFragment {
	private View mHome, mExercises, mApparel, mSettings;
	/**
	 * The button shown as selected; the event handler reads it through getCurrentViewSelected.
	 */
	private View mCurrentViewSelected;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.menu_bar, container, false);

		mHome = view.findViewById(R.id.btnHome);
		mExercises = view.findViewById(R.id.btnExercises);
		mApparel = view.findViewById(R.id.btnApparel);
		mSettings = view.findViewById(R.id.btnSettings);

		MenuBarEventHandler eventHandler = new MenuBarEventHandler(this);
		mHome.setOnClickListener(eventHandler);
		mExercises.setOnClickListener(eventHandler);
		mApparel.setOnClickListener(eventHandler);
		mSettings.setOnClickListener(eventHandler);
		
		View[] buttons = new View[] { mHome, mExercises, mApparel, mSettings };
		
		// Buttons are matched by view id because the previous bar's selected view comes from an
		// earlier inflation of the same layout, so only the ids agree.
		if (GorillaApp.menuBar != null
				&& GorillaApp.menuBar.getCurrentViewSelected() != null) {
			for (View button : buttons) {
				if (button.getId() == GorillaApp.menuBar.getCurrentViewSelected().getId()) {
					button.setSelected(true);
					setCurrentViewSelected(button);
				}
			}
		}
		// From here on this bar is the shared one, so later selection calls reach the bar shown.
		GorillaApp.menuBar = this;

		return view;
	}

	public View getHome() {
		return mHome;
	}

	public View getExercises() {
		return mExercises;
	}

	public View getApparel() {
		return mApparel;
	}

	public View getSettings() {
		return mSettings;
	}

	public View getCurrentViewSelected() {
		return mCurrentViewSelected;
	}

	public void setCurrentViewSelected(View currentViewSelected) {
		this.mCurrentViewSelected = currentViewSelected;
	}
}
