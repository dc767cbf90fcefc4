/*
 * Shows the details of the exercise named in GorillaApp.currentExercises. The title is the
 * original name in upper case. The description is HTML read from a prefixed string resource of the
 * mapped exercise name, and the watch-demo button is hidden when no video is found. On screens at
 * most 480 by 480 it shrinks the title and body text. It also makes the host activity's menu bar
 * visible, and it rebuilds itself as a fresh fragment on a configuration change.
 */
package com.norrato.gorilla.ui.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrato.gorilla.GorillaApp;
import com.norrato.gorilla.R;
import com.norrato.gorilla.ui.event.ActivityExercisesDetailsEventHandler;
import com.norrato.gorilla.ui.utils.CommonUtils;

public class ActivityExercisesDetails extends AbstractFragment {
	public static final String EXERCISES_PREFIX = "exercises_";
	private View mBack;
	private TextView mTextWatch;
	private View mWatch;
	private TextView mTitle;
	private TextView mContent;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_exercises_details,
				container, false);
		mBack = view.findViewById(R.id.btnBack);
		mTextWatch = (TextView) view.findViewById(R.id.txtWatchDemo);
		mWatch = view.findViewById(R.id.btnWatchDemo);
		mTitle = (TextView) view.findViewById(R.id.txtTitle);
		mContent = (TextView) view.findViewById(R.id.txtContent);
		String originExercise = GorillaApp.currentExercises;
		String exercise = CommonUtils.getCorrespondingExercise(originExercise);
		
		WindowManager w = (WindowManager) getActivity().getSystemService(
				Context.WINDOW_SERVICE);
		// Width and height are the default display size in pixels, and both must be at most 480 to
		// take the small layout. For example, 320x480 shrinks the text, while 480x800 keeps the
		// sizes from the layout.
		int width = w.getDefaultDisplay().getWidth();
		int height = w.getDefaultDisplay().getHeight();
		
		// smaller texts on small screens
		if( width <=480 && height<=480){
			mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
            RelativeLayout.LayoutParams paramsH2 = (RelativeLayout.LayoutParams) mTitle.getLayoutParams();
            // setMargins takes pixels, so these margins are not scaled for screen density.
            paramsH2.setMargins(10, 2, 10, 2); 
            mTitle.setLayoutParams(paramsH2);
            
            mContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		}

		// The title uses the original exercise name, while the description uses the name mapped by
		// getCorrespondingExercise.
		mTitle.setText(originExercise.toUpperCase());
		mContent.setText(Html.fromHtml(getContentByTitle(exercise)));
		// An empty video name hides the button with INVISIBLE, which keeps its space in the
		// layout, unlike GONE.
		if(CommonUtils.getCorrespondingVideo(GorillaApp.currentExercises).equals("")){
			mWatch.setVisibility(View.INVISIBLE);
		}

		ActivityExercisesDetailsEventHandler eventHandler = new ActivityExercisesDetailsEventHandler(
				this);
		mBack.setOnClickListener(eventHandler);
		mWatch.setOnClickListener(eventHandler);

		// The menu bar belongs to the host activity's layout. ActivityIntroduce hides it, so this
		// screen turns it back on.
		RelativeLayout menubarLayout = (RelativeLayout) getActivity().findViewById(R.id.menubarLayout);
		menubarLayout.setVisibility(View.VISIBLE);
		return view;
	}
	
	/**
	 * get content
	 * @param title
	 * @return
	 */
	private String getContentByTitle(String title) {
		// The key is EXERCISES_PREFIX followed by CommonUtils.getBasicText of the name. Any of the
		// caught exceptions yields null.
		title = EXERCISES_PREFIX + CommonUtils.getBasicText(title);
		String content = null;
		try {
			int id = CommonUtils.getId(title, R.string.class);
			content = getResources().getString(id);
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

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		FragmentManager fragmentManager = getActivity()
				.getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		ActivityExercisesDetails activityExercisesDetails = new ActivityExercisesDetails();

		// The new instance carries no fields and rebuilds from GorillaApp.currentExercises, with
		// the tag "EXERCISES_DETAIL".
		transaction.replace(R.id.fragment, activityExercisesDetails, "EXERCISES_DETAIL");
		transaction.commitAllowingStateLoss();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The title and content fields are bound in onCreateView, which precedes onResume, so they
		// are set here.
		this.mTitle.setTypeface(GorillaApp.helvetica);
		((Button) this.mBack).setTypeface(GorillaApp.gothic13);
		this.mContent.setTypeface(GorillaApp.helvetica);
		this.mTextWatch.setTypeface(GorillaApp.gothic13);
	}
}
