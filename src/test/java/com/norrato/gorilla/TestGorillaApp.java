package com.norrato.gorilla;

import static org.robolectric.Shadows.shadowOf;

import com.norrato.gorilla.ui.billing.PurchaseManager;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

/**
 * The app as the tests start it. Each test is a new process for the app, so the screen state that
 * GorillaApp and PurchaseManager keep in statics starts empty. The Facebook SDK binds to the
 * advertising-id service, which Robolectric connects with a null binder; declared unbindable, the
 * SDK does without it. INTERNET is granted as a device grants it on install. The tests reach no
 * host but this one: the SDKs' calls home go to a closed local port, while the Twitter stand-in on
 * 127.0.0.1 is reached directly.
 */
public class TestGorillaApp extends GorillaApp {
	private static final Proxy CLOSED_PORT = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9));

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
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				return Collections.singletonList("127.0.0.1".equals(uri.getHost()) ? Proxy.NO_PROXY : CLOSED_PORT);
			}

			@Override
			public void connectFailed(URI uri, SocketAddress address, IOException e) {
			}
		});
		shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
		shadowOf(this).grantPermissions("android.permission.INTERNET");
		super.onCreate();
	}
}
