/*
 * Backs a list view with Apparel items. The count, the item lookup and the row views all read from
 * the list given to the constructor. getView fills one row per position with a title and two
 * images, reusing a recycled row when the list view supplies one and inflating the apparel layout
 * otherwise.
 */
package com.norrato.gorilla.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrato.gorilla.Apparel;
import com.norrato.gorilla.GorillaApp;
import com.norrato.gorilla.R;

import java.util.List;

public class ApparelListAdapter extends BaseAdapter{

	private Context mContext;
	private List<Apparel> mApparels;

    public ApparelListAdapter(Context context, List<Apparel> apparels) {
        mContext = context;
        mApparels = apparels;
    }

    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows and getItem is not
        // reached.
        return (mApparels == null) ? 0 : mApparels.size();
    }

    public Object getItem(int position) {
        return mApparels.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
       
        // Inflate only when no recycled row is supplied; a reused row already contains the views
        // looked up below.
        if (v == null) {
            LayoutInflater vi;
            vi = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.apparel, null);
        }
        
        final Apparel apparel = (Apparel) getItem(position);

        TextView txtTitle = (TextView) v.findViewById(R.id.title);
        
        final TextView txtCustomize = (TextView) v.findViewById(R.id.txtCustomize);
        // Both typefaces are set on every call, so new and reused rows look the same.
        txtCustomize.setTypeface(GorillaApp.gothic13);
        txtTitle.setTypeface(GorillaApp.gothic13);

        txtTitle.setText(apparel.getTitle());

        txtTitle.setTag("");
        
        ImageView img1 = (ImageView) v.findViewById(R.id.imgView1);
        ImageView img2 = (ImageView) v.findViewById(R.id.imgView2);

        img1.setImageResource(apparel.getImage1());
        img2.setImageResource(apparel.getImage2());
        
        return v;
    }
}
