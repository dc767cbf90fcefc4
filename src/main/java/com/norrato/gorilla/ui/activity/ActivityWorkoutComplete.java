/*
 * Builds the screen shown after a workout level finishes. It reads the current workout and level
 * from GorillaApp's static state, sets the header and workout images, and composes a share message
 * for ActivityWorkoutCompleteEventHandler, which handles the Facebook, Twitter and menu buttons.
 * setPageNumber must be called before the view is created, since pageNumber fills the heading and
 * the YYY placeholder. Before returning the view it may open a rating dialog, whose layout and
 * text depend on whether "Fat Shredder" is already owned; rating from the other layout adds "Fat
 * Shredder" to the stored bought list.
 */
package com.norrato.gorilla.ui.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrato.gorilla.GorillaApp;
import com.norrato.gorilla.R;
import com.norrato.gorilla.WorkoutLevel;
import com.norrato.gorilla.ui.billing.PurchaseManager;
import com.norrato.gorilla.ui.billing.SignatureWorkout;
import com.norrato.gorilla.ui.event.ActivityWorkoutCompleteEventHandler;
import com.norrato.gorilla.ui.utils.CommonUtils;

import java.util.ArrayList;

/**
 * This Fragment will be shown after the user completes a workout level. It has several functionalities
 * 1. Share to Facebook
 * 2. Share to Twitter 
 * 3. Go back to the main menu
 * Source: activity_workout_complete.xml
 */
@TargetApi(9)
public class ActivityWorkoutComplete extends AbstractFragment  {


	
	// Views
	private TextView mH1Text, mH2Text;
	private ImageView mHeaderImage, mImage;
	private View mFacebook, mTwitter, mMainMenu;

	/**
	 * Key into GorillaApp.getCurrentLevel(), captured in onCreateView; comparing it with the
	 * choose_workout_gorilla string separates signature workouts from Gorilla Workouts.
	 */
	private String workoutName;
	private WorkoutLevel levelExtras;
	/**
	 * Set only through setPageNumber; if that is never called it stays 0 and the heading reads
	 * "Workout 0".
	 */
	private int pageNumber;
	

	/**
	 * OnCreateView of this fragment
	 * @param inflater
	 * @param container
	 * @param savedInstanceState
	 * @return
	 */
	public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container,
			android.os.Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_workout_complete, container, false);

		mFacebook = view.findViewById(R.id.btnShareFacebook);
		mTwitter = view.findViewById(R.id.btnShareTwitter);
		mMainMenu = view.findViewById(R.id.btnMenu);
		mH1Text = (TextView) view.findViewById(R.id.h1Text);
		mH2Text = (TextView) view.findViewById(R.id.h2Text);
		mHeaderImage = (ImageView) view.findViewById(R.id.imgHeader);
		mImage = (ImageView) view.findViewById(R.id.imgWorkout);
		
		mHeaderImage.setImageResource(GorillaApp.currentWorkoutTextImage);
		mImage.setImageResource(CommonUtils.getCorrespondingImage(GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout), getActivity()));
		
		// Same level object used for the image above; its toString() supplies the XXX value and
		// its getName() the completion-count key.
		levelExtras = (WorkoutLevel) GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout);
		workoutName = GorillaApp.currentWorkout;
		
		String postMessage = "";
		if(!workoutName.equals(getResources().getString(R.string.choose_workout_gorilla))) {
			// workout is a signature workout
			mH2Text.setText(getResources().getString(R.string.text_workout) + " " + pageNumber + 
					" " + getResources().getString(R.string.text_completed));
			
			// post message
			String queryString = "post_message_" + workoutName.replace(" ", "_");
			
			try {
				// Resolves the string id by field name on R.string through reflection, e.g.
				// workout "Beach Body" looks up post_message_Beach_Body. On any caught exception
				// postMessage stays "", so the replacements below change nothing.
				int value = CommonUtils.getId(queryString, R.string.class);
				postMessage = getResources().getString(value);
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			
			// XXX becomes the text between the first and second underscore of
			// levelExtras.toString(), e.g. "level_3_x" gives "3".
			postMessage = postMessage.replace("XXX", levelExtras.toString().split("_")[1]);
			
			// If the resolved message contains one of these workout titles, YYY gets the literal
			// "Workout N"; otherwise the localized text_workout_camel word is used.
			if(	postMessage.contains("Killer Core") ||
				postMessage.contains("Gorilla Bootcamp") ||
				postMessage.contains("Cardio Challenge") ||
							
				postMessage.contains("Lower Body Sculpt") ||
				postMessage.contains("Upper Body Sculpt") ||
				postMessage.contains("Plyometric Madness") ||
							
				postMessage.contains("Fat Shredder") ||
				postMessage.contains("Posterior Perfection") ||
				postMessage.contains("Anterior Agility") ||
							
				postMessage.contains("Beach Body") ||
				postMessage.contains("Full Body Burner") ||
				postMessage.contains("Interval Insanity") ||
							
				postMessage.contains("Core and Six-Pack Abs") ||
				postMessage.contains("Super Strength") ||
				postMessage.contains("Functional Movement") ||
							
				postMessage.contains("Quad Crusher") ||
				postMessage.contains("Gorilla Explosion") ||
				postMessage.contains("Belly Burn")) {
			postMessage = postMessage.replace("YYY", "Workout " + pageNumber);
			} else {
				String text = getResources().getString(R.string.text_workout_camel);
				postMessage = postMessage.replace("YYY", text + " " + pageNumber);
			}
			
		}
		else {
			// use by Gorilla Workouts
			mH2Text.setText(getResources().getString(R.string.text_workout) + " " + pageNumber + " "
					+ getResources().getString(R.string.text_completed));
			
			// post message
			postMessage = getResources().getString(R.string.post_message_gorilla_workout);
			// Same XXX rule as for signature workouts; here YYY always takes the localized word.
			postMessage = postMessage.replace("XXX", levelExtras.toString().split("_")[1]);
			
			String text = getResources().getString(R.string.text_workout_camel);
			postMessage = postMessage.replace("YYY", text + " " + pageNumber);
		}

		// One handler instance, holding the composed message, is registered on all three buttons.
		ActivityWorkoutCompleteEventHandler eventHandler = new ActivityWorkoutCompleteEventHandler(this);
		eventHandler.setPostMessage(postMessage);
		

		mFacebook.setOnClickListener(eventHandler);
		mTwitter.setOnClickListener(eventHandler);
		mMainMenu.setOnClickListener(eventHandler);
		
		// Display the review dialog if necessary
		showReviewIfNeeded();

		return view;
	};
	

	/**
	 * Display the review dialog if necessary
	 */
	private void showReviewIfNeeded() {

		// Available review
		if (!CommonUtils.isShowPopupReview(getActivity()))
			return;

		// Get the list of purchased product IDs
		ArrayList<String> ownedIds = PurchaseManager.getOwnedProductIds(getActivity());

		// No purchase list available -> escape
		if (ownedIds == null)
			return;
		
		boolean hasFatShredder = false;
		
		// Maps "Fat Shredder" to the name SignatureWorkout.fromName accepts, used for the store
		// check in Case 3.
		String workout = CommonUtils.getCorrespondingSignatureWorkout("Fat Shredder");
		// Case 1: all signature workouts are unlocked
		String bought = CommonUtils.loadData(getActivity(), "signature_workout_all_unlock");
		// Any non-empty all-unlock value counts as owning Fat Shredder.
		if (bought.equals(""))
		{
			// Case 2: "Fat Shredder" is in the list of bought signature workouts
			bought = CommonUtils.loadData(getActivity(), "signature_workout_bought");
			// The bought list is a semicolon-separated string; an empty string splits into one
			// empty element, which the length check skips. E.g. "Beach Body;Fat Shredder" matches
			// on the second key.
			String[] boughtKeys = bought.split(";");
			if (boughtKeys.length > 0 && boughtKeys[0].length() != 0)
				for (String key : boughtKeys)
				{
					if (key.equals("Fat Shredder"))
					{
						hasFatShredder = true;
						break;
					}
				}
		}
		else
		{
			hasFatShredder = true;
		}
		
		// Case 3: Bought "Fat Shredder" in Google Play
		String signatureWorkoutID = SignatureWorkout.fromName(workout).toString().toLowerCase();
		// Store ownership counts only when the level's completion count is exactly 4, e.g. 3 or 5
		// keeps the earlier result. This case can only set the flag to true, never clear it.
		if (ownedIds.contains(signatureWorkoutID) && getDaysCompleted() == 4) {
			hasFatShredder = true;
		}
		
		// Let's show
		review(hasFatShredder);
	}

	/**
	 * Reads the stored completion count. Signature workouts use the key lowercase signature name +
	 * "_" + level name + "complete_count"; Gorilla Workouts use level name + "complete_count". If
	 * levelExtras is null, the level is read again from GorillaApp.
	 */
	private int getDaysCompleted() {
		String text = "0";
		if (levelExtras != null) {
			if(!workoutName.equals(getResources().getString(R.string.choose_workout_gorilla))) {
				// Workout is a signature workout
				text = CommonUtils.loadData(getActivity(), CommonUtils.getCorrespondingSignatureWorkout(workoutName).toLowerCase() + "_" + levelExtras.getName()+"complete_count");
			} else {
				// Workout is a Gorilla Workout
				text = CommonUtils.loadData(getActivity(), levelExtras.getName()+"complete_count");
			}
		} else {
			if(!workoutName.equals(getResources().getString(R.string.choose_workout_gorilla))) {
				// Workout is a signature workout
				text = CommonUtils.loadData(getActivity(), CommonUtils.getCorrespondingSignatureWorkout(workoutName).toLowerCase() + "_" + ((WorkoutLevel) GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout)).getName()+"complete_count");
			} else {
				// Workout is a Gorilla Workout
				text = CommonUtils.loadData(getActivity(), ((WorkoutLevel) GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout)).getName()+"complete_count");
			}
		}
		// The stored text returned by loadData is parsed as a decimal int.
		int t = Integer.parseInt(text);
		return t;
	}
	
	/**
	 * Show review review dialog
	 */
	private void review(final boolean hasFatShredder) {
		
		String buttonText = getResources().getString(R.string.get_free_fat_shredder);
		String message = getResources().getString(R.string.popup_complete_message);
		
		final Dialog dialog = new Dialog(getActivity());
		// Window features must be requested before setContentView, so this call comes before the
		// layout is chosen.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		
		// Owners get the rate text and review_popup; others keep the get_free_fat_shredder and
		// popup_complete_message defaults with review_popup_fat.
		if (hasFatShredder)
		{
			buttonText = getResources().getString(R.string.button_text_rate);
			message = getResources().getString(R.string.dialog_text_review);
			dialog.setContentView(R.layout.review_popup);
		}
		else
		{
			dialog.setContentView(R.layout.review_popup_fat);
		}
		
		Button btnRate = (Button) dialog.findViewById(R.id.btnRate);
		Button btnLater = (Button) dialog.findViewById(R.id.btnLater);
		Button btnNever = (Button) dialog.findViewById(R.id.btnNever);
		
		TextView txtMessage = (TextView) dialog.findViewById(R.id.txtMessage);
		txtMessage.setText(message);
		
		btnRate.setText(buttonText);
		
		btnRate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Rate Gorilla Workouts
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// Opens the app's store listing through a market URI.
				intent.setData(Uri.parse("market://details?id=com.norrato.gorilla&reviewId=0"));
				startActivity(intent);
				// Stores false through savePopupReview, the same call the Never button makes.
				CommonUtils.savePopupReview(getActivity(), false);
				
				// unlock "Fat Shredder" as a reward for rating
				if (!hasFatShredder)
				{
					// Appends with a ";" separator only when the list is non-empty, keeping the
					// format parsed in showReviewIfNeeded: "" becomes "Fat Shredder", and "Beach
					// Body" becomes "Beach Body;Fat Shredder".
					String bought = CommonUtils.loadData(getActivity(), "signature_workout_bought");
					if (!bought.equals(""))
						bought += ";";
					bought += "Fat Shredder";
					CommonUtils.saveData(getActivity(), "signature_workout_bought", bought);
				}
				dialog.dismiss();
			}
			
		});
		
		// Later only dismisses, leaving the stored popup setting unchanged.
		btnLater.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
			

		});
		
		btnNever.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CommonUtils.savePopupReview(getActivity(), false);
				dialog.dismiss();
			}
		});
		
		dialog.show();
	}

	

	@Override
	public void onConfigurationChanged(android.content.res.Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Replaces this fragment in R.id.fragment with a new instance carrying pageNumber, which
		// would otherwise reset to 0. The new instance's onCreateView rebuilds the message and may
		// show the review dialog again. commitAllowingStateLoss lets the commit run even after the
		// activity state has been saved.
		FragmentManager fm = getActivity().getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ActivityWorkoutComplete workoutComplete = new ActivityWorkoutComplete();
		workoutComplete.setPageNumber(pageNumber);
		ft.replace(R.id.fragment, workoutComplete, "WORKOUT_COMPLETE");
		ft.commitAllowingStateLoss();
	}; 
	
	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber; 
	}

	@Override
	public void onResume() {
		super.onResume();
		// Fonts are applied to views found in onCreateView; the share and menu views are cast to
		// Button, so the layout must declare them as Buttons.
		mH1Text.setTypeface(GorillaApp.helvetica);
		((Button) mFacebook).setTypeface(GorillaApp.gothic13);
		mH2Text.setTypeface(GorillaApp.helvetica);
		((Button) mTwitter).setTypeface(GorillaApp.gothic13);
		((Button) mMainMenu).setTypeface(GorillaApp.gothic13);
	};
	
}
