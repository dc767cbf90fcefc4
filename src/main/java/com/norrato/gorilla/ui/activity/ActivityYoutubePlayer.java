/*
 * Shows activity_youtube_player and, in onCreate, initializes the player fragment that the layout
 * holds. The initialization callback loads the video that CommonUtils maps from
 * GorillaApp.currentExercises, or shows a toast when initialization fails.
 */
package com.norrato.gorilla.ui.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.norrato.gorilla.GorillaApp;
import com.norrato.gorilla.R;
import com.norrato.gorilla.ui.utils.CommonUtils;
import com.norrato.gorilla.youtube.DeveloperKey;

/**
 * Plays the demo video of GorillaApp.currentExercises. Back returns to the exercise details.
 */
public class ActivityYoutubePlayer extends AbstractActivity implements YouTubePlayer.OnInitializedListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_youtube_player);
		// The fragment is declared in the layout, so it exists once setContentView returns. The
		// cast throws if youtube_fragment holds another type.
		YouTubePlayerSupportFragment youTubeFragment = (YouTubePlayerSupportFragment) getSupportFragmentManager()
				.findFragmentById(R.id.youtube_fragment);
		youTubeFragment.initialize(DeveloperKey.DEVELOPER_KEY, this);
	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
		// A restored player keeps its own video, so only a fresh start loads one.
		if (!wasRestored) {
			player.loadVideo(CommonUtils.getCorrespondingVideo(GorillaApp.currentExercises));
		}
	}

	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
		Toast.makeText(this, "The video can not be played.", Toast.LENGTH_LONG).show();
	}
}
