/*
 * Shows the splash layout. While it is up, it records the app file's modified time as
 * "first_install" and copies each workout's saved current day from stored data into
 * GorillaApp.currentDay. After the delay it closes itself and opens ActivityMain with a "from"
 * extra. That extra is INTRODUCE on first launch; otherwise it is SELECT_LEVEL or PROCESS_LEVEL,
 * depending on whether a current level is saved for the Gorilla Workout.
 */
package com.norrato.gorilla.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import com.norrato.gorilla.GorillaApp;
import com.norrato.gorilla.R;
import com.norrato.gorilla.TransitionDirection;
import com.norrato.gorilla.WorkoutLevel;
import com.norrato.gorilla.ui.utils.CommonUtils;

import java.io.File;

public class ActivitySplash extends AbstractActivity {

  /**
   * Delay in milliseconds before the splash screen hands over to ActivityMain.
   */
  private final int _delay = 2000;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Set the app content
    setContentView(R.layout.splash);

    Handler h = new Handler();

    try {
      // If the fixed package name is not found, the catch skips both saving the install time and
      // all currentDay loading.
      ApplicationInfo ai = getPackageManager().getApplicationInfo("com.norrato.gorilla", 0);
      String appFile = ai.sourceDir;
      // This value is read again and saved on every launch.
      long installed = new File(appFile).lastModified(); // Epoch Time
      CommonUtils.saveData(this, "first_install", String.valueOf(installed));

      for (WorkoutLevel workoutLevel : WorkoutLevel.values()) {
        // Keys of the revert map are lowercased to build the storage key, while its values build
        // the currentDay key. For key K and level L, it reads "k_L" and stores the result under
        // the mapped value plus "_L".
        for (String signatureWorkout : GorillaApp.getDefaultSignatureWorkoutRevert().keySet()) {
          String day = CommonUtils
              .loadData(this, signatureWorkout.toLowerCase() + "_" + workoutLevel.toString());
          GorillaApp.currentDay.put(GorillaApp.getDefaultSignatureWorkoutRevert().get(signatureWorkout) + "_"
              + workoutLevel.toString(), day);
        }

        // The main gorilla workout's day is stored under the bare level name.
        String day = CommonUtils.loadData(this, workoutLevel.toString());
        GorillaApp.currentDay.put(GorillaApp.gorillaWorkout + "_" + workoutLevel.toString(), day);
      }
    } catch (PackageManager.NameNotFoundException e) {
    }

    // Read now, so the delayed task sees the value from before this launch.
    final String firstTime = CommonUtils.loadData(this, "first_time");
    final Activity splash = this;
    h.postDelayed(new Runnable() {
      @Override
      public void run() {
        // Finishing before starting ActivityMain keeps the splash out of the back stack.
        finish();
        Intent intent = new Intent(ActivitySplash.this, ActivityMain.class);
        // An empty "first_time" marks the first launch; saving "true" sends every later launch to
        // the else branch.
        if (firstTime.equals("")) {
          CommonUtils.saveData(splash, "first_time", "true");
          intent.putExtra("from", TransitionDirection.INTRODUCE);
          intent.putExtra("first_time", "true");
        }
        else {
          // An empty saved level means none has been chosen for the Gorilla Workout yet, so
          // level selection opens. Otherwise the saved level continues.
          String currentLevel = CommonUtils.loadData(splash,
              CommonUtils.getCorrespondingSignatureWorkout(GorillaApp.gorillaWorkout).toLowerCase()
                  + "_current_level");
          if (currentLevel.equals("")) {
            intent.putExtra("from", TransitionDirection.SELECT_LEVEL);
          }
          else {
            intent.putExtra("from", TransitionDirection.PROCESS_LEVEL);
          }
        }
        startActivity(intent);
      }
    }, _delay);

  }
}
