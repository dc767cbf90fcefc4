/*
 * Completes day 1 of the level 1 workout, then shares the result. Facebook starts login without an
 * access token and sharing with one; both buttons show a toast when there is no network. Twitter
 * either authorizes through OAuth and posts, or with credentials saved posts at once, and with a
 * refused token authorizes again. The server runs for the whole class, and tests count posts from
 * the number it held when they began.
 */
package com.norrato.gorilla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.norrato.gorilla.twitter.PrepareRequestTokenActivity;
import com.norrato.gorilla.twitter.TwitterUtils;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.concurrent.Callable;

import twitterapi.TwitterApiServer;

/**
 * Sharing a completed day on Facebook and on Twitter. Twitter is the stand-in server, which
 * twitter4j is pointed at through its own settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	/**
	 * Set up when the class loads, so the twitter4j system properties exist before the app builds
	 * a client.
	 */
	private static final TwitterApiServer twitter = startTwitter();
	private static final String GORILLA_POST = "I just completed Workout 1 of Level 1 of the Gorilla Workout! at ";
	private final AppDriver app = new AppDriver();

	private static TwitterApiServer startTwitter() {
		try {
			TwitterApiServer server = new TwitterApiServer(TwitterUtils.CONSUMER_KEY, TwitterUtils.CONSUMER_SECRET);
			// The REST base and the three OAuth endpoints all point at the local server.
			System.setProperty("twitter4j.restBaseURL", server.baseUrl() + "1.1/");
			System.setProperty("twitter4j.oauth.requestTokenURL", server.baseUrl() + "oauth/request_token");
			System.setProperty("twitter4j.oauth.authorizationURL", server.baseUrl() + "oauth/authorize");
			System.setProperty("twitter4j.oauth.accessTokenURL", server.baseUrl() + "oauth/access_token");
			return server;
		} catch (Exception e) {
			// A static initializer cannot throw checked exceptions, so the failure is rethrown
			// unchecked and the class fails to load.
			throw new IllegalStateException(e);
		}
	}

	@AfterClass
	public static void stopTwitter() {
		twitter.stop();
	}

	/** Completes day 1 of the level 1 Gorilla Workout and stays on the completion screen. */
	private void completeDay() {
		app.toMenu(R.id.btnLevel1);
		app.click(R.id.layoutGorilla);
		app.openDay(1);
		app.click(R.id.btnComplete);
		// Answers the completion dialog with its later button, leaving the share buttons in reach.
		ShadowDialog.getLatestDialog().findViewById(R.id.btnLater).performClick();
	}

	/** Idles the main looper until the background work the condition waits for is done. */
	private static <T> T await(Callable<T> condition) throws Exception {
		// Up to 200 tries 50 ms apart, about ten seconds, idling the main looper each time so
		// results posted from background threads are delivered.
		for (int i = 0; i < 200; i++) {
			ShadowLooper.idleMainLooper();
			T result = condition.call();
			// Any non-null result other than false ends the wait, so a condition can return an
			// object to hand back or a boolean.
			if (result != null && !Boolean.FALSE.equals(result)) {
				return result;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("timed out");
	}

	private void disconnect() {
		ConnectivityManager cm = (ConnectivityManager) app.activity().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the share buttons only toast that the connection is missing.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	@Test
	public void facebookLogsInWithoutATokenAndSharesWithOne() {
		completeDay();
		AccessToken.setCurrentAccessToken(null);
		app.click(R.id.btnShareFacebook);
		Intent login = app.nextStarted(app.activity());
		assertEquals(FacebookActivity.class.getName(), login.getComponent().getClassName());

		AccessToken.setCurrentAccessToken(new AccessToken("token", "000000000000000", "1",
				Arrays.asList("public_profile"), null, null, null, null));
		app.click(R.id.btnShareFacebook);
		Intent share = app.nextStarted(app.activity());
		assertEquals(FacebookActivity.class.getName(), share.getComponent().getClassName());
		assertTrue(String.valueOf(share.getExtras()), String.valueOf(share.getExtras())
				.contains("I just completed Workout 1 of Level 1 of the Gorilla Workout!"));
	}

	@Test
	public void sharingWithoutNetworkSaysSo() {
		completeDay();
		disconnect();
		app.click(R.id.btnShareFacebook);
		assertEquals("Can not post message on Facebook!\nPlease check your internet connection.", ShadowToast.getTextOfLatestToast());
		app.click(R.id.btnShareTwitter);
		assertEquals("Can not post message on Twitter!\nPlease check your internet connection.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void twitterAuthorizesOnceThenTweets() throws Exception {
		completeDay();
		int sent = twitter.statuses().size();
		app.click(R.id.btnShareTwitter);
		Intent prepare = await(() -> app.nextStarted(app.activity()));
		assertEquals(PrepareRequestTokenActivity.class.getName(), prepare.getComponent().getClassName());

		ActivityController<PrepareRequestTokenActivity> authorizing = Robolectric.buildActivity(PrepareRequestTokenActivity.class, prepare).setup();
		// The authorization page is fetched directly and its redirect is read, not followed, to
		// get the callback address.
		Intent browser = await(() -> shadowOf(authorizing.get()).getNextStartedActivity());
		HttpURLConnection page = (HttpURLConnection) new URL(browser.getDataString()).openConnection();
		page.setInstanceFollowRedirects(false);
		String callback = page.getHeaderField("Location");
		// Delivering the callback as a new intent completes authorization, which saves the token
		// and posts the waiting tweet before the activity finishes.
		authorizing.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(callback)));
		await(() -> authorizing.get().isFinishing());
		assertEquals(sent + 1, twitter.statuses().size());
		assertTrue(twitter.statuses().get(sent).startsWith(GORILLA_POST));
		assertTrue(TwitterUtils.isAuthenticated(PreferenceManager.getDefaultSharedPreferences(app.activity())));

		// The saved credentials let the second share post without authorizing again.
		app.click(R.id.btnShareTwitter);
		await(() -> twitter.statuses().size() == sent + 2);
		assertTrue(twitter.statuses().get(sent + 1).startsWith(GORILLA_POST));
		await(() -> "Tweet sent!".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void refusedTokenIsAuthorizedAgainAndSendsNothing() throws Exception {
		completeDay();
		PreferenceManager.getDefaultSharedPreferences(app.activity()).edit()
				.putString(TwitterUtils.OAUTH_TOKEN, "refused").putString(TwitterUtils.OAUTH_TOKEN_SECRET, "secret").commit();
		int sent = twitter.statuses().size();
		app.click(R.id.btnShareTwitter);
		Intent prepare = await(() -> app.nextStarted(app.activity()));
		assertEquals(PrepareRequestTokenActivity.class.getName(), prepare.getComponent().getClassName());
		// The refused token sent nothing before authorization started again.
		assertEquals(sent, twitter.statuses().size());
	}
}
