package com.norrato.gorilla.twitter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import twitter4j.Twitter;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

/**
 * Authorizes the app on Twitter, then sends the tweet passed in "tweet_msg". It gets a request
 * token, opens the authorization page in the browser, and when the browser returns to the
 * callback it gets the access token, stores it in the default preferences and sends the tweet.
 * Network calls run on their own threads.
 */
public class PrepareRequestTokenActivity extends Activity {
	private static final String TAG = "PrepareRequestToken";

	private Twitter twitter;
	private RequestToken requestToken;
	private String tweetMsg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tweetMsg = getIntent().getStringExtra("tweet_msg");
		twitter = TwitterUtils.getTwitter();
		new Thread() {
			public void run() {
				try {
					requestToken = twitter.getOAuthRequestToken(TwitterUtils.CALLBACK_URL);
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(requestToken.getAuthorizationURL())));
				} catch (Exception e) {
					Log.e(TAG, "Could not get a request token", e);
					fail();
				}
			}
		}.start();
	}

	/**
	 * The browser comes back here with the callback URL, which carries the verifier.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		final Uri uri = intent.getData();
		if (uri == null || !uri.toString().startsWith(TwitterUtils.CALLBACK_URL)) {
			return;
		}
		new Thread() {
			public void run() {
				try {
					AccessToken accessToken = twitter.getOAuthAccessToken(requestToken, uri.getQueryParameter("oauth_verifier"));
					SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PrepareRequestTokenActivity.this);
					prefs.edit().putString(TwitterUtils.OAUTH_TOKEN, accessToken.getToken())
							.putString(TwitterUtils.OAUTH_TOKEN_SECRET, accessToken.getTokenSecret()).commit();
					TwitterUtils.sendTweet(prefs, tweetMsg);
					runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(PrepareRequestTokenActivity.this, "Tweet sent!", Toast.LENGTH_LONG).show();
							finish();
						}
					});
				} catch (Exception e) {
					Log.e(TAG, "Could not authorize or tweet", e);
					fail();
				}
			}
		}.start();
	}

	private void fail() {
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(PrepareRequestTokenActivity.this, "Can not post message on Twitter!", Toast.LENGTH_LONG).show();
				finish();
			}
		});
	}
}
