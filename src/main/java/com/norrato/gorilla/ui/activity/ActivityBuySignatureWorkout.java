/*
 * Offers the signature workout that corresponds to GorillaApp.currentWorkout. It shows either a
 * buy button or a start button, depending on whether everything was purchased or this workout
 * appears in the stored list of bought workouts. It fills a title image, an image chosen from the
 * workout's current level, an HTML description and a localized buy label, then sends all three
 * button clicks to one event handler. A billing connection is opened on each view creation. A
 * configuration change swaps in a fresh instance, which re-reads the GorillaApp statics.
 */
package com.norrato.gorilla.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrato.gorilla.GorillaApp;
import com.norrato.gorilla.R;
import com.norrato.gorilla.WorkoutLevel;
import com.norrato.gorilla.ui.billing.PurchaseManager;
import com.norrato.gorilla.ui.event.ActivityBuySignatureWorkoutEventHandler;
import com.norrato.gorilla.ui.utils.CommonUtils;

public class ActivityBuySignatureWorkout extends AbstractFragment {
	public static final String SIGNATURE_PREFIX = "signature_";
	private View mBack;
	private View mBuy;
	private ImageView mTitle;
	private TextView mContent;
	private ImageView mImage;
	private View mStartWorkout;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_buy_signature_workout, container, false);
		mBack = view.findViewById(R.id.btnBack);
		mBuy = view.findViewById(R.id.btnBuy);
		mTitle = (ImageView) view.findViewById(R.id.imgTitle);
		mContent = (TextView) view.findViewById(R.id.txtContent);
		mImage = (ImageView) view.findViewById(R.id.imgView);
		mStartWorkout = view.findViewById(R.id.btnStartWorkout);
		
		// The start button is hidden by default and is shown only when a purchase check below
		// succeeds.
		mStartWorkout.setVisibility(View.GONE);
		String originWorkoutName = GorillaApp.currentWorkout;
		String workoutName = CommonUtils.getCorrespondingSignatureWorkout(originWorkoutName);
		
		if (CommonUtils.isPurchasedAll(getActivity())) {
			mBuy.setVisibility(View.GONE);
			mStartWorkout.setVisibility(View.VISIBLE);
		} else {
			// The stored value is a semicolon-separated list. For example, "Killer Core;Beast"
			// splits into two names, each compared case-insensitively with the original workout
			// name, not with the signature name.
			String []workouts = CommonUtils.loadData(getActivity(), "signature_workout_bought").split(";");
			
			for (String workout : workouts) {
				if (workout.equalsIgnoreCase(originWorkoutName)) {
					mBuy.setVisibility(View.GONE);
					mStartWorkout.setVisibility(View.VISIBLE);
				}
			}
		}
		// For the "All Workouts" entry, owning everything hides both buttons, overriding the start
		// button shown above.
		if (originWorkoutName.equals("All Workouts")) {
			if (CommonUtils.isPurchasedAll(getActivity())) {
				mBuy.setVisibility(View.GONE);
				mStartWorkout.setVisibility(View.GONE);
			}
		}
		
		
		mTitle.setImageResource(GorillaApp.currentWorkoutTextImage);
		WorkoutLevel currentLevel;
		// Falls back to the level of GorillaApp.gorillaWorkout when the current workout has no
		// entry in the level map.
		if (GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout) == null) {
			currentLevel = GorillaApp.getCurrentLevel().get(GorillaApp.gorillaWorkout);
		} else {
			currentLevel = GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout);
		}
		mImage.setImageResource(CommonUtils.getCorrespondingImage(currentLevel, getActivity()));
		
		
		// The description is keyed by the signature workout name, while the buy label below uses
		// the original name.
		mContent.setText(Html.fromHtml(getContentByTitle(workoutName)));
		
		// The string key is the workout name with spaces as underscores, e.g. "Killer Core" gives
		// "get_Killer_Core". If that resource lookup throws, the key itself becomes the button
		// text.
		String buyStr = "get_" + originWorkoutName.replace(" ", "_");
		try {
			buyStr=getResources().getString(CommonUtils.getId(buyStr, R.string.class));
		} catch (Exception e) {
			// keep the resource key as the button text
		}
		
		
		((Button) mBuy).setText(buyStr);
		
		ActivityBuySignatureWorkoutEventHandler eventHandler = new ActivityBuySignatureWorkoutEventHandler(this);
		mBack.setOnClickListener(eventHandler);
		mBuy.setOnClickListener(eventHandler);
		mStartWorkout.setOnClickListener(eventHandler);
		
		// Billing failures are swallowed so that the screen still shows without a store
		// connection.
		try {
			PurchaseManager.buildConnectionToGooglePlay(getActivity());
		} catch (Exception e) {
			// billing unavailable, ignore
		}
		
		return view;
	}
	
	/**
	 * get content
	 * @param title
	 * @return
	 */
	private String getContentByTitle(String title) {
		// The resource key is SIGNATURE_PREFIX followed by CommonUtils.getBasicText of the title.
		title=SIGNATURE_PREFIX+CommonUtils.getBasicText(title);
		String content=null;
		// On any of the four caught exceptions, the stack trace is printed and the method returns
		// null.
		try {
			int id=CommonUtils.getId(title, R.string.class);
			content=getResources().getString(id);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return content;
	}
	
	/**
	 * get buy button
	 * @return
	 */
	public View getBuy() {
		// Returns the view bound in onCreateView, so it is null before the view exists.
		return mBuy;
	}
	
	/**
	 * get start workout button
	 * @return
	 */
	public View getStartWorkout() {
		// Like getBuy, this returns null until onCreateView has run.
		return mStartWorkout;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Replaces itself with a new instance under the tag "WORKOUT_BUY" so that the layout is
		// inflated again for the new configuration. commitAllowingStateLoss does not throw if the
		// host state was already saved.
		FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		ActivityBuySignatureWorkout activityBuySignatureWorkout = new ActivityBuySignatureWorkout();
		
		transaction.replace(R.id.fragment, activityBuySignatureWorkout,
				"WORKOUT_BUY");
		transaction.commitAllowingStateLoss();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The buttons are cast to Button to set their typeface, so the layout must declare all
		// three ids as Buttons.
		this.mContent.setTypeface(GorillaApp.helvetica);
		((Button) this.mBack).setTypeface(GorillaApp.gothic13);
		((Button) this.mBuy).setTypeface(GorillaApp.gothic13);
		((Button) this.mStartWorkout).setTypeface(GorillaApp.gothic13);
	}
}
