package com.norrato.gorilla;

import static org.robolectric.Shadows.shadowOf;

import com.norrato.gorilla.ui.billing.PurchaseManager;

/**
 * The app as the tests start it. Each test is a new process for the app, so the screen state that
 * GorillaApp and PurchaseManager keep in statics starts empty. The Facebook SDK binds to the
 * advertising-id service, which Robolectric connects with a null binder; declared unbindable, the
 * SDK does without it.
 */
public class TestGorillaApp extends GorillaApp {
	@Override
	public void onCreate() {
		currentExercises = null;
		currentWorkoutTextImage = 0;
		currentWorkout = null;
		pageNumber = 0;
		transitionDirection = null;
		menuBar = null;
		isLevelSelectScreen = false;
		isFromWorkoutSelect = false;
		PurchaseManager.dispose();
		shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
		super.onCreate();
	}
}
