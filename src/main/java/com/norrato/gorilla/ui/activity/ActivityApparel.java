/*
 * Lists the app's apparel items. When the view is created, it pairs 26 localized names with two
 * drawables each and builds Apparel objects. It shows them in a ListView through
 * ApparelListAdapter, and an ActivityApparelEventHandler that is handed this fragment handles item
 * clicks. The title gets the shared helvetica typeface each time the fragment resumes.
 */
package com.norrato.gorilla.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.norrato.gorilla.Apparel;
import com.norrato.gorilla.GorillaApp;
import com.norrato.gorilla.R;
import com.norrato.gorilla.ui.adapter.ApparelListAdapter;
import com.norrato.gorilla.ui.event.ActivityApparelEventHandler;

import java.util.ArrayList;
import java.util.List;

public class ActivityApparel extends AbstractFragment {
	/**
	 * Bound in onCreateView and null before it runs; it holds the adapter and the click listener.
	 */
	private ListView mApparels;
	
	// two images (v1, v2) per apparel, in the order of the apparel names
	private int []apparelImageList = {
			R.drawable.a_00001_v1,
			R.drawable.a_00001_v2,
			R.drawable.a_00002_v1,
			R.drawable.a_00002_v2,
			R.drawable.a_00003_v1,
			R.drawable.a_00003_v2,
			R.drawable.a_00004_v1,
			R.drawable.a_00004_v2,
			R.drawable.a_00005_v1,
			R.drawable.a_00005_v2,
			R.drawable.a_00006_v1,
			R.drawable.a_00006_v2,
			R.drawable.a_00007_v1,
			R.drawable.a_00007_v2,
			R.drawable.a_00008_v1,
			R.drawable.a_00008_v2,
			R.drawable.a_00009_v1,
			R.drawable.a_00009_v2,
			R.drawable.a_00010_v1,
			R.drawable.a_00010_v2,
			R.drawable.a_00011_v1,
			R.drawable.a_00011_v2,
			R.drawable.a_00012_v1,
			R.drawable.a_00012_v2,
			R.drawable.a_00013_v1,
			R.drawable.a_00013_v2,
			R.drawable.a_00014_v1,
			R.drawable.a_00014_v2,
			R.drawable.a_00015_v1,
			R.drawable.a_00015_v2,
			R.drawable.a_00016_v1,
			R.drawable.a_00016_v2,
			R.drawable.a_00017_v1,
			R.drawable.a_00017_v2,
			R.drawable.a_00018_v1,
			R.drawable.a_00018_v2,
			R.drawable.a_00019_v1,
			R.drawable.a_00019_v2,
			R.drawable.a_00020_v1,
			R.drawable.a_00020_v2,
			R.drawable.a_00021_v1,
			R.drawable.a_00021_v2,
			R.drawable.a_00022_v1,
			R.drawable.a_00022_v2,
			R.drawable.a_00023_v1,
			R.drawable.a_00023_v2,
			R.drawable.a_00024_v1,
			R.drawable.a_00024_v2,
			R.drawable.a_00025_v1,
			R.drawable.a_00025_v2,
			R.drawable.a_00026_v1,
			R.drawable.a_00026_v2
	};
	
	/**
	 * Bound in onCreateView, which runs before onResume, so it is set when onResume styles it.
	 */
	private TextView mTitle;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment machinery attaches the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.activity_view_apparel, container, false);
		mTitle= (TextView) view.findViewById(R.id.title);
		mApparels = (ListView) view.findViewById(R.id.apparels);
		
		// Names are read here rather than in a field initializer, because resources are reached
		// through the fragment and that needs it to be attached to an activity.
		String []apparelNameList = {
				getResources().getString(R.string.apparel_1),
				getResources().getString(R.string.apparel_2),
				getResources().getString(R.string.apparel_3),
				getResources().getString(R.string.apparel_4),
				getResources().getString(R.string.apparel_5),
				getResources().getString(R.string.apparel_6),
				getResources().getString(R.string.apparel_7),
				getResources().getString(R.string.apparel_8),
				getResources().getString(R.string.apparel_9),
				getResources().getString(R.string.apparel_10),
				getResources().getString(R.string.apparel_11),
				getResources().getString(R.string.apparel_12),
				getResources().getString(R.string.apparel_13),
				getResources().getString(R.string.apparel_14),
				getResources().getString(R.string.apparel_15),
				getResources().getString(R.string.apparel_16),
				getResources().getString(R.string.apparel_17),
				getResources().getString(R.string.apparel_18),
				getResources().getString(R.string.apparel_19),
				getResources().getString(R.string.apparel_20),
				getResources().getString(R.string.apparel_21),
				getResources().getString(R.string.apparel_22),
				getResources().getString(R.string.apparel_23),
				getResources().getString(R.string.apparel_24),
				getResources().getString(R.string.apparel_25),
				getResources().getString(R.string.apparel_26),
		};
		
		// One Apparel per name, so the list length follows apparelNameList, which is 26 here.
		List<Apparel> apparels = new ArrayList<Apparel>();
		for(int i=0;i< apparelNameList.length; i++ ){
			// Name i takes images 2i and 2i+1. For example, i = 3 takes indexes 6 and 7, which are
			// a_00004_v1 and a_00004_v2. The image array must keep exactly two entries per name in
			// the same order: with fewer entries the loop indexes past its end, and any
			// misalignment pairs names with the wrong pictures.
			Apparel apparel = new Apparel(apparelNameList[i], this.apparelImageList[i*2], this.apparelImageList[i*2+ 1]);
			apparels.add(apparel);
		}
		
		
		// The handler is given this fragment so that click handling can reach it.
		ActivityApparelEventHandler eventHandler = new ActivityApparelEventHandler(this);
		
		// The adapter is built from the host activity as its context together with the list
		// assembled above.
		ApparelListAdapter apparelListAdapter = new ApparelListAdapter(getActivity(), apparels);
		mApparels.setAdapter(apparelListAdapter);
		mApparels.setOnItemClickListener(eventHandler);
		
		return view;
	}
	
	/**
	 * The typeface is reapplied on every resume, not only on the first display.
	 */
	@Override
	public void onResume() {
		super.onResume();
		this.mTitle.setTypeface(GorillaApp.helvetica);
	}
}
