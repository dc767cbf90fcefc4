/*
 * Runs when the alarm that CommonUtils.startNotification schedules fires. It posts a notification
 * titled with the app name whose tap opens ActivitySplash. On API 26 and later, it first creates
 * the workout_reminder channel that the notification is built on.
 */
package com.norrato.gorilla.ui.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.norrato.gorilla.R;
import com.norrato.gorilla.ui.activity.ActivitySplash;

/**
 * Receives the daily reminder alarm and posts the workout notification, which opens the app.
 */
public class NotificationReceiver extends BroadcastReceiver {
	private static final String CHANNEL = "workout_reminder";

	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// From API 31, a pending intent must state its mutability, hence FLAG_IMMUTABLE.
		PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, ActivitySplash.class),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL,
					context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL);
		} else {
			builder = new Notification.Builder(context);
		}
		builder.setSmallIcon(R.drawable.icon)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(context.getString(R.string.notification_text))
				.setContentIntent(open)
				.setAutoCancel(true);
		// The fixed id 0 makes each reminder replace any earlier one still shown.
		manager.notify(0, builder.build());
	}
}
