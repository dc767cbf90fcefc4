/*
 * Inflates activity_video_demo and hands btnBack to ActivityVideoDemoEventHandler, which gets this
 * fragment to act on. onActivityCreated puts a new player fragment in the host activity and starts
 * its initialization with the developer key. The initialization callback keeps the player and a
 * full-screen flag that the two getters expose. A fresh player then loads the video id that
 * CommonUtils.getCorrespondingVideo maps from GorillaApp.currentExercises.
 */
package com.norrato.gorilla.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.norrato.gorilla.GorillaApp;
import com.norrato.gorilla.R;
import com.norrato.gorilla.ui.event.ActivityVideoDemoEventHandler;
import com.norrato.gorilla.ui.utils.CommonUtils;
import com.norrato.gorilla.youtube.DeveloperKey;

/**
 * Plays the demo video of GorillaApp.currentExercises inside the main screen. The player fragment
 * is added to the activity under youtube_fragment, where ActivityMain looks for it.
 */
public class ActivityVideoDemo extends AbstractFragment implements YouTubePlayer.OnInitializedListener {
	/**
	 * Null until initialization succeeds and again after it fails, so callers of getVideoPlayer
	 * must check for null.
	 */
	private YouTubePlayer videoPlayer;
	private boolean fullScreen;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_video_demo, container, false);
		view.findViewById(R.id.btnBack).setOnClickListener(new ActivityVideoDemoEventHandler(this));
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		YouTubePlayerSupportFragment youTubeFragment = new YouTubePlayerSupportFragment();
		// The player fragment goes into the activity's own fragment manager, not this fragment's
		// child manager. It replaces whatever youtube_fragment held.
		mActivity.getSupportFragmentManager().beginTransaction().replace(R.id.youtube_fragment, youTubeFragment).commit();
		youTubeFragment.initialize(DeveloperKey.DEVELOPER_KEY, this);
	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
		videoPlayer = player;
		player.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
			public void onFullscreen(boolean isFullScreen) {
				fullScreen = isFullScreen;
			}
		});
		// A restored player keeps its video, so only a fresh one loads it.
		if (!wasRestored) {
			player.loadVideo(CommonUtils.getCorrespondingVideo(GorillaApp.currentExercises));
		}
	}

	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
		videoPlayer = null;
	}

	public boolean isFullScreen() {
		return fullScreen;
	}

	public YouTubePlayer getVideoPlayer() {
		return videoPlayer;
	}
}
