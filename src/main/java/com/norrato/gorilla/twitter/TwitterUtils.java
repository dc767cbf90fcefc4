package com.norrato.gorilla.twitter;

import android.content.SharedPreferences;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;

/**
 * Twitter calls made with the access token stored in the preferences. Both make network calls,
 * so they must run off the UI thread.
 */
public class TwitterUtils {
	/**
	 * The app's keys from the Twitter developer site; placeholders here.
	 */
	public static final String CONSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
	public static final String CONSUMER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";
	public static final String CALLBACK_URL = "x-oauthflow-twitter://callback";
	public static final String OAUTH_TOKEN = "oauth_token";
	public static final String OAUTH_TOKEN_SECRET = "oauth_token_secret";

	/**
	 * True when a token is stored and Twitter accepts it.
	 */
	public static boolean isAuthenticated(SharedPreferences prefs) {
		if (prefs.getString(OAUTH_TOKEN, "").equals("")) {
			return false;
		}
		try {
			getTwitter(prefs).verifyCredentials();
			return true;
		} catch (TwitterException e) {
			return false;
		}
	}

	public static void sendTweet(SharedPreferences prefs, String msg) throws Exception {
		getTwitter(prefs).updateStatus(msg);
	}

	private static Twitter getTwitter(SharedPreferences prefs) {
		Twitter twitter = getTwitter();
		twitter.setOAuthAccessToken(new AccessToken(prefs.getString(OAUTH_TOKEN, ""), prefs.getString(OAUTH_TOKEN_SECRET, "")));
		return twitter;
	}

	static Twitter getTwitter() {
		Twitter twitter = new TwitterFactory().getInstance();
		twitter.setOAuthConsumer(CONSUMER_KEY, CONSUMER_SECRET);
		return twitter;
	}
}
