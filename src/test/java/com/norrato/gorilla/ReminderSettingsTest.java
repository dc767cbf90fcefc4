/*
 * Checks the reminder through AppDriver and the Robolectric shadows of the alarm, notification and
 * dialog services. The introduction's dialogs store ON or OFF under NOTIFICATION_ON and schedule
 * one alarm or none. startNotification sets a daily alarm at the time saved under
 * NOTIFICATION_TIME; when it fires, it posts a notification that opens ActivitySplash. The
 * settings screen toggles the reminder, sets its time and resets saved workout progress. Results
 * are read back through CommonUtils.loadData and the shadows.
 */
package com.norrato.gorilla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrato.gorilla.ui.activity.ActivityIntroduce;
import com.norrato.gorilla.ui.activity.ActivitySelectLevel;
import com.norrato.gorilla.ui.activity.ActivitySplash;
import com.norrato.gorilla.ui.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/**
 * The reminder offered on the first launch, the daily reminder itself, and the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderSettingsTest {
	private final AppDriver app = new AppDriver();

	/**
	 * The shadow lists and exposes scheduled alarms without waiting for them to fire.
	 */
	private ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
	}

	/**
	 * Two dialogs come in turn: OK accepts the first, and the given button answers the second, OK
	 * turning the reminder on and Cancel turning it off.
	 */
	private void answerReminderDialogs(int button) {
		ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
		app.idle();
	}

	@Test
	public void introductionOffersTheReminderThenOpensLevelSelect() {
		app.launch();
		assertEquals(app.activity().getString(R.string.introduction),
				((TextView) app.view(R.id.txtIntroduction)).getText().toString());
		answerReminderDialogs(R.id.btnOk);
		assertEquals("ON", CommonUtils.loadData(app.activity(), "NOTIFICATION_ON"));
		assertEquals(1, alarms().getScheduledAlarms().size());
		// Turning the reminder on also requests the notification permission.
		assertEquals(Manifest.permission.POST_NOTIFICATIONS,
				shadowOf(app.activity()).getLastRequestedPermission().requestedPermissions[0]);

		app.click(R.id.btnSelectFitness);
		assertTrue(app.screen() instanceof ActivitySelectLevel);
		assertEquals(View.VISIBLE, app.view(R.id.menubarLayout).getVisibility());
		assertTrue(app.view(R.id.btnHome).isSelected());
	}

	@Test
	@Config(qualifiers = "xlarge-port")
	public void tabletRotationKeepsTheReminderChosenInTheIntroduction() {
		app.launch();
		answerReminderDialogs(R.id.btnOk);
		app.rotate(Configuration.ORIENTATION_LANDSCAPE);
		assertTrue(app.screen() instanceof ActivityIntroduce);
		// ON is kept in saved data, so it outlasts the rotation.
		assertEquals("ON", CommonUtils.loadData(app.activity(), "NOTIFICATION_ON"));
	}

	@Test
	public void cancellingTheReminderStoresOffAndSchedulesNothing() {
		app.launch();
		answerReminderDialogs(R.id.btnCancel);
		assertEquals("OFF", CommonUtils.loadData(app.activity(), "NOTIFICATION_ON"));
		assertTrue(alarms().getScheduledAlarms().isEmpty());
	}

	@Test
	public void dailyAlarmPostsANotificationThatOpensTheApp() throws Exception {
		app.launch();
		// The time is saved as hour:minute text; here the minute is padded, while the settings
		// picker later saves 7:5.
		CommonUtils.saveData(app.activity(), "NOTIFICATION_TIME", "7:05");
		CommonUtils.startNotification(app.activity());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
		// The alarm repeats daily, so only its first trigger carries the hour and minute.
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		Calendar trigger = Calendar.getInstance();
		trigger.setTimeInMillis(alarm.getTriggerAtMs());
		assertEquals(7, trigger.get(Calendar.HOUR_OF_DAY));
		assertEquals(5, trigger.get(Calendar.MINUTE));

		// Sends the alarm's pending intent by hand, as the system would at the trigger time.
		alarm.operation.send();
		app.idle();
		NotificationManager notifications = (NotificationManager) app.activity().getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals(ActivitySplash.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

		CommonUtils.stopNotification(app.activity());
		assertNull(alarms().peekNextScheduledAlarm());
	}

	@Test
	public void firstTriggerIsTheNextTimeOfDayToCome() {
		app.launch();
		Calendar now = Calendar.getInstance();
		// One time an hour ahead and one an hour behind: a time still to come today fires in about
		// 1 hour, and one already past fires tomorrow, about 23 hours away.
		for (int hoursAhead : new int[] { 1, -1 }) {
			Calendar time = (Calendar) now.clone();
			time.add(Calendar.HOUR_OF_DAY, hoursAhead);
			CommonUtils.saveData(app.activity(), "NOTIFICATION_TIME",
					time.get(Calendar.HOUR_OF_DAY) + ":" + time.get(Calendar.MINUTE));
			CommonUtils.startNotification(app.activity());
			long wait = alarms().peekNextScheduledAlarm().getTriggerAtMs() - now.getTimeInMillis();
			long expected = (hoursAhead > 0 ? 1 : 23) * AlarmManager.INTERVAL_HOUR;
			// The saved time drops seconds, so the trigger falls on the whole minute, up to 60
			// seconds short of the exact hour; for example, now at 10:00:40 and a saved 11:00 give
			// a wait of 59:20; 61 s leaves one second of slack.
			assertTrue(String.valueOf(wait), Math.abs(wait - expected) < 61000);
		}
	}

	@Test
	public void settingsSwitchTheReminderSetItsTimeAndOpenOtherApps() {
		app.launch();
		answerReminderDialogs(R.id.btnCancel);
		app.click(R.id.btnSelectFitness);
		app.click(R.id.btnSettings);
		// The box starts off because the introduction was cancelled; one tap turns the reminder on
		// and schedules it.
		app.click(R.id.checkPushNotification);
		assertEquals("ON", CommonUtils.loadData(app.activity(), "NOTIFICATION_ON"));
		assertEquals(1, alarms().getScheduledAlarms().size());

		app.click(R.id.btnSetTime);
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// With no time saved yet, the picker opens at hour 8.
		assertEquals(8, shadowOf(picker).getHourOfDay());
		picker.updateTime(7, 5);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The minute is saved without padding, so 7 and 5 become 7:5.
		assertEquals("7:5", CommonUtils.loadData(app.activity(), "NOTIFICATION_TIME"));
		Calendar trigger = Calendar.getInstance();
		trigger.setTimeInMillis(alarms().peekNextScheduledAlarm().getTriggerAtMs());
		assertEquals(7, trigger.get(Calendar.HOUR_OF_DAY));

		app.click(R.id.checkPushNotification);
		assertEquals("OFF", CommonUtils.loadData(app.activity(), "NOTIFICATION_ON"));
		assertTrue(alarms().getScheduledAlarms().isEmpty());

		app.click(R.id.btnOtherApps);
		assertTrue(app.nextStarted(app.activity()).getDataString().startsWith("https://play.google.com/store/apps/developer"));
	}

	@Test
	public void resetAsksThenClearsTheGorillaWorkout() {
		app.toMenu(R.id.btnLevel1);
		app.click(R.id.layoutGorilla);
		// Completing days 1 and 2 moves the saved day for level 1 to 3.
		for (int day = 1; day <= 2; day++) {
			app.openDay(day);
			app.click(R.id.btnComplete);
			app.click(R.id.btnMenu);
			app.click(R.id.layoutGorilla);
		}
		assertEquals("3", CommonUtils.loadData(app.activity(), "LEVEL_1"));
		app.click(R.id.btnSettings);

		app.click(R.id.btnReset);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		app.idle();
		assertEquals("3", CommonUtils.loadData(app.activity(), "LEVEL_1"));

		app.click(R.id.btnReset);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		app.idle();
		assertEquals(app.activity().getString(R.string.reset_done), ShadowToast.getTextOfLatestToast());
		// Reset blanks the saved day, the completion count, the last finished workout and the
		// in-memory day, so the pager reopens at its first page.
		assertEquals("", CommonUtils.loadData(app.activity(), "LEVEL_1"));
		assertEquals("", CommonUtils.loadData(app.activity(), "l1complete_count"));
		assertEquals("", CommonUtils.loadData(app.activity(), "previous_workout__LEVEL_1"));
		assertEquals("", GorillaApp.currentDay.get("GORILLA WORKOUT_LEVEL_1"));
		app.click(R.id.btnHome);
		app.click(R.id.layoutGorilla);
		assertEquals(0, ((ViewPager) app.view(R.id.workoutPager)).getCurrentItem());
	}

	@Test
	public void eachBoughtWorkoutGetsItsOwnResetButton() {
		// The purchase is faked by saving the name and progress under keys built from the name
		// lower-cased with its space removed.
		CommonUtils.saveData(RuntimeEnvironment.getApplication(), "signature_workout_bought", "Fat Shredder");
		CommonUtils.saveData(RuntimeEnvironment.getApplication(), "previous_signature_workout_fatshredder_LEVEL_1", "l1-d1-complete");
		CommonUtils.saveData(RuntimeEnvironment.getApplication(), "fatshredder_LEVEL_1", "2");
		CommonUtils.saveData(RuntimeEnvironment.getApplication(), "fatshredder_l1complete_count", "1");
		app.launch();
		app.click(R.id.btnSelectFitness);
		app.click(R.id.btnSettings);
		ViewGroup rows = (ViewGroup) app.view(R.id.layout);
		// The bought workout's reset row is the layout's last child, and its second child holds
		// the upper-cased label.
		LinearLayout reset = (LinearLayout) rows.getChildAt(rows.getChildCount() - 1);
		assertEquals("RESET FAT SHREDDER", ((TextView) reset.getChildAt(1)).getText().toString());

		reset.performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		app.idle();
		assertEquals("", CommonUtils.loadData(app.activity(), "previous_signature_workout_fatshredder_LEVEL_1"));
		assertEquals("", CommonUtils.loadData(app.activity(), "fatshredder_LEVEL_1"));
		assertEquals("", CommonUtils.loadData(app.activity(), "fatshredder_l1complete_count"));
		// The in-memory day is keyed by the shown name, unlike the lower-cased saved-data keys.
		assertEquals("", GorillaApp.currentDay.get("Fat Shredder_LEVEL_1"));
	}
}
