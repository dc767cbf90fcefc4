/*
 * Base activity for the app's screens that locks phones to portrait: after the normal creation
 * step it requests portrait orientation unless CommonUtils reports a tablet.
 */
package com.norrato.gorilla.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.norrato.gorilla.ui.utils.CommonUtils;

public abstract class AbstractActivity extends AppCompatActivity {
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// force portrait orientation for phone
		if (!CommonUtils.isTablet(this)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onConfigurationChanged(android.content.res.
	 * Configuration)
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Only delegates to the superclass, so no views or state are rebuilt here when the
		// configuration changes.
		super.onConfigurationChanged(newConfig);
	}
}
