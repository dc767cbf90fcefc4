/*
 * Shows one day of the current workout as a list of rounds and steps, plus an optional stopwatch,
 * using the workout, level and day kept in static GorillaApp fields. onCreateView builds the
 * header text, wires every button to one ActivityWorkoutDetailsEventHandler, hides the complete
 * button when a saved record matches this page, then fills StepsAdapter by probing numbered string
 * resources. Tapping a step stores it in GorillaApp and swaps in ActivityExercisesDetails. The
 * timer state lives in plain fields: onResume reapplies it, and onConfigurationChanged copies it
 * into a fresh instance that replaces this one. setPageNumber must be called before the view is
 * created, because the header and the event handler read pageNumber there.
 */
package com.norrato.gorilla.ui.activity;

import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrato.gorilla.GorillaApp;
import com.norrato.gorilla.PreviousAction;
import com.norrato.gorilla.PreviousWorkout;
import com.norrato.gorilla.R;
import com.norrato.gorilla.TransitionDirection;
import com.norrato.gorilla.WorkoutLevel;
import com.norrato.gorilla.databinding.ItemRoundBinding;
import com.norrato.gorilla.databinding.ItemStepBinding;
import com.norrato.gorilla.ui.event.ActivityWorkoutDetailsEventHandler;
import com.norrato.gorilla.ui.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The fragment holds no saved-instance state of its own; timer values survive rotation only
 * through the setters below, which onConfigurationChanged calls on a new instance.
 */
public class ActivityWorkoutDetails extends AbstractFragment {
    private StepsAdapter stepsAdapter;
    private TextView titleView;
    private TextView h1Text;
    private TextView h2Text;
    private TextView timerText;
    private View backView;
    private View completeView;
    private LinearLayout timerLayout;
    private View leftTimer;
    private View rightTimer;
    /**
     * Start and elapsed times are only stored here; onResume passes them to the event handler when
     * a running timer must be resumed.
     */
    private long startTime;
    /**
     * Text shown in the timer on resume; "00:00" is what a fresh instance shows.
     */
    private String currentTime = "00:00";
    private long elapsedTime;
    /**
     * Visibility copied onto the right timer button in onResume, so a hidden reset button stays
     * hidden across rotation.
     */
    private int resetVisibility = View.INVISIBLE;
    private boolean isTimerRunning;
    /**
     * True when the timer panel was open at rotation; onResume then reopens it and tags it "open".
     */
    private boolean isRotationWhenOpenTimer;
    private ActivityWorkoutDetailsEventHandler eventHandler;
    private int pageNumber;
    private String workoutName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The flag is added to the host activity's window, so it affects the whole activity and is
        // not removed in this class.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Read once here; later lookups in this fragment use this copy, while the level is re-read
        // from GorillaApp each time.
        workoutName = GorillaApp.currentWorkout;
        View view = inflater.inflate(R.layout.activity_workout_details, container, false);
        backView = view.findViewById(R.id.btnBack);
        completeView = view.findViewById(R.id.btnComplete);
        leftTimer = view.findViewById(R.id.btnLeftTimer);
        rightTimer = view.findViewById(R.id.btnRightTimer);
        titleView = (TextView) view.findViewById(R.id.txtTitle);
        h1Text = (TextView) view.findViewById(R.id.h1Text);
        h2Text = (TextView) view.findViewById(R.id.h2Text);
        timerText = (TextView) view.findViewById(R.id.txtTimer);
        timerLayout = (LinearLayout) view.findViewById(R.id.timerLayout);
        ImageView imageView = (ImageView) view.findViewById(R.id.imgView);
        imageView.setImageResource(CommonUtils.getCorrespondingImage(GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout), getActivity()));
        // Makes sure a day exists for the key workoutName + "_" + level, defaulting to "1";
        // getLevelDay builds its resource key from this same entry, so without it the key would
        // end in "null".
        if (GorillaApp.currentDay.get(workoutName + "_" + (GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout)).toString()) == null || GorillaApp.currentDay.get(workoutName + "_" + (GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout)).toString()).equals("")) {
            GorillaApp.currentDay.put(workoutName + "_" + (GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout)).toString(), "1");
        }
        // The level's string form is split on "_": the first part becomes a translated label and
        // the second part is appended in the header; for a value "A_2" the header reads "A 2", or
        // "A de 2" on the Portuguese branch.
        String level = (GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout)).toString().split("_")[0];
        // Resource name for the title, with spaces turned into underscores, so "Big Day" becomes
        // "name_Big_Day"; for the gorilla choice the name is also lowercased.
        String workoutTitle = "name_" + workoutName.replace(" ", "_");
        if (workoutName.equals(getResources().getString(R.string.choose_workout_gorilla))) {
            workoutTitle = "name_" + workoutName.replace(" ", "_").toLowerCase();
        }
        try {
            // If either lookup throws, the values built above stay as they are and are shown as
            // raw keys.
            level = getResources().getString(CommonUtils.getId(level.toLowerCase(), R.string.class));
            workoutTitle = getResources().getString(CommonUtils.getId(workoutTitle, R.string.class));
        } catch (Exception e) {
        }

        titleView.setText(workoutTitle);
        if (CommonUtils.isPortugues())
            h1Text.setText(level + " de " + (GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout)).toString().split("_")[1]);
        else
            h1Text.setText(level + " " + (GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout)).toString().split("_")[1]);
        // The page number fills the second header line, so it must already be set by
        // setPageNumber.
        h2Text.setText(getResources().getString(R.string.text_workout) + " " + this.pageNumber);

        // The same handler instance later resumes the timer in onResume and supplies the start and
        // elapsed times read in onConfigurationChanged.
        eventHandler = new ActivityWorkoutDetailsEventHandler(this, pageNumber);
        backView.setOnClickListener(eventHandler);
        view.findViewById(R.id.btnTimer).setOnClickListener(eventHandler);
        completeView.setOnClickListener(eventHandler);
        leftTimer.setOnClickListener(eventHandler);
        rightTimer.setOnClickListener(eventHandler);

        // The menu bar belongs to the host activity, not to this fragment's view, so it is looked
        // up on the activity and hidden while this screen shows.
        RelativeLayout menuBar = (RelativeLayout) getActivity().findViewById(R.id.menubarLayout);
        menuBar.setVisibility(View.GONE);

        // If this workout has been completed, hide the complete button
        final List<PreviousWorkout> previousWorkouts = getPreviousWorkout(GorillaApp.currentWorkout);
        // Any saved record whose day equals this page hides the complete button; INVISIBLE keeps
        // its space in the layout.
        for (final PreviousWorkout workout : previousWorkouts) {
            if (pageNumber == workout.getDay()) {
                completeView.setVisibility(View.INVISIBLE);
                break;
            }
        }
        stepsAdapter = new StepsAdapter();

        RecyclerView stepsView = (RecyclerView) view.findViewById(R.id.rv_steps);
        stepsView.setHasFixedSize(true);
        stepsView.setLayoutManager(new LinearLayoutManager(getContext()));
        stepsView.setAdapter(stepsAdapter);

        // Items are built only after the adapter is attached, so setItems can notify the
        // RecyclerView right away.
        updateStepsItems();
        return view;
    }

    /**
     * Loads saved records for the current workout and level as one ";"-separated string, each
     * record being "level-dayToken-action", and keeps only those whose level matches the current
     * one, sorted by CommonUtils.sortWorkout.
     */
    private List<PreviousWorkout> getPreviousWorkout(@NonNull String workoutName) {
        List<PreviousWorkout> previousWorkoutList = new ArrayList<>();
        List<PreviousWorkout> workoutList = new ArrayList<>();
        String contents = CommonUtils.loadData(getActivity(),
                "previous_workout_" +
                        CommonUtils.getCorrespondingSignatureWorkout(workoutName).toLowerCase() + "_" + (GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout)).toString());
        String[] workouts = contents.split(";");
        // For workouts other than the gorilla choice, the records are read from the
        // "previous_signature_workout_" key instead of the first one.
        if (!workoutName.equals(getResources().getString(R.string.choose_workout_gorilla))) {
            workouts = CommonUtils.loadData(getActivity(),
                    "previous_signature_workout_" +
                            CommonUtils.getCorrespondingSignatureWorkout(workoutName).toLowerCase() + "_" + (GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout)).toString()).split(";");
        }
        // Splitting an empty string yields one empty element, so both checks are needed to return
        // an empty list for no saved data.
        if (workouts.length == 0 || workouts[0].equals("")) {
            return previousWorkoutList;
        }
        for (String record : workouts) {
            // For a record "L-d3-complete", split[0] is "L", split[1] is "d3", and split[2] is
            // "complete"; the first character of the day token is dropped, giving day 3 and the
            // title "Workout 3" (in the localized word).
            String[] split = record.split("-");
            String[] contentAndTitle = null;
            if (!workoutName.equals(getResources().getString(R.string.choose_workout_gorilla))) {
                // Signature workouts prefix the content key with their lowercased signature name;
                // the gorilla workout uses level plus day token alone, such as "Ld3".
                contentAndTitle = CommonUtils.getContentAndTitle(getActivity(), CommonUtils.getCorrespondingSignatureWorkout(workoutName).toLowerCase() + "_" + (split[0] + split[1]));
            } else {
                contentAndTitle = CommonUtils.getContentAndTitle(getActivity(), split[0] + split[1]);
            }
            int checkIcon = split[2].equals(PreviousAction.COMPLETE.toString().toLowerCase()) ? R.drawable.lcheck : R.drawable.lcheck;
            WorkoutLevel level = WorkoutLevel.fromName(split[0]);
            String title = getResources().getString(R.string.text_workout) + " " + split[1].substring(1, split[1].length());
            String content = contentAndTitle[0] + " " + contentAndTitle[1].replace("<br/>", ",");
            PreviousWorkout previousWorkout = new PreviousWorkout(title, content, checkIcon, split[0] + split[1], Integer.valueOf(split[1].substring(1, split[1].length())), split[2]);
            // Records from other levels are skipped, so switching level shows only that level's
            // completions.
            if (level.equals(GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout))) {
                workoutList.add(previousWorkout);
            }
        }
        CommonUtils.sortWorkout(workoutList);
        previousWorkoutList.addAll(workoutList);
        return previousWorkoutList;
    }

    /**
     * Index i walks numbered resources: i = 0 reads "…_round" and "…_step", i = 1 reads "…_round1"
     * and "…_step1", and so on. The loop ends at the first missing round, or at a missing step, in
     * which case the round just added stays in the list without steps.
     */
    private void updateStepsItems() {
        List<Object> stepsItems = new ArrayList<>();
        String levelDay = getLevelDay();
        int i = 0;
        while (addRoundItem(levelDay, i, stepsItems)) {
            if (!addStepItems(levelDay, i, stepsItems)) {
                break;
            }
            i++;
        }
        stepsAdapter.setItems(stepsItems);
    }

    @NonNull
    private String getLevelDay() {
        String levelDay;
        if (!workoutName.equals(getString(R.string.choose_workout_gorilla))) {
            levelDay = CommonUtils.getCorrespondingSignatureWorkout(workoutName).toLowerCase() + "_" + (GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout)).getName() + "d" + GorillaApp.currentDay.get(workoutName + "_" + (GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout)).toString());
        } else {
            levelDay = (GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout)).getName() + "d" + GorillaApp.currentDay.get(workoutName + "_" + (GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout)).toString());
        }
        return levelDay;
    }

    /**
     * Adds a Round for index i when its string resource exists and returns whether it did; a null
     * lookup result ends the list in updateStepsItems.
     */
    private boolean addRoundItem(@NonNull String levelDay, int i, @NonNull List<Object> stepsItems) {
        boolean result;
        String round = levelDay + "_" + "round";
        if (i > 0)
            round += i;
        round = CommonUtils.getStringResource(getActivity(), round);
        if (round != null) {
            Round roundItem = new Round(round.trim());
            stepsItems.add(roundItem);
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Each step resource holds several lines joined by "<br/>", and each line becomes one Step;
     * returns false when the resource is absent.
     */
    private boolean addStepItems(@NonNull String levelDay, int i, @NonNull List<Object> stepsItems) {
        boolean result;
        String step = levelDay + "_" + "step";
        if (i > 0)
            step += i;
        step = CommonUtils.getStringResource(getActivity(), step);
        if (step != null) {
            String lines[] = step.split("<br/>");
            for (String s : lines) {
                String text = s.trim();
                // The text before the first space is taken as a repetition count: "12 Push ups"
                // gives "12" and "Push ups"; a line with no space, such as "Rest", keeps an empty
                // count.
                int repetitionsEnd = text.indexOf(" ");
                String repetitions = "";
                String exercise = text;
                if (repetitionsEnd != -1) {
                    repetitions = text.substring(0, repetitionsEnd);
                    exercise = text.substring(repetitionsEnd + 1);
                }
                if (!TextUtils.isEmpty(repetitions)) {
                    try {
                        // A leading word that is not an integer, such as "Plank hold", or a number
                        // too large for int, throws here and the whole line becomes the exercise.
                        Integer.parseInt(repetitions);
                    } catch (NumberFormatException ex) {
                        // Not a repetition count, so the whole line is the exercise
                        repetitions = "";
                        exercise = text;
                    }
                }
                Step stepItem = new Step(repetitions, exercise);
                stepsItems.add(stepItem);
            }
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Immutable row data for one exercise line; repetitions may be empty but never null.
     */
    private static class Step {
        @NonNull
        private final String repetitions;
        @NonNull
        private final String exercise;

        Step(@NonNull String repetitions, @NonNull String exercise) {
            this.repetitions = repetitions;
            this.exercise = exercise;
        }
    }

    /**
     * Immutable heading text for one round, shown above its steps.
     */
    private static class Round {
        @NonNull
        private final String text;

        Round(@NonNull String text) {
            this.text = text;
        }
    }

    /**
     * Mixes Round and Step objects in one list; the layout id serves as the view type, so
     * onCreateViewHolder can inflate it directly and choose the holder from it.
     */
    private class StepsAdapter extends RecyclerView.Adapter<StepsAdapter.BaseViewHolder> {
        private List<Object> items = Collections.emptyList();
        /**
         * -1 means the repetitions column has not been measured for the current items; the first
         * StepViewHolder created fills it in.
         */
        private int repetitionsWidth = -1;

        void setItems(@NonNull List<Object> items) {
            this.items = items;
            // New items may have different counts, so the cached width is cleared and measured
            // again by the next step holder.
            repetitionsWidth = -1;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            Object item = items.get(position);
            // Anything that is not a Round is drawn as a step, so only Round and Step objects may
            // be put in the list.
            return item instanceof Round ? R.layout.item_round : R.layout.item_step;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View itemView = inflater.inflate(viewType, parent, false);
            BaseViewHolder holder;
            switch (viewType) {
                case R.layout.item_round:
                    holder = new RoundViewHolder(itemView);
                    break;
                case R.layout.item_step:
                    holder = new StepViewHolder(itemView);
                    break;
                default:
                    // Reached only if getItemViewType returns a new layout id that has no holder
                    // here.
                    throw new IllegalArgumentException("Unknown view type: " + viewType);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            Object item = items.get(position);
            //noinspection unchecked
            holder.bindItem(item);
        }

        /**
         * Binds the inflated row with data binding and exposes the typed binding to subclasses;
         * the base bindItem does nothing.
         */
        class BaseViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
            final T binding;

            BaseViewHolder(View itemView) {
                super(itemView);
                binding = DataBindingUtil.bind(itemView);
            }

            public void bindItem(@NonNull Object item) {
                // Intentionally blank
            }
        }

        class StepViewHolder extends BaseViewHolder<ItemStepBinding> implements View.OnClickListener {
            StepViewHolder(View itemView) {
                super(itemView);
                // Measured once per item set and shared by every step row, so all repetition
                // counts occupy one column and the exercise names line up.
                if (repetitionsWidth == -1) {
                    repetitionsWidth = getRepetitionsWidth();
                }
                binding.tvRepetitions.setWidth(repetitionsWidth);
                // The underline marks the exercise name as tappable.
                binding.tvExercise.setPaintFlags(binding.tvExercise.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                itemView.setOnClickListener(this);
            }

            /**
             * Puts every repetition count on its own line and measures the text with unspecified
             * size (measure(0, 0)), so the result is the width of the widest count; bindItem
             * replaces this temporary text.
             */
            private int getRepetitionsWidth() {
                StringBuilder repetitionsStringBuilder = new StringBuilder();
                for (Object item : items) {
                    if (item instanceof Step) {
                        Step step = (Step) item;

                        repetitionsStringBuilder
                                .append(step.repetitions)
                                .append('\n');
                    }
                }
                binding.tvRepetitions.setText(repetitionsStringBuilder);
                binding.tvRepetitions.measure(0, 0);
                return binding.tvRepetitions.getMeasuredWidth();
            }

            @Override
            public void bindItem(@NonNull Object item) {
                Step step = (Step) item;
                binding.tvRepetitions.setText(step.repetitions);
                binding.tvExercise.setText(step.exercise);
            }

            @Override
            public void onClick(View view) {
                // NO_POSITION is returned while the adapter is updating, and the tap is ignored
                // then; the cast below holds because only step rows get this listener.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    Step step = (Step) items.get(position);
                    openExercise(step.exercise);
                }
            }

            private void openExercise(@NonNull String exercise) {
                // The exercise and the transition direction are stored in GorillaApp before the
                // replacement fragment is committed.
                GorillaApp.currentExercises = exercise;
                GorillaApp.transitionDirection = TransitionDirection.WORKOUT_DETAILS;
                // This fragment is replaced in the same container, under the tag
                // "EXERCISES_DETAIL".
                getFragmentManager().beginTransaction()
                        .replace(R.id.fragment, new ActivityExercisesDetails(), "EXERCISES_DETAIL")
                        .commit();
            }
        }

        private class RoundViewHolder extends BaseViewHolder<ItemRoundBinding> {
            RoundViewHolder(View itemView) {
                super(itemView);
            }

            @Override
            public void bindItem(@NonNull Object item) {
                Round round = (Round) item;
                // Round rows only show their heading and are not clickable.
                binding.tvRound.setText(round.text);
            }
        }
    }

    /**
     * Must be called before the fragment is shown; onCreateView uses the value for the header and
     * the event handler.
     */
    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public TextView getTimerText() {
        return timerText;
    }

    public LinearLayout getTimerLayout() {
        return timerLayout;
    }

    public View getRightTimer() {
        return rightTimer;
    }

    public View getLeftTimer() {
        return leftTimer;
    }

    /**
     * This and the following setters are used by onConfigurationChanged to hand timer state to the
     * replacement instance before it is committed.
     */
    public void setRotationWhenOpenTimer(boolean isRotation) {
        isRotationWhenOpenTimer = isRotation;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setTimerRunning(boolean isTimerRunning) {
        this.isTimerRunning = isTimerRunning;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public void setResetVisibility(int visibility) {
        this.resetVisibility = visibility;
    }

    @Override
    public void onResume() {
        // Fonts are set here rather than in onCreateView, so each resume reapplies them.
        super.onResume();
        ((Button) backView).setTypeface(GorillaApp.gothic13);
        titleView.setTypeface(GorillaApp.helvetica);
        h1Text.setTypeface(GorillaApp.helvetica);
        h2Text.setTypeface(GorillaApp.helvetica);
        timerText.setTypeface(GorillaApp.helvetica);
        ((Button) completeView).setTypeface(GorillaApp.gothic13);
        // Restores the timer display from the fields, which hold either defaults or values copied
        // from the instance this one replaced.
        getTimerText().setText(getCurrentTime());
        getRightTimer().setVisibility(resetVisibility);
        if (isRotationWhenOpenTimer) {
            // The "open" tag is what onConfigurationChanged reads back to decide if the panel was
            // open.
            getTimerLayout().setTag("open");
            getTimerLayout().setVisibility(View.VISIBLE);
        }
        if (isTimerRunning) {
            getRightTimer().setVisibility(View.VISIBLE);
            // The "stop" tag marks a running timer for the next configuration change, and the
            // pause image shows it can be stopped.
            getLeftTimer().setTag("stop");
            ((ImageView) getLeftTimer()).setImageResource(R.drawable.timer_view_pause);
            eventHandler.setStartTime(startTime);
            eventHandler.setElapsedTime(elapsedTime);
            // The start runnable is posted with no delay, so the timer restarts from the restored
            // start and elapsed times as soon as the message queue runs it.
            eventHandler.getmHandler().postDelayed(eventHandler.getStartTimer(), 0);
            eventHandler.setReset(false);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the live UI state through the view tags and the reset button's visibility before
        // this view is replaced.
        isRotationWhenOpenTimer = getTimerLayout().getTag().equals("open");
        isTimerRunning = getLeftTimer().getTag().equals("stop");
        resetVisibility = getRightTimer().getVisibility();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        ActivityWorkoutDetails workoutDetails = new ActivityWorkoutDetails();
        // The new instance takes its page from GorillaApp.pageNumber, not from this fragment's
        // field.
        workoutDetails.setPageNumber(GorillaApp.pageNumber);
        workoutDetails.setRotationWhenOpenTimer(isRotationWhenOpenTimer);
        workoutDetails.setCurrentTime(getTimerText().getText().toString());
        workoutDetails.setTimerRunning(isTimerRunning);
        workoutDetails.setStartTime(eventHandler.getStartTime());
        workoutDetails.setElapsedTime(eventHandler.getElapsedTime());
        workoutDetails.setResetVisibility(resetVisibility);
        fragmentTransaction.replace(R.id.fragment, workoutDetails, "WORKOUT_DETAIL");
        // commitAllowingStateLoss lets the replacement go through even if the activity has already
        // saved its state, where a plain commit would throw.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
