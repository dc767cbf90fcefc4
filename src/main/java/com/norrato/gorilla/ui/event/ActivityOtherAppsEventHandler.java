/*
 * Handles taps on the other-apps screen: the back button swaps the settings screen into
 * R.id.fragment under the tag "SETTINGS", and the two image taps call helpers with empty bodies.
 */
package com.norrato.gorilla.ui.event;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.norrato.gorilla.R;
import com.norrato.gorilla.ui.activity.ActivityOtherApps;
import com.norrato.gorilla.ui.activity.ActivitySettings;

public class ActivityOtherAppsEventHandler implements View.OnClickListener {

	private FragmentManager fragmentManager;

	/**
	 * Keeps only the fragment manager; the screen object is not stored.
	 */
	public ActivityOtherAppsEventHandler(ActivityOtherApps activityOtherApps) {
		this.fragmentManager = activityOtherApps.getActivity()
				.getSupportFragmentManager();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			// A transaction is begun only for the back button, so image taps commit nothing.
			FragmentTransaction fx = fragmentManager.beginTransaction();
			back(fx);
			fx.commit();
			break;
		case R.id.imgNinja:
			openNinja();
			break;
		case R.id.imgVolt:
			openVolt();
			break;	
		default:
			break;
		}
	}

	private void openNinja() {
		
	}
	
	private void openVolt() {
		
	}
	
	private void back(FragmentTransaction fx) {
		Fragment fragmentSettings = new ActivitySettings();
		fx.replace(R.id.fragment, fragmentSettings, "SETTINGS");
	}

}
