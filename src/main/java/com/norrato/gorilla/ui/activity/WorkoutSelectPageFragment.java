package com.norrato.gorilla.ui.activity;

/**
 * A page of the day pager. name and pageNumber must be set before the page is shown.
 */
public abstract class WorkoutSelectPageFragment extends AbstractFragment {
	protected String name;
	protected int pageNumber;

	public void setName(String name) {
		this.name = name;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}
}
