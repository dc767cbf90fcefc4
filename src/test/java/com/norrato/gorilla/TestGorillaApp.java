package com.norrato.gorilla;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as the tests start it. The Facebook SDK binds to the advertising-id service, which
 * Robolectric connects with a null binder; declared unbindable, the SDK does without it.
 */
public class TestGorillaApp extends GorillaApp {
	@Override
	public void onCreate() {
		shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
		super.onCreate();
	}
}
