package com.norrato.gorilla.ui.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages over the given fragments. Pages are removed when they leave the pager, so a pager built
 * again shows fresh pages.
 */
public class WorkoutPagerAdapter extends FragmentStatePagerAdapter {

	private List<Fragment> fragments;

	public WorkoutPagerAdapter(FragmentManager fm, List<Fragment> fragments, Activity activity) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
