/*
 * Welcome screen with a button that leads to fitness selection. It marks home as selected in the
 * shared menu bar when one exists and hides the menu bar layout. When firstTime has been set, it
 * resets the notification preferences and opens a chain of two dialogs. The OK in the first dialog
 * opens a permission dialog: its OK saves ON and restarts notifications, while its Cancel saves
 * OFF and stops them. A configuration change swaps in a fresh instance whose firstTime is null.
 */
package com.norrato.gorilla.ui.activity;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrato.gorilla.GorillaApp;
import com.norrato.gorilla.R;
import com.norrato.gorilla.ui.event.ActivityIntroduceEventHandler;
import com.norrato.gorilla.ui.utils.CommonUtils;

public class ActivityIntroduce extends AbstractFragment {
	private View mSelectFitness;
	private TextView mIntroduction;
	private String firstTime;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_introduce, container, false);
		
		mSelectFitness = view.findViewById(R.id.btnSelectFitness);
		mIntroduction = (TextView) view.findViewById(R.id.txtIntroduction);
		
		ActivityIntroduceEventHandler eventHandler = new ActivityIntroduceEventHandler(this);
		mSelectFitness.setOnClickListener(eventHandler);
		
		// The menu bar lives in the host activity's layout, not in this fragment's view.
		RelativeLayout menubarLayout = (RelativeLayout) mActivity.findViewById(R.id.menubarLayout);
		// GorillaApp.menuBar may be null, in which case the home selection is skipped but the
		// layout is still hidden.
		if(GorillaApp.menuBar != null){
	    	GorillaApp.menuBar.setCurrentViewSelected(GorillaApp.menuBar.getHome());
	    	GorillaApp.menuBar.getHome().setSelected(true);
	    }
		menubarLayout.setVisibility(View.GONE);
		
		// firstTime must be set through setFirstTime before the view is created. The fresh
		// instance built on configuration change has it null, so the popup does not reappear
		// and the choice made in it is kept.
		if(this.firstTime != null){
			// Notifications start OFF at 8:00 until the popup is answered.
			CommonUtils.saveData(mActivity, "NOTIFICATION_ON", "OFF");
			CommonUtils.saveData(mActivity, "NOTIFICATION_TIME", "8:00");
			this.showNotificationPopup();
		}
		
		return view;
	}
	
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		FragmentManager fragmentManager = this.mActivity.getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		ActivityIntroduce activityIntroduce = new ActivityIntroduce();
		
		transaction.replace(R.id.fragment, activityIntroduce, "INTRODUCE");
		transaction.commitAllowingStateLoss();
	}
	
	/**
	 * Returns whatever was set, and null by default.
	 */
	public String getFirstTime() {
		return firstTime;
	}

	public void setFirstTime(String firstTime) {
		this.firstTime = firstTime;
	}
	
	/**
	 * shows the notification info dialog, then asks whether to turn notifications on
	 */
	private void showNotificationPopup(){
		// Only the first dialog's OK is wired. Dismissing it with back leaves the preferences OFF
		// at 8:00 and never shows the permission dialog.
		final Dialog dialogNotification = new Dialog(mActivity);
		dialogNotification.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogNotification.setContentView(R.layout.dialog_notification);
		
		Button buttonOk = (Button) dialogNotification.findViewById(R.id.btnOk);
		OnClickListener listener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The first dialog is dismissed before the second is built and shown, so only one
				// is on screen at a time.
				dialogNotification.dismiss();
				final Dialog dialogPermission = new Dialog(mActivity);
				dialogPermission.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialogPermission.setContentView(R.layout.dialog_permission);
				
				Button buttonOk = (Button)dialogPermission.findViewById(R.id.btnOk);
				buttonOk.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogPermission.dismiss();
						// ON is saved before startNotification runs, so the preference already
						// reads ON during that call.
						CommonUtils.saveData(mActivity, "NOTIFICATION_ON", "ON");
						CommonUtils.stopNotification(mActivity);
    					CommonUtils.startNotification(mActivity);
					}
				});
				
				Button buttonCancel = (Button)dialogPermission.findViewById(R.id.btnCancel);
				buttonCancel.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialogPermission.dismiss();
						// Cancel stores OFF and stops notifications, matching the defaults written
						// before the popup.
						CommonUtils.saveData(mActivity, "NOTIFICATION_ON", "OFF");
						CommonUtils.stopNotification(mActivity);
					}
				});
				dialogPermission.show();
			}
		};
		buttonOk.setOnClickListener(listener);
		
		dialogNotification.show();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Both views are bound in onCreateView, which runs before onResume.
		mIntroduction.setTypeface(GorillaApp.helvetica);
		((Button) this.mSelectFitness).setTypeface(GorillaApp.gothic13);
	}
}
