package com.norrato.gorilla;

/**
 * One saved history record of a workout day, as read back from "<level>-d<day>-<action>".
 */
public class PreviousWorkout {
	private String title;
	private String content;
	private int checkImage;
	private String key;
	private int day;
	private String action;

	public PreviousWorkout(String title, String content, int checkImage, String key, int day, String action) {
		this.title = title;
		this.content = content;
		this.checkImage = checkImage;
		this.key = key;
		this.day = day;
		this.action = action;
	}

	public int getDay() {
		return day;
	}
}
