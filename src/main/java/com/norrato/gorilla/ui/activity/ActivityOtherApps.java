/*
 * Shows a screen with a back control, two image views and a title, and routes clicks on all three
 * views to one ActivityOtherAppsEventHandler bound to this fragment. onResume applies typefaces
 * from GorillaApp, and a configuration change swaps in a fresh instance so the layout is rebuilt.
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
import android.widget.TextView;

import com.norrato.gorilla.GorillaApp;
import com.norrato.gorilla.R;
import com.norrato.gorilla.ui.event.ActivityOtherAppsEventHandler;

public class ActivityOtherApps extends AbstractFragment
{
	private View mBack;
	private View mNinja;
	private View mVolt;

	private TextView mTitle;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.activity_other_apps, container, false);

		// initialize the views
		mBack = view.findViewById(R.id.btnBack);
		mNinja = view.findViewById(R.id.imgNinja);
		mVolt = view.findViewById(R.id.imgVolt);
		mTitle = (TextView) view.findViewById(R.id.txtTitle);

		ActivityOtherAppsEventHandler handler = new ActivityOtherAppsEventHandler(this);
		mBack.setOnClickListener(handler);
		mNinja.setOnClickListener(handler);
		mVolt.setOnClickListener(handler);

		return view;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		// call the parent implementation
		super.onConfigurationChanged(newConfig);

		// get the fragment manager from the activity
		FragmentManager manager = getActivity().getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		transaction.replace(R.id.fragment, new ActivityOtherApps(), "OTHER_APPS");
		// Allowing state loss lets the replacement go through even after the activity has saved
		// its state, though it may then be lost on restore.
		transaction.commitAllowingStateLoss();
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// initialize the fonts
		((Button) mBack).setTypeface(GorillaApp.gothic13);

		mTitle.setTypeface(GorillaApp.helvetica);
	}
}
