/*
 * Hosts the app's screens as fragments: onCreate puts a menu bar fragment in menubarLayout and
 * picks the first content fragment for R.id.fragment from the "from" intent extra. onKeyDown
 * handles the back key by checking which tagged content fragment is present and replacing it with
 * its parent screen, or finishing when none matches. State is shared through static GorillaApp
 * fields (menuBar, isFromWorkoutSelect, transitionDirection, pageNumber). The billing connection
 * is opened in onCreate and disposed in onDestroy, and every activity result also reaches the
 * Facebook CallbackManager.
 */
package com.norrato.gorilla.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.CallbackManager;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.norrato.gorilla.GorillaApp;
import com.norrato.gorilla.R;
import com.norrato.gorilla.TransitionDirection;
import com.norrato.gorilla.ui.billing.PurchaseManager;
import com.norrato.gorilla.ui.utils.CommonUtils;
import com.norrato.gorilla.youtube.DeveloperKey;

import net.hockeyapp.android.CrashManager;
import net.hockeyapp.android.UpdateManager;

public class ActivityMain extends AbstractActivity {

	private AudioManager audio;
	private CallbackManager callbackManager;
	private RelativeLayout menubarLayout;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
     
        PurchaseManager.buildConnectionToGooglePlay(this);
        menubarLayout = (RelativeLayout) findViewById(R.id.menubarLayout);        
        Intent intent = getIntent();
        // The intent must carry a "from" extra, because a switch on a null enum throws
        // NullPointerException. A value not matched below leaves the content slot empty.
        TransitionDirection from = (TransitionDirection) intent.getSerializableExtra("from");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        MenuBarFragment menuBar = new MenuBarFragment();
        // The new menu bar is published statically so other code can reach it; onResume checks
        // this field before selecting Home.
        GorillaApp.menuBar = menuBar;
	    transaction.replace(R.id.menubarLayout, menuBar, "MENU_BAR");
	    GorillaApp.isFromWorkoutSelect = false;
        switch (from) {
        case INTRODUCE:
        	ActivityIntroduce ai = new ActivityIntroduce();
        	ai.setFirstTime(getIntent().getStringExtra("first_time"));
            transaction.replace(R.id.fragment, ai, "INTRODUCE");
            break;
        case PROCESS_LEVEL:            
            transaction.replace(R.id.fragment, new ActivityMenu());
            break;
        case SELECT_LEVEL:
            transaction.replace(R.id.fragment, new ActivitySelectLevel());
            break;
        }
                
        // A single commit applies the menu bar and content replacements together.
        transaction.commit();	        
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);   
        // Created here so that onActivityResult can forward every result to it.
        callbackManager = CallbackManager.Factory.create();
	}

	/**
	 * Returns the container looked up in onCreate; it is null before onCreate runs.
	 */
	public RelativeLayout getMenubarLayout() {
		return menubarLayout;
	}
	
	private void checkForCrashes() {
	    // Registration runs on each onResume, as does the update check below.
	    CrashManager.register(this, getString(R.string.hockey));
	}
	
	private void checkForUpdates() {
	    UpdateManager.register(this, getString(R.string.hockey));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// True marks the key as consumed; every unmatched key and the final back case return
		// false.
		boolean result = true;	
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		YouTubePlayerSupportFragment youTubeFragment = (YouTubePlayerSupportFragment) 
			fragmentManager.findFragmentById(R.id.youtube_fragment);
		
		// The removal is only queued. It takes effect only in the back branches that commit this
		// transaction; the volume branches never commit.
		if (youTubeFragment != null) {
			transaction.remove(youTubeFragment);
		}
	    switch (keyCode) {
	    case KeyEvent.KEYCODE_VOLUME_UP:
	    	// Volume keys adjust the music stream with the system volume UI and count as consumed.
	    	audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);	        
	        break;
	    case KeyEvent.KEYCODE_VOLUME_DOWN:
	    	audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);	        
	        break;
	    case KeyEvent.KEYCODE_BACK:
		    ActivityWorkoutDetails wd = (ActivityWorkoutDetails) fragmentManager.findFragmentByTag("WORKOUT_DETAIL");
		    ActivityWorkoutSelect ws = (ActivityWorkoutSelect) fragmentManager.findFragmentByTag("WORKOUT_SELECT");
		    ActivityBuySignatureWorkout wb = (ActivityBuySignatureWorkout) fragmentManager.findFragmentByTag("WORKOUT_BUY");
		    ActivityExercisesDetails ed = (ActivityExercisesDetails) fragmentManager.findFragmentByTag("EXERCISES_DETAIL");
		    ActivityOtherApps oa = (ActivityOtherApps) fragmentManager.findFragmentByTag("OTHER_APPS");
		    ActivityVideoDemo v = (ActivityVideoDemo) fragmentManager.findFragmentByTag("VIEW_VIDEO");
		    ActivityWorkoutComplete wc = (ActivityWorkoutComplete) fragmentManager.findFragmentByTag("WORKOUT_COMPLETE");
		    // The first matching tag wins. For example, if both WORKOUT_DETAIL and WORKOUT_SELECT
		    // are present, the result is a fresh workout select marked as reached by going back.
		    if (wd != null) {
		    	ws = new ActivityWorkoutSelect();
		    	ws.setFromBack(true);
		    	transaction.replace(R.id.fragment, ws, "WORKOUT_SELECT");
		    	transaction.commit();
		    	break;
		    } else if (ws != null) {
		    	transaction.replace(R.id.fragment, new ActivityMenu(), "WORKOUT_MENU");
	        	transaction.commit();
	        	break;
		    } else if (wb != null) {
		    	transaction.replace(R.id.fragment, new ActivityMenu(), "WORKOUT_MENU");
	        	transaction.commit();
	        	break;
		    } else if (ed != null) {
		    	// transitionDirection must be non-null here. Exercise details return to the
		    	// exercise list, or else to workout details reopened at the stored page number.
		    	if (GorillaApp.transitionDirection.equals(TransitionDirection.VIEW_EXERCISES)) {
		    		transaction.replace(R.id.fragment, new ActivityViewExercises(), "VIEW_EXERCISES");
		    	} else {
		    		ActivityWorkoutDetails wd2 = new ActivityWorkoutDetails();
		    		wd2.setPageNumber(GorillaApp.pageNumber);
		    		transaction.replace(R.id.fragment, wd2, "WORKOUT_DETAIL");
		    	}		    		    	
	        	transaction.commit();
	        	break;
		    } else if (oa != null) {
		    	transaction.replace(R.id.fragment, new ActivitySettings(), "SETTINGS");
	        	transaction.commit();
	        	break;
		    } else if (v != null) {
		    	transaction.replace(R.id.fragment, new ActivityExercisesDetails(), "EXERCISES_DETAIL");
		    	// Clears any requested orientation so the activity's orientation is no longer
		    	// fixed after leaving the video.
		    	v.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
	        	transaction.commit();
	        	break;
		    } else if (wc != null) {
		    	transaction.replace(R.id.fragment, new ActivityMenu(), "WORKOUT_MENU");
	        	transaction.commit();
	        	break;
		    } else {
		   		// With no known content fragment, back closes the activity and reports the key as
		   		// unhandled.
		   		this.finish();
		   		result = false;
		   		break;
		    }
		// Every back branch ends in break, so control never falls through to here from that case.
		default:
	        result = false;
	    }
	    return result;
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    // Pass on the activity result to the helper for handling
	    if (requestCode == 10001) {
	        // Only request code 10001 is offered to the billing helper; if the helper declines,
	        // the base class handles it.
	        if (!PurchaseManager.getHelper().handleActivityResult(requestCode, resultCode, data)) {
	            // not handled by the billing helper, so handle it ourselves
	            Log.d("PurchaseManager", "onActivityResult handled by yourself.");
	            super.onActivityResult(requestCode, resultCode, data);
	        }
	        else {
	            Log.d("PurchaseManager", "onActivityResult handled by IABUtil.");
	        }
	    } else {
	    	// Other results re-initialize the YouTube player, with the video fragment as listener,
	    	// but only while the video screen and its player fragment both exist.
	    	FragmentManager fragmentManager = getSupportFragmentManager();	    	
	    	ActivityVideoDemo v = (ActivityVideoDemo) fragmentManager.findFragmentByTag("VIEW_VIDEO");
	    	if (v != null) {	    		
	    		YouTubePlayerSupportFragment youTubeFragment = (YouTubePlayerSupportFragment) fragmentManager.findFragmentById(R.id.youtube_fragment);
	    		if (youTubeFragment != null) {
	    			youTubeFragment.initialize(DeveloperKey.DEVELOPER_KEY, v);
	    		}
	    	}
	    }
	    // Runs for every request code, after the billing or video handling.
	    callbackManager.onActivityResult(requestCode, resultCode, data);
    }

	@Override
	protected void onResume() {
		super.onResume();		
		checkForCrashes();
		checkForUpdates();		
		FragmentManager fm = getSupportFragmentManager();
		MenuBarFragment menu = (MenuBarFragment) fm.findFragmentByTag("MENU_BAR");
		ActivityIntroduce ai = (ActivityIntroduce) 
				fm.findFragmentByTag("INTRODUCE");
		// Home is selected and the bar shown only when nothing is selected yet and the intro
		// screen is absent.
		if (GorillaApp.menuBar != null
				&& GorillaApp.menuBar.getCurrentViewSelected() == null && ai == null) {
			menu.setCurrentViewSelected(menu.getHome());
			menu.getHome().setSelected(true);
			menubarLayout.setVisibility(RelativeLayout.VISIBLE);
        }	
	}
	
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    // Releases the billing connection built in onCreate.
	    PurchaseManager.dispose();	    
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Only tablets react: the background is swapped to match the new orientation and the menu
		// bar fragment is rebuilt.
		if (CommonUtils.isTablet(this)) {
			LinearLayout mainView = (LinearLayout) findViewById(R.id.mainMenuLayout); 
	        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
	        	mainView.setBackgroundResource(R.drawable.tablet_background);	        	
	        } else {	        	
	        	mainView.setBackgroundResource(R.drawable.tablet_background_land);
	        }
	        FragmentManager fm = getSupportFragmentManager();
	        FragmentTransaction ft = fm.beginTransaction();
	        MenuBarFragment menu = (MenuBarFragment) fm.findFragmentByTag("MENU_BAR");
	        GorillaApp.menuBar = menu;	       
	        ft.replace(R.id.menubarLayout, new MenuBarFragment(), "MENU_BAR");	        
	        // Allowing state loss keeps this commit from throwing IllegalStateException if the
	        // change arrives after state was saved.
	        ft.commitAllowingStateLoss();	        
		} 
	}	
	
	@Override
	public void onBackPressed() {
	    FragmentManager fm = getSupportFragmentManager();
	    FragmentTransaction ft = fm.beginTransaction();
	    ActivityVideoDemo video = (ActivityVideoDemo) fm.findFragmentByTag("VIEW_VIDEO");
	    // Back acts here only on the video screen. In full screen it leaves full screen, removes
	    // the player and returns to exercise details; otherwise the default back runs.
	    if (video != null) {
		    if (video.isFullScreen()) {	    	
		    	video.getVideoPlayer().setFullscreen(false);
		    	YouTubePlayerSupportFragment youTubeFragment = (YouTubePlayerSupportFragment) fm.findFragmentById(R.id.youtube_fragment);
		    	if (youTubeFragment != null) {
					ft.remove(youTubeFragment);
				}
		    	ft.replace(R.id.fragment, new ActivityExercisesDetails(), "EXERCISES_DETAIL");
		    	video.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
	        	ft.commit();		    			
		    } else {
		    	super.onBackPressed();
		    }
	    }
	}

	/**
	 * Exposes the manager that onActivityResult feeds results to.
	 */
	public CallbackManager getCallbackManager() {
		return callbackManager;
	}	
	
}
