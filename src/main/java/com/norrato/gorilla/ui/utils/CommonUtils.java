package com.norrato.gorilla.ui.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.norrato.gorilla.GorillaApp;
import com.norrato.gorilla.Language;
import com.norrato.gorilla.PreviousWorkout;
import com.norrato.gorilla.R;
import com.norrato.gorilla.WorkoutLevel;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Shared helpers: stored values, lookups by the device language, resources read by name and the
 * daily reminder.
 */
public class CommonUtils {

	/**
	 * The preferences file that GorillaApp reads the stored levels from.
	 */
	private static final String PREFERENCES = "GorillaFitness";

	public static void saveData(Context context, String key, String value) {
		context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	/**
	 * An absent key reads as "".
	 */
	public static String loadData(Context context, String key) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, "");
	}

	public static boolean isTablet(Context context) {
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
				>= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	private static Language getLanguage() {
		return Language.fromName(Locale.getDefault().getLanguage());
	}

	/**
	 * The signature workout name-to-key map of the device language.
	 */
	public static Map<String, String> getCorrespondingWorkoutMap() {
		switch (getLanguage()) {
		case ES:
			return GorillaApp.es_signature_workout_map;
		case JA:
			return GorillaApp.ja_signature_workout_map;
		case PT:
			return GorillaApp.pt_signature_workout_map;
		default:
			return GorillaApp.getDefaultSignatureWorkout();
		}
	}

	/**
	 * The key of a signature workout name, e.g. "Fat Shredder" gives "FatShredder". The Gorilla
	 * Workout, null and any other name give "".
	 */
	public static String getCorrespondingSignatureWorkout(String name) {
		String key = name == null ? null : getCorrespondingWorkoutMap().get(name);
		return key == null ? "" : key;
	}

	/**
	 * The exercise key of a shown name in the device language. In English, or for a name the
	 * language's map lacks, the name itself.
	 */
	public static String getCorrespondingExercise(String shownName) {
		Map<String, String> exercises;
		switch (getLanguage()) {
		case ES:
			exercises = GorillaApp.es_exercises_map;
			break;
		case JA:
			exercises = GorillaApp.ja_exercises_map;
			break;
		case PT:
			exercises = GorillaApp.pt_exercises_map;
			break;
		default:
			return shownName;
		}
		String exercise = exercises.get(shownName);
		return exercise == null ? shownName : exercise;
	}

	/**
	 * The video id of a shown name, from the language's map and else from the English one. ""
	 * means no video.
	 */
	public static String getCorrespondingVideo(String shownName) {
		Map<String, String> videos;
		switch (getLanguage()) {
		case ES:
			videos = GorillaApp.es_youtubeVideoMap;
			break;
		case JA:
			videos = GorillaApp.ja_youtubeVideoMap;
			break;
		case PT:
			videos = GorillaApp.pt_youtubeVideoMap;
			break;
		default:
			videos = GorillaApp.youtubeVideoMap;
		}
		String video = videos.get(shownName);
		if (video == null) {
			video = GorillaApp.youtubeVideoMap.get(shownName);
		}
		return video == null ? "" : video;
	}

	/**
	 * Letters and digits only, e.g. "Push Ups - Clapping" gives "PushUpsClapping".
	 */
	public static String getBasicText(String text) {
		return text.replaceAll("[^\\p{L}\\p{N}]", "");
	}

	/**
	 * The value of the static field of that name in an R class.
	 */
	public static int getId(String name, Class<?> rClass) throws NoSuchFieldException, IllegalAccessException {
		return rClass.getField(name).getInt(null);
	}

	/**
	 * The string resource of that name, or null when there is none.
	 */
	public static String getStringResource(Context context, String name) {
		try {
			return context.getString(getId(name, R.string.class));
		} catch (NoSuchFieldException e) {
			return null;
		} catch (IllegalAccessException e) {
			return null;
		}
	}

	/**
	 * The round and step texts of a day, "" for a missing one.
	 */
	public static String[] getContentAndTitle(Context context, String levelDay) {
		String round = getStringResource(context, levelDay + "_round");
		String step = getStringResource(context, levelDay + "_step");
		return new String[] { round == null ? "" : round, step == null ? "" : step };
	}

	/**
	 * Sorts in place, ascending by day.
	 */
	public static void sortWorkout(List<PreviousWorkout> workouts) {
		Collections.sort(workouts, new Comparator<PreviousWorkout>() {
			@Override
			public int compare(PreviousWorkout a, PreviousWorkout b) {
				return a.getDay() - b.getDay();
			}
		});
	}

	/**
	 * The picture shown for a level.
	 */
	public static int getCorrespondingImage(WorkoutLevel level, Activity activity) {
		switch (level) {
		case LEVEL_2:
			return R.drawable.level2;
		case LEVEL_3:
			return R.drawable.level3;
		case LEVEL_4:
			return R.drawable.level4;
		default:
			return R.drawable.level1;
		}
	}

	public static boolean isPurchasedAll(Context context) {
		return !loadData(context, "signature_workout_all_unlock").equals("");
	}

	/**
	 * True when some level of the signature workout has a stored history.
	 */
	public static boolean isADayCompleted(String workoutName, Context context) {
		for (WorkoutLevel level : WorkoutLevel.values()) {
			if (!loadData(context, "previous_signature_workout_"
					+ getCorrespondingSignatureWorkout(workoutName).toLowerCase() + "_" + level.toString()).equals("")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The review popup is due until false is stored; a reset stores "".
	 */
	public static boolean isShowPopupReview(Context context) {
		return !loadData(context, "is_show_review").equals(String.valueOf(false));
	}

	public static void savePopupReview(Context context, boolean show) {
		saveData(context, "is_show_review", String.valueOf(show));
	}

	public static boolean isPortugues() {
		return getLanguage() == Language.PT;
	}

	/**
	 * Repeats the reminder daily at NOTIFICATION_TIME ("H:M", 8:00 when empty), first today or,
	 * when that time has passed, tomorrow. From an activity on API 33 and later, also asks for the
	 * permission to post it.
	 */
	public static void startNotification(Context context) {
		if (Build.VERSION.SDK_INT >= 33 && context instanceof Activity) {
			ActivityCompat.requestPermissions((Activity) context,
					new String[] { Manifest.permission.POST_NOTIFICATIONS }, 0);
		}
		String time = loadData(context, "NOTIFICATION_TIME");
		if (time.equals(""))
			time = "8:00";

		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time.split(":")[0]));
		calendar.set(Calendar.MINUTE, Integer.parseInt(time.split(":")[1]));
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY,
				getReminderIntent(context));
	}

	public static void stopNotification(Context context) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(getReminderIntent(context));
	}

	private static PendingIntent getReminderIntent(Context context) {
		Intent intent = new Intent(context, NotificationReceiver.class);
		return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
}
