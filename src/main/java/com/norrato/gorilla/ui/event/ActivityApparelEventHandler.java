/*
 * Opens an external web page for whichever row of the apparel list the user taps. The hosting
 * fragment builds this handler with itself, and onItemClick turns the tapped position into an
 * index into a fixed table of links. It then asks the system to view that address with an
 * ACTION_VIEW intent. No state changes between clicks, so calls can come in any order.
 */
package com.norrato.gorilla.ui.event;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.norrato.gorilla.ui.activity.ActivityApparel;

/**
 * Handles both plain view clicks and list row clicks, though only row clicks lead anywhere.
 */
public class ActivityApparelEventHandler implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Hosting fragment, kept so the click handler can reach its activity when it launches the
     * browser.
     */
    private ActivityApparel activityApparel;

    /**
     * Holds 26 links, indexed 0 to 25, and read by list position with no translation, so entry n
     * must describe row n of the list. Adding or reordering rows without editing this table sends
     * taps to the wrong page, and a row at position 26 or beyond throws
     * ArrayIndexOutOfBoundsException.
     */
    String[] apparelLinkList = {
            "http://www.zazzle.com/gorilla_workout_light_apparel_t_shirt-235460350325527977?rf=REFERRAL_ID",
            "http://www.zazzle.com/gorilla_workout_dark_apparel_shirt-235169884632386303?rf=REFERRAL_ID",
            "http://www.zazzle.com/gorilla_workout_light_apparel_t_shirt-235460350325527977?style=hanes_womens_nano_vneck_s04v&view=113225484853175005&rf=REFERRAL_ID",
            "http://www.zazzle.com/gorilla_workout_dark_apparel_shirt-235169884632386303?size=a_l&style=hanes_womens_nano_vneck_s04v&view=113149646512945867&rf=REFERRAL_ID",
            "http://www.zazzle.com/gorilla_workout_light_apparel_t_shirt-235460350325527977?color=whiteblack&style=basic_raglan&view=113316385663752731&rf=REFERRAL_ID",
            "http://www.zazzle.com/gorilla_workout_light_apparel_t_shirt-235460350325527977?color=whiteblack&style=ladies_fitted_raglan&view=113879332703132648&rf=REFERRAL_ID",
            "http://www.zazzle.com/gorilla_workout_light_apparel_t_shirt-235460350325527977?style=aa_fleece_pullover_hoodie_5495&view=113967218883537447&rf=REFERRAL_ID",
            "http://www.zazzle.com/gorilla_workout_dark_apparel_shirt-235169884632386303?style=aa_fleece_pullover_hoodie_5495&view=113967218883537447&rf=REFERRAL_ID",
            "http://www.zazzle.com/gorilla_workout_light_apparel_t_shirt-235460350325527977?style=aa_womens_fleece_pullover_hoodie_5495&view=113015174961062687&rf=REFERRAL_ID",
            "http://www.zazzle.com/gorilla_workout_dark_apparel_shirt-235169884632386303?style=aa_womens_fleece_pullover_hoodie_5495&view=113447609429921019&rf=REFERRAL_ID",
            "http://www.zazzle.com/gorilla_workout_dark_apparel_shirt-235169884632386303?color=asphaltwhite&style=basic_zip_fleece_track_jacket_light&view=113610534642689232&areas=%5bfront_pckt%2cback_vert%5d&rf=REFERRAL_ID",
            "http://www.zazzle.com/gorilla_workout_dark_apparel_shirt-235169884632386303?color=asphaltwhite&style=ladies_zip_fleece_track_jacket_light&view=113832718551377856&areas=%5bfront_pckt%2cback_vert%5d&rf=REFERRAL_ID",
            "http://www.zazzle.com/gorilla_workout_light_apparel_t_shirt-235460350325527977?style=aa_premium_fine_jersey_tank_2408&view=113230943566167945&rf=REFERRAL_ID",
            "http://www.zazzle.com/gorilla_workout_dark_apparel_shirt-235169884632386303?style=aa_premium_fine_jersey_tank_2408&view=113230943566167945&areas=%5bfront_pckt%2cback_vert%5d&rf=REFERRAL_ID",
            "http://www.zazzle.com/gorilla_workout_light_apparel_t_shirt-235460350325527977?color=eggshell&style=harvester_womens_racerback_tank_h3100&view=113718069251447631&rf=REFERRAL_ID",
            "http://www.zazzle.com/gorilla_workout_dark_apparel_shirt-235169884632386303?color=gunpowder&style=harvester_womens_racerback_tank_h3100&view=113718069251447631&areas=%5bfront_pckt%2cback_vert%5d&rf=REFERRAL_ID",
            "http://www.zazzle.com/gorilla_workout_light_apparel_t_shirt-235460350325527977?size=y_m&style=kids_basic_tshirt_light&view=113543297235702387&rf=REFERRAL_ID",
            "http://www.zazzle.com/gorilla_workout_dark_apparel_shirt-235169884632386303?size=y_m&style=kids_basic_dark_tshirt&view=113094417323825628&areas=%5bfront_pckt%2cback_vert%5d&rf=REFERRAL_ID",
            "http://www.zazzle.com/gorilla_workout_light_apparel_t_shirt-235460350325527977?size=18mo&style=infant_creeper&view=113914697655959301&rf=REFERRAL_ID",
            "http://www.zazzle.com/gorilla_workout_iphone_4_case-256785226001271047?rf=REFERRAL_ID",
            "http://www.zazzle.com/gorilla_workout_iphone_5_case-256287147290941907?rf=REFERRAL_ID",
            "http://www.zazzle.com/gorilla_workout_ipad_with_kickstand_case_ipad_case-256420288323858736?rf=REFERRAL_ID",
            "http://www.zazzle.com/gorilla_workout_ipad_mini_case-256165097750450317?rf=REFERRAL_ID",
            "http://www.zazzle.com/gorilla_workout_samsung_galaxy_s_iii_case-179410683440795229?rf=REFERRAL_ID",
            "http://www.zazzle.com/gorilla_workout_water_bottle-126950502468814523?rf=REFERRAL_ID",
            "http://www.zazzle.com/gorilla_workout_hat-148396083085021934?rf=REFERRAL_ID"
    };

	public ActivityApparelEventHandler(ActivityApparel activityApparel) {
		this.activityApparel = activityApparel;
	}

	/**
	 * Required by View.OnClickListener; it does nothing, so a plain view click never navigates.
	 */
	@Override
	public void onClick(View view) {
	}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ACTION_VIEW with an http address lets the system choose a browser; for example, tapping
        // the first row (position 0) opens the first link in the table.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(apparelLinkList[position]));
        // Launches from the fragment's activity, so getActivity() must be non-null. A tap after
        // the fragment is detached fails with NullPointerException, and a device with no app for
        // web links throws ActivityNotFoundException.
        activityApparel.getActivity().startActivity(intent);
    }
}
