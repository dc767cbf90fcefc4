package com.norrato.gorilla;

/**
 * One apparel row: its name and the two drawables shown beside it.
 */
public class Apparel {
	private String title;
	private int image1;
	private int image2;

	public Apparel(String title, int image1, int image2) {
		this.title = title;
		this.image1 = image1;
		this.image2 = image2;
	}

	public String getTitle() {
		return title;
	}

	public int getImage1() {
		return image1;
	}

	public int getImage2() {
		return image2;
	}
}
