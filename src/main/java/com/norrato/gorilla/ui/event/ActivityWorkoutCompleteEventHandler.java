/*
 * After a workout finishes, shares a message on Facebook or Twitter, or returns to the menu. Both
 * share paths first require an active network. Facebook posts through the share dialog, logging in
 * with read permissions first when there is no current access token. Twitter posts from a
 * background task, either directly when stored credentials are authenticated or by starting the
 * request-token activity with the message. setPostMessage must be called before sharing, since
 * both posts build their text from that field.
 */
package com.norrato.gorilla.ui.event;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.norrato.gorilla.R;
import com.norrato.gorilla.twitter.PrepareRequestTokenActivity;
import com.norrato.gorilla.twitter.TwitterUtils;
import com.norrato.gorilla.ui.activity.ActivityMain;
import com.norrato.gorilla.ui.activity.ActivityMenu;
import com.norrato.gorilla.ui.activity.ActivityWorkoutComplete;

import java.util.Arrays;
import java.util.Date;

public class ActivityWorkoutCompleteEventHandler implements View.OnClickListener {
    private ActivityWorkoutComplete activityWorkoutComplete;

    private FragmentManager fragmentManager;

    private static final String TAG = "Facebook";

    /**
     * Both handlers bind to the looper of the thread that builds this object, so runnables posted
     * from a worker thread show their toasts on that thread.
     */
    private final Handler mFacebookHandler = new Handler();
    private final Handler mTwitterHandler = new Handler();
    private SharedPreferences prefs;
    private ActivityMain activityMain;

    private String postMessage;

    final Runnable mUpdateFacebookNotification = new Runnable() {
        public void run() {
            Toast.makeText(activityMain, "Facebook updated!", Toast.LENGTH_LONG).show();
        }

    };

    final Runnable mUpdateFailedFacebookNotification = new Runnable() {
        public void run() {
            Toast.makeText(activityMain, "Can not post message on Facebook!", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Posted by sendTweet's worker thread on success or on failure.
     */
    final Runnable mUpdateTwitterNotification = new Runnable() {
        public void run() {
            Toast.makeText(activityMain, "Tweet sent!", Toast.LENGTH_LONG).show();
        }
    };

    final Runnable mUpdateFailedTwitterNotification = new Runnable() {
        public void run() {
            Toast.makeText(activityMain, "Can not post message on Twitter!", Toast.LENGTH_LONG).show();
        }
    };

    public ActivityWorkoutCompleteEventHandler(ActivityWorkoutComplete activityWorkoutComplete) {
        this.activityWorkoutComplete = activityWorkoutComplete;
        prefs = PreferenceManager.getDefaultSharedPreferences(activityWorkoutComplete.getActivity());
        // The cast requires the fragment to be hosted by ActivityMain, which also supplies the
        // Facebook callback manager.
        this.activityMain = (ActivityMain) activityWorkoutComplete.getActivity();
        fragmentManager = activityWorkoutComplete.getActivity().getSupportFragmentManager();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnShareFacebook:
                shareOnFacebook();
                break;
            case R.id.btnShareTwitter:
                shareOnTwitter();
                break;
            case R.id.btnMenu:
                backToMenu();
                break;
        }
    }


    /**
     * Share on Facebook
     */
    private void shareOnFacebook() {
        if (!isNetworkConnected(activityMain)) {
            Toast.makeText(activityMain, "Can not post message on Facebook!\nPlease check your internet connection.", Toast.LENGTH_LONG).show();
        } else {
            CallbackManager callbackManager = activityMain.getCallbackManager();
            // With a current token the share dialog opens at once. Otherwise the login callback is
            // registered before logInWithReadPermissions, so a successful login goes on to
            // postMessage, while cancel or error only logs.
            if (AccessToken.getCurrentAccessToken() != null) {
                postMessage();
            } else {
                LoginManager.getInstance().registerCallback(callbackManager,
                        new FacebookCallback<LoginResult>() {
                            @Override
                            public void onSuccess(LoginResult loginResult) {
                                Log.e("TAG", "facebook login_activity success");
                                postMessage();
                            }

                            @Override
                            public void onCancel() {
                                Log.e("TAG", "facebook login_activity failed error");
                            }

                            @Override
                            public void onError(FacebookException exception) {
                                Log.e("TAG", "facebook login_activity failed error");
                            }
                        });
                LoginManager.getInstance().logInWithReadPermissions(activityMain, Arrays.asList("public_profile",
                        "user_friends", "email"));
            }
        }
    }

    /**
     * Share on Twitter
     */
    private void shareOnTwitter() {
        if (!isNetworkConnected(activityMain)) {
            Toast.makeText(activityMain, "Can not post message on Twitter!\nPlease check your internet connection.", Toast.LENGTH_LONG).show();
        } else {
            (new SendTweetTask()).execute("http://example.com/image.png");
        }
    }

    /**
     * Back to Main Menu
     */
    private void backToMenu() {
        // Replaces the completion screen with a new menu fragment tagged WORKOUT_MENU.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment activityMenu = new ActivityMenu();
        transaction.replace(R.id.fragment, activityMenu, "WORKOUT_MENU");
        transaction.commit();
    }

    /**
     * Post on Facebook
     */
    public void postMessage() {
        // Share results come back through the activity's callback manager, so the activity must
        // forward its activity results for these toasts to appear.
        ShareDialog shareDialog = new ShareDialog(activityMain);
        shareDialog.registerCallback(activityMain.getCallbackManager(), new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Toast.makeText(activityMain, "You shared this post!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                Toast.makeText(activityMain, "Publish cancelled", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(FacebookException error) {
                Toast.makeText(activityMain, "Publish error", Toast.LENGTH_SHORT).show();
            }
        });

        // The dialog opens only when link content can be shown. Otherwise nothing is posted and no
        // toast appears.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
        ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentTitle("Gorilla Workout")
                .setContentDescription(postMessage)
                .setContentUrl(Uri.parse("https://app.example/share"))
                    .setImageUrl(Uri.parse("https://app.example/icon.png"))
                .setRef("play.google.com")
                    .setContentTitle("Gorilla Workout")
                    .build();
            shareDialog.show(linkContent);
        }
    }

    /**
     * Send tweet to twitter
     */
    public void sendTweet() {
        // The network call runs off the UI thread. Failures are printed and shown in a toast.
        Thread t = new Thread() {
            public void run() {
                try {
                    // The message gets a fresh timestamp at send time. Any exception, from the
                    // network or from credentials, ends in the failure toast.
                    TwitterUtils.sendTweet(prefs, getPostMsg());
                    mTwitterHandler.post(mUpdateTwitterNotification);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    mTwitterHandler.post(mUpdateFailedTwitterNotification);
                }
            }
        };
        t.start();
    }

    /**
     * @param context Context
     * @return True if is connecting to network
     */
    private boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();

        // No active network counts as disconnected. Otherwise the result is whether that network
        // reports itself available.
        return network != null ? network.isAvailable() : false;
    }

    /**
     * Save post message
     *
     * @param postMessage String
     */
    public void setPostMessage(String postMessage) {
        this.postMessage = postMessage;
    }


    /**
     * @return Post message
     */
    private String getPostMsg() {
        // Appends the current local date and time, e.g. "Done" becomes "Done at " followed by the
        // formatted time. An unset message yields "null at ..." instead.
        return postMessage + " at " + (new Date()).toLocaleString();
    }

    /**
     * Checks Twitter authentication off the UI thread. When authenticated it starts sendTweet's
     * own thread; otherwise it opens the token activity with the timestamped message under the
     * tweet_msg extra.
     */
    private class SendTweetTask extends AsyncTask {
        protected Object doInBackground(Object... urls) {
            if (TwitterUtils.isAuthenticated(prefs)) {
                sendTweet();
            } else {
                Intent i = new Intent(activityMain.getApplicationContext(), PrepareRequestTokenActivity.class);
                i.putExtra("tweet_msg", getPostMsg());
                activityMain.startActivity(i);
            }
            return null;
        }

        @SuppressWarnings("unchecked")
        protected void onPostExecute(Object result) {

        }
    }
}
