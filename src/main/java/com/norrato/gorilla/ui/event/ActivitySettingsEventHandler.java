/*
 * Handles clicks on the settings screen. It turns the daily notification on or off, lets the user
 * pick its time, opens the store page, restores purchased signature workouts and resets a
 * workout's progress. Every setting goes through CommonUtils.saveData/loadData as a string, so
 * "ON"/"OFF" flags, "H:M" times and semicolon-joined lists all share that store. onClick begins a
 * fragment transaction on every click, but only the store, restore and reset paths commit it, and
 * reset commits only from the dialog's confirm button.
 */
package com.norrato.gorilla.ui.event;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TimePicker;
import android.widget.Toast;

import com.norrato.gorilla.GorillaApp;
import com.norrato.gorilla.R;
import com.norrato.gorilla.WorkoutLevel;
import com.norrato.gorilla.ui.activity.ActivitySettings;
import com.norrato.gorilla.ui.billing.PurchaseManager;
import com.norrato.gorilla.ui.billing.SignatureWorkout;
import com.norrato.gorilla.ui.utils.CommonUtils;

import java.util.ArrayList;

public class ActivitySettingsEventHandler implements View.OnClickListener {


    /**
     * Settings fragment that supplies the activity, the notification checkbox, resources and the
     * restore UI refresh used by every handler method.
     */
    private ActivitySettings activitySettings;

    private FragmentManager fragmentManager;

    public ActivitySettingsEventHandler(ActivitySettings activitySettings) {
        this.activitySettings = activitySettings;
        fragmentManager = activitySettings.getActivity().getSupportFragmentManager();
    }


    @Override
    public void onClick(View v) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Dispatches on view id. The default branch casts to LinearLayout and reads its tag, so
        // any other view using this listener must be a LinearLayout whose tag is a String workout
        // name, or the cast fails.
        switch (v.getId()) {
            case R.id.checkPushNotification:
                checkNotification();
                break;
            case R.id.btnSetTime:
                openTimePicker();
                break;
            case R.id.btnOtherApps:
                openOtherApps(transaction);
                transaction.commit();
                break;
            case R.id.btnRestore:
                restore();
                transaction.commit();
                break;
            default:
                reset((LinearLayout) v, transaction);
                break;
        }
    }

    /**
     * Turn notifications on or off depending on the checkbox state
     */
    private void checkNotification() {
        // The checkbox has already toggled when the click arrives, so its current state is the new
        // setting. The flag is saved alongside the schedule change so the time picker later sees
        // the same value.
        if (activitySettings.getCheckPushNotification().isChecked()) {
            CommonUtils.saveData(activitySettings.getActivity(), "NOTIFICATION_ON", "ON");
            CommonUtils.startNotification(activitySettings.getActivity());
        } else {
            CommonUtils.saveData(activitySettings.getActivity(), "NOTIFICATION_ON", "OFF");
            CommonUtils.stopNotification(activitySettings.getActivity());
        }
    }

    /**
     * Open TimePicker dialog
     */
    private void openTimePicker() {
        // An unset time comes back as an empty string and falls back to 8:00. Times are stored as
        // hour:minute without zero padding, e.g. 7:05 is saved as "7:5", which split(":") parses
        // back to 7 and 5.
        String time = CommonUtils.loadData(activitySettings.getActivity(), "NOTIFICATION_TIME");
        if (time.equals(""))
            time = "8:00";

        int hour = Integer.valueOf(time.split(":")[0]);
        int minute = Integer.valueOf(time.split(":")[1]);

        // The dialog opens in 24-hour mode (last argument true), starting at the saved time.
        TimePickerDialog mTimePicker = new TimePickerDialog(activitySettings.getActivity(), new TimePickerDialog.OnTimeSetListener() {
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                String time = selectedHour + ":" + selectedMinute;
                CommonUtils.saveData(activitySettings.getActivity(), "NOTIFICATION_TIME", time);
                // The schedule is restarted only while notifications are on, stopping first so the
                // old time is replaced by the new one. When they are off, the time is only saved
                // for later.
                if (CommonUtils.loadData(activitySettings.getActivity(), "NOTIFICATION_ON").equals("ON")) {
                    CommonUtils.stopNotification(activitySettings.getActivity());
                    CommonUtils.startNotification(activitySettings.getActivity());
                }
            }
        }, hour, minute, true);
        mTimePicker.setTitle(activitySettings.getActivity().getString(R.string.select_time));
        mTimePicker.show();
    }

    /**
     * Link user to Google Play
     *
     * @param transaction FragmentTransaction
     */

    private void openOtherApps(FragmentTransaction transaction) {
        // Hands the store listing to whichever app handles ACTION_VIEW for the URI.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
        activitySettings.startActivity(browserIntent);
    }


    /**
     * Restore purchases
     */
    private void restore() {
        // A null list counts as a failed lookup and only shows the failure toast. An empty list
        // still takes the success path and saves the bought list unchanged.
        ArrayList<String> ownedSignatureWorkout = PurchaseManager.getOwnedProductIds(activitySettings.getActivity());
        if (ownedSignatureWorkout == null) {
            Toast.makeText(activitySettings.getActivity(), activitySettings.getResources().getString(R.string.purchases_restore_failed),
                    Toast.LENGTH_SHORT).show();
        } else {
            String signatureWorkouts = CommonUtils.loadData(activitySettings.getActivity(), "signature_workout_bought");
            // Each owned product id is compared with the lower-cased enum constant, and the app's
            // reverse map turns the workout name into the entry kept in the bought list. Entries
            // are joined with ';' and appended only if the joined string does not already contain
            // them, e.g. "a" plus a new "b" gives "a;b", while restoring "a" again leaves it as
            // is.
            for (SignatureWorkout signatureWorkout : SignatureWorkout.values()) {
                if (ownedSignatureWorkout.contains(signatureWorkout.toString().toLowerCase())) {
                    String signatureWorkoutBought = (String) GorillaApp.getDefaultSignatureWorkoutRevert().get(signatureWorkout.getName());
                    if (!signatureWorkouts.contains(signatureWorkoutBought)) {
                        if (!signatureWorkouts.equals("")) {
                            signatureWorkouts = signatureWorkouts + ";";
                        }
                        signatureWorkouts = signatureWorkouts + signatureWorkoutBought;
                    }
                }
            }
            CommonUtils.saveData(activitySettings.getActivity(), "signature_workout_bought", signatureWorkouts);
            // The all-workouts product also sets the unlock flag. This method only ever sets that
            // flag to true.
            if (ownedSignatureWorkout.contains(SignatureWorkout.GW_SIGNATURE_ALL_WORKOUTS.toString().toLowerCase())) {
                CommonUtils.saveData(activitySettings.getActivity(), "signature_workout_all_unlock", "true");
            }
            // The UI refresh runs after both preferences are saved, so it reads the restored
            // state.
            activitySettings.updateUIRestore(ActivitySettingsEventHandler.this);
            Toast.makeText(activitySettings.getActivity(), activitySettings.getResources().getString(R.string.purchases_restore_succeeded),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for confirmation, then clears the progress of the workout named by the row's tag. A tag
     * containing the main workout name keeps the stock message; any other tag replaces the main
     * workout title inside that message with the tag text.
     */
    private void reset(final LinearLayout v, final FragmentTransaction transaction) {
        AlertDialog dialog = new AlertDialog.Builder(activitySettings.getActivity()).create();
        dialog.setTitle(activitySettings.getResources().getString(R.string.reset_confirm));
        final String workoutResetName = (String) v.getTag();
        if(workoutResetName.contains(GorillaApp.gorillaWorkout)) {
            dialog.setMessage(activitySettings.getResources().getString(R.string.reset_text));
        } else {
            dialog.setMessage(activitySettings.getResources().getString(R.string.reset_text).replace(activitySettings.getResources().getString(R.string.gorilla_workout), workoutResetName));
        }
        // Not cancelable, so the dialog closes only through one of its two buttons.
        dialog.setCancelable(false);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, activitySettings.getResources().getString(R.string.sure),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int buttonId) {
                        // Gorilla workouts
                        if(workoutResetName.contains(GorillaApp.gorillaWorkout)) {
                            // Main workout branch: clears the review flag, then for each level
                            // clears the previous-workout key, the level's progress key, its
                            // complete count and the in-memory current day.
                            CommonUtils.saveData(activitySettings.getActivity(), "is_show_review", "");
                            for (WorkoutLevel workoutLevel : WorkoutLevel.values()) {
                                CommonUtils.saveData(activitySettings.getActivity(), "previous_workout_" + CommonUtils.getCorrespondingSignatureWorkout(workoutResetName).toLowerCase() + "_" + workoutLevel.toString(), "");
                                CommonUtils.saveData(activitySettings.getActivity(), workoutLevel.toString(), "");
                                CommonUtils.saveData(activitySettings.getActivity(), workoutLevel.getName() + "complete_count", "");
                                GorillaApp.currentDay.put(workoutResetName + "_" + workoutLevel.toString(), "");
                            }
                            Toast.makeText(activitySettings.getActivity(), activitySettings.getResources().getString(R.string.reset_done), Toast.LENGTH_SHORT).show();
                        // Signature workouts
                        } else {
                            // Signature branch: applies the same per-level clears, but with keys
                            // prefixed by the lower-cased signature name, and leaves the review
                            // flag untouched.
                            String signatureWorkoutResetName = CommonUtils.getCorrespondingSignatureWorkout(workoutResetName).toLowerCase();
                            for (WorkoutLevel workoutLevel : WorkoutLevel.values()) {
                                CommonUtils.saveData(activitySettings.getActivity(), "previous_signature_workout_" + signatureWorkoutResetName + "_" + workoutLevel.toString(), "");
                                CommonUtils.saveData(activitySettings.getActivity(), signatureWorkoutResetName + "_" + workoutLevel.toString(), "");
                                CommonUtils.saveData(activitySettings.getActivity(), signatureWorkoutResetName + "_" + workoutLevel.getName() + "complete_count", "");
                                GorillaApp.currentDay.put(workoutResetName + "_" + workoutLevel.toString(), "");
                            }
                            Toast.makeText(activitySettings.getActivity(), activitySettings.getResources().getString(R.string.reset_done), Toast.LENGTH_SHORT).show();
                        }
                        // The transaction is committed only on confirmation. Cancel just dismisses
                        // the dialog.
                        transaction.commit();
                    }
                });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activitySettings.getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int buttonId) {
                        dialog.dismiss();
                    }
                });
        dialog.setIcon(android.R.drawable.ic_dialog_alert);
        dialog.show();
    }
}
