package com.norrato.gorilla.ui.event;

import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import com.norrato.gorilla.GorillaApp;
import com.norrato.gorilla.PreviousAction;
import com.norrato.gorilla.R;
import com.norrato.gorilla.ui.activity.ActivityWorkoutComplete;
import com.norrato.gorilla.ui.activity.ActivityWorkoutDetails;
import com.norrato.gorilla.ui.activity.ActivityWorkoutSelect;
import com.norrato.gorilla.ui.utils.CommonUtils;

/**
 * The ActivityWorkoutDetailsEventHandler event handler class is used by the
 * ActivityWorkoutDetails.java class to roll up all the event handlers for the
 * views in the ActivityWorkoutDetails layout.
 */
public class ActivityWorkoutDetailsEventHandler implements View.OnClickListener {

	/** The activity workout details. */
	private ActivityWorkoutDetails activityWorkoutDetails;

	/** The workout name. */
	private String workoutName;

	/** The page number. */
	private int pageNumber;

	/** The fragment manager. */
	private FragmentManager fragmentManager;

	/** The mins. */
	private long mins;

	/** The secs. */
	private long secs;

	/** The m handler. */
	private Handler mHandler = new Handler();

	/** The elapsed time. */
	private long elapsedTime;

	/** The start time. */
	private long startTime;

	/** The timer refresh rate in milliseconds. */
	private final int REFRESH_RATE = 100;

	/** The minutes. */
	private String minutes;

	/** The seconds. */
	private String seconds;

	/** The stopped. */
	private boolean stopped = false;

	/** The reset. */
	private boolean reset = false;

	/**
	 * Instantiates a new activity workout details event handler.
	 * 
	 * @param activityWorkoutDetails
	 *            the activity workout details
	 * @param pageNumber
	 *            the page number
	 */
	public ActivityWorkoutDetailsEventHandler(ActivityWorkoutDetails activityWorkoutDetails, int pageNumber) {
		// The workout name is captured once here. The save keys in complete() use it, while the
		// level lookups use GorillaApp.currentWorkout at click time.
		this.activityWorkoutDetails = activityWorkoutDetails;
		workoutName = GorillaApp.currentWorkout;
		this.pageNumber = pageNumber;
		fragmentManager = activityWorkoutDetails.getActivity().getSupportFragmentManager();
	}

	@Override
	public void onClick(View v) {
		// A transaction is begun and committed on every click. The timer buttons add nothing to
		// it, so only back and complete change the screen.
		FragmentTransaction transaction = fragmentManager.beginTransaction();

		switch (v.getId()) {
		case R.id.btnBack:
			back(transaction);
			break;
		case R.id.btnTimer:
			openTimer();
			break;
		case R.id.btnComplete:
			complete(transaction);
			break;
		case R.id.btnLeftTimer:
			startOrStopTimer(v);
			break;
		case R.id.btnRightTimer:
			resetTimer();
			break;
		}
		transaction.commit();

	}

	/**
	 * Back.
	 * 
	 * @param transaction
	 *            the transaction
	 */
	private void back(FragmentTransaction transaction) {
		ActivityWorkoutSelect activityWorkoutSelect = new ActivityWorkoutSelect();
		activityWorkoutSelect.setFromBack(true);
		transaction.replace(R.id.fragment, activityWorkoutSelect, "WORKOUT_SELECT");
	}

	/**
	 * Open timer.
	 */
	public void openTimer() {
		// The tag holds the panel state as "open" or "close". Closing the panel while the timer
		// runs also pauses it and sets stopped, so reopening and pressing play resumes from
		// elapsedTime.
		if (activityWorkoutDetails.getTimerLayout().getTag().equals("close")) {
			activityWorkoutDetails.getTimerLayout().setTag("open");
			activityWorkoutDetails.getTimerLayout().setVisibility(View.VISIBLE);

		}else {
			activityWorkoutDetails.getTimerLayout().setTag("close");
			activityWorkoutDetails.getTimerLayout().setVisibility(View.GONE);
			if(activityWorkoutDetails.getLeftTimer().getTag().equals("stop")){
				activityWorkoutDetails.getLeftTimer().setTag("start");
				((ImageView)activityWorkoutDetails.getLeftTimer()).setImageResource(R.drawable.timer_view_play);
				mHandler.removeCallbacks(startTimer);
				stopped = true;
			}
		}
	}

	/**
	 * Start or stop timer.
	 * 
	 * @param v
	 *            the v
	 */
	public void startOrStopTimer(View v) {
		activityWorkoutDetails.getRightTimer().setVisibility(View.VISIBLE);

		// The tag "start" means the button shows play and the timer is paused. "stop" means it is
		// running.
		if (v.getTag().equals("start")) {
			v.setTag("stop");
			((ImageView) v).setImageResource(R.drawable.timer_view_pause);
			// Resuming backdates startTime by the time already elapsed. For example, pausing at
			// 65000 ms and resuming shows 01:05 and counts on from there. After a reset, counting
			// starts from zero instead.
			if (stopped && !reset) {
				startTime = System.currentTimeMillis() - elapsedTime;
			} else {
				startTime = System.currentTimeMillis();
			}
			// Removing any pending run first keeps exactly one update loop on the handler.
			mHandler.removeCallbacks(startTimer);
			mHandler.postDelayed(startTimer, 0);
		} else {
			v.setTag("start");
			((ImageView)v).setImageResource(R.drawable.timer_view_play);
			mHandler.removeCallbacks(startTimer);
			stopped = true;
		}
		// reset only affects the first start after it, and any start or stop clears it.
		reset = false;

	}

	/**
	 * Reset timer.
	 */
	private void resetTimer() {
		// elapsedTime is left as it is. The reset flag makes the next start ignore it.
		reset = true;
		activityWorkoutDetails.getTimerText().setText("00:00");
		startTime = System.currentTimeMillis();

		mHandler.removeCallbacks(startTimer);
		// The loop restarts only if the timer is running. A paused timer just shows 00:00 until
		// play is pressed.
		if(activityWorkoutDetails.getLeftTimer().getTag().equals("stop")){
			mHandler.postDelayed(startTimer, 0);
		}
	}

	/**
	 * Update timer.
	 * 
	 * @param time
	 *            the time
	 */
	private void updateTimer(float time) {
		// Formats the elapsed milliseconds as mm:ss. For example, 65000 ms gives 1 minute and 5
		// seconds, shown as "01:05".
		secs = (long) (time / 1000);
		mins = (long) ((time / 1000) / 60);
		secs = secs % 60;
		seconds = String.valueOf(secs);
		if (secs == 0) {
			seconds = "00";
		}
		if (secs < 10 && secs > 0) {
			seconds = "0" + seconds;
		}
		// Minutes wrap at 60 and hours are not shown. For example, 3725000 ms (1 h 2 min 5 s)
		// shows "02:05".
		mins = mins % 60;
		minutes = String.valueOf(mins);
		if (mins == 0) {
			minutes = "00";
		}
		if (mins < 10 && mins > 0) {
			minutes = "0" + minutes;
		}
		activityWorkoutDetails.getTimerText().setText(minutes + ":" + seconds);
	}

	/** The start timer. */
	private Runnable startTimer = new Runnable() {
		@Override
		public void run() {

			// Elapsed time is recomputed from the clock on each tick, so late ticks never add up
			// to drift.
			elapsedTime = System.currentTimeMillis() - startTime;
			updateTimer(elapsedTime);
			// The runnable reposts itself every 100 ms until removeCallbacks stops it.
			mHandler.postDelayed(this, REFRESH_RATE);
		}
	};

	/**
	 * Complete.
	 * 
	 * @param transaction
	 *            the transaction
	 */
	private void complete(FragmentTransaction transaction) {
		// when completing a workout, the next day, the completion count and
		// the workout history for the current level are saved

		String nextDay = String.valueOf(Integer.parseInt(GorillaApp.currentDay.get(workoutName + "_"
				+ GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout).toString())) + 1);
		// Workouts other than the gorilla workout prefix their keys with the lower-cased signature
		// workout name. The day keys here use the level's toString(), while the count keys use
		// getName().
		if (!workoutName.equals(activityWorkoutDetails.getActivity().getResources().getString(R.string.choose_workout_gorilla))) {
			CommonUtils.saveData(activityWorkoutDetails.getActivity(), CommonUtils.getCorrespondingSignatureWorkout(workoutName)
					.toLowerCase() + "_"
					+ GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout).toString(), nextDay);
		} else {
			CommonUtils.saveData(activityWorkoutDetails.getActivity(), GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout)
					.toString(), nextDay);
		}
		String daysCompleteStr;
		if (!workoutName.equals(activityWorkoutDetails.getActivity().getResources().getString(R.string.choose_workout_gorilla))) {
			daysCompleteStr = CommonUtils.loadData(activityWorkoutDetails.getActivity(),
					CommonUtils.getCorrespondingSignatureWorkout(workoutName).toLowerCase() + "_"
						+ GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout).getName() + "complete_count");
		} else {
			daysCompleteStr = CommonUtils.loadData(activityWorkoutDetails.getActivity(), GorillaApp.getCurrentLevel()
					.get(GorillaApp.currentWorkout).getName()
					+ "complete_count");
		}
		// A missing count is stored as an empty string and counts as zero completions.
		if (daysCompleteStr.equals("")) {
			daysCompleteStr = "0";
		}
		String daysCompleteCount = String.valueOf(Integer.parseInt(daysCompleteStr) + 1);
		if (!workoutName.equals(activityWorkoutDetails.getResources().getString(R.string.choose_workout_gorilla))) {
			CommonUtils.saveData(activityWorkoutDetails.getActivity(), CommonUtils.getCorrespondingSignatureWorkout(workoutName)
					.toLowerCase() + "_"
					+ GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout).getName() + "complete_count", daysCompleteCount);
		} else {
			CommonUtils.saveData(activityWorkoutDetails.getActivity(), GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout)
					.getName()
					+ "complete_count", daysCompleteCount);
		}
		String previousWorkout;
		if (!workoutName.equals(activityWorkoutDetails.getResources().getString(R.string.choose_workout_gorilla))) {
			previousWorkout = CommonUtils.loadData(
					activityWorkoutDetails.getActivity(),
					"previous_signature_workout_"
							+ CommonUtils.getCorrespondingSignatureWorkout(workoutName).toLowerCase()
							+ "_"
							+ GorillaApp.getCurrentLevel().get(
									GorillaApp.currentWorkout).toString());
		} else {
			previousWorkout = CommonUtils
					.loadData(activityWorkoutDetails.getActivity(), "previous_workout_" + CommonUtils.getCorrespondingSignatureWorkout(workoutName).toLowerCase() + "_"  + GorillaApp.getCurrentLevel()
							.get(GorillaApp.currentWorkout).toString());
		}

		// History entries are joined with ";" and no separator goes before the first. Each entry
		// has the form "<level name>-d<day>-complete".
		if (!previousWorkout.equals("")) {
			previousWorkout = previousWorkout + ";";
		}
		// The day recorded here is the day just completed, because currentDay is only moved
		// forward after the history is built.
		previousWorkout = previousWorkout
				+ GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout).getName()
				+ "-d"
				+ GorillaApp.currentDay.get(workoutName + "_"
						+ GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout).toString())
				+ "-" + PreviousAction.COMPLETE.toString().toLowerCase();
		
		
		if (!workoutName.equals(activityWorkoutDetails.getResources().getString(R.string.choose_workout_gorilla))) {
			CommonUtils.saveData(
					activityWorkoutDetails.getActivity(),
					"previous_signature_workout_"
							+ CommonUtils.getCorrespondingSignatureWorkout(workoutName).toLowerCase()
							+ "_"
							+ GorillaApp.getCurrentLevel().get(
									GorillaApp.currentWorkout).toString(),
					previousWorkout);
		} else {
			CommonUtils.saveData(
					activityWorkoutDetails.getActivity(),
					"previous_workout_"
							+ CommonUtils.getCorrespondingSignatureWorkout(workoutName).toLowerCase()
							+ "_"
							+ GorillaApp.getCurrentLevel().get(
									GorillaApp.currentWorkout).toString(),
					previousWorkout);
		}
		// This must stay after the history is built, or the entry would show the next day. It also
		// keeps the in-memory day equal to the saved value.
		GorillaApp.currentDay.put(workoutName + "_"
				+ GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout).toString(), nextDay);

		ActivityWorkoutComplete activityWorkoutComplete = new ActivityWorkoutComplete();
		// The completion screen gets the page number this handler was built with.
		activityWorkoutComplete.setPageNumber(pageNumber);
		transaction.replace(R.id.fragment, activityWorkoutComplete, "WORKOUT_COMPLETE");
	}

	/**
	 * Gets the start time.
	 * 
	 * @return the start time
	 */
	public long getStartTime() {
		return startTime;
	}

	/**
	 * Sets the start time.
	 * 
	 * @param startTime
	 *            the new start time
	 */
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	/**
	 * Gets the elapsed time.
	 * 
	 * @return the elapsed time
	 */
	public long getElapsedTime() {
		return elapsedTime;
	}

	/**
	 * Sets the elapsed time.
	 * 
	 * @param elapsedTime
	 *            the new elapsed time
	 */
	public void setElapsedTime(long elapsedTime) {
		this.elapsedTime = elapsedTime;
	}

	/**
	 * Checks if is reset.
	 * 
	 * @return true, if is reset
	 */
	public boolean isReset() {
		return reset;
	}

	/**
	 * Sets the reset.
	 * 
	 * @param reset
	 *            the new reset
	 */
	public void setReset(boolean reset) {
		this.reset = reset;
	}

	/**
	 * Gets the m handler.
	 * 
	 * @return the m handler
	 */
	public Handler getmHandler() {
		return mHandler;
	}

	/**
	 * Sets the m handler.
	 * 
	 * @param mHandler
	 *            the new m handler
	 */
	public void setmHandler(Handler mHandler) {
		this.mHandler = mHandler;
	}

	/**
	 * Gets the start timer.
	 * 
	 * @return the start timer
	 */
	public Runnable getStartTimer() {
		return startTimer;
	}

	/**
	 * Sets the start timer.
	 * 
	 * @param startTimer
	 *            the new start timer
	 */
	public void setStartTimer(Runnable startTimer) {
		this.startTimer = startTimer;
	}

}
