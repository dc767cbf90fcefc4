/*
 * Stand-in for the YouTube Android Player API's fragment (see YouTubePlayer). It shows a plain
 * view instead of a video and records the video the player is asked to load. A developer key
 * initializes the player at once; an empty one fails.
 */
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
	private TextView screen;
	private String videoId;
	private YouTubePlayer.OnFullscreenListener fullscreenListener;

	private final YouTubePlayer player = new YouTubePlayer() {
		public void loadVideo(String id) {
			videoId = id;
			if (screen != null) {
				screen.setText("Video " + id);
			}
		}

		public void setFullscreen(boolean value) {
			if (fullscreenListener != null) {
				fullscreenListener.onFullscreen(value);
			}
		}

		public void setOnFullscreenListener(YouTubePlayer.OnFullscreenListener listener) {
			fullscreenListener = listener;
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		screen = new TextView(getActivity());
		screen.setBackgroundColor(Color.BLACK);
		screen.setTextColor(Color.WHITE);
		screen.setGravity(Gravity.CENTER);
		if (videoId != null) {
			screen.setText("Video " + videoId);
		}
		return screen;
	}

	public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
		if (developerKey == null || developerKey.isEmpty()) {
			listener.onInitializationFailure(this, YouTubeInitializationResult.INVALID_APPLICATION_SIGNATURE);
		} else {
			listener.onInitializationSuccess(this, player, false);
		}
	}

	/**
	 * The id of the video the player was last asked to load, or null.
	 */
	public String getVideoId() {
		return videoId;
	}
}
