/*
 * Backs a list of signature workout tiles. Each position shows the drawable id at that index of
 * the images list, and the position also serves as the item id.
 */
package com.norrato.gorilla.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.norrato.gorilla.R;

import java.util.List;

/**
 * Shows one signature workout tile per image, in the order of the list.
 */
public class SignatureWorkoutListAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Drawable ids, held by reference, so changes to the caller's list reach getCount and getView.
	 */
	private List<Integer> mImages;

	public SignatureWorkoutListAdapter(Context context, List<Integer> images) {
		mContext = context;
		mImages = images;
	}

	public int getCount() {
		return mImages.size();
	}

	public Object getItem(int position) {
		return mImages.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// A recycled row already has the tile layout, so only a new row is inflated; the image is
		// set in both cases.
		if (v == null) {
			v = LayoutInflater.from(mContext).inflate(R.layout.item_signature_workout, parent, false);
		}
		((ImageView) v.findViewById(R.id.imgSignature)).setImageResource(mImages.get(position));
		return v;
	}
}
