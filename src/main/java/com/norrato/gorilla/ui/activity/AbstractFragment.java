package com.norrato.gorilla.ui.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Base of every screen fragment. mActivity is the host activity, set when the fragment is
 * attached.
 */
public abstract class AbstractFragment extends Fragment {
	protected FragmentActivity mActivity;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		mActivity = (FragmentActivity) context;
	}
}
