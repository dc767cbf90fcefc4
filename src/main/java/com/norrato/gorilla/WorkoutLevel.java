/*
 * Defines four main workout levels with lookup codes and day caps. It decides whether the current
 * day stored in GorillaApp has passed the cap for the current level. The main gorilla workout uses
 * this enum's cap, and any other workout uses the SignatureWorkoutLevel named by level code plus
 * workout title.
 */
package com.norrato.gorilla;

public enum WorkoutLevel
{
    LEVEL_1("l1", 20),
    LEVEL_2("l2", 30),
    LEVEL_3("l3", 50),
    LEVEL_4("l4", 75);

    private String name;
    private int dayCount;

    WorkoutLevel(final String name, final int dayCount)
    {
        this.name = name;
        this.dayCount = dayCount;
    }

    public String getName()
    {
        return name;
    }

    public int getDayCount()
    {
        return dayCount;
    }

    public static WorkoutLevel fromName(final String name)
    {
        for (final WorkoutLevel level : values())
        {
            if (level.getName().equals(name))
            {
                return level;
            }
        }

        return LEVEL_1;
    }

    /**
     * Reads only GorillaApp state, so the constant this is called on does not affect the result.
     */
    public boolean isCurrentWorkoutLimit()
    {
        final int currentDay;

        try
        {
            // The day key is the workout title, an underscore, then the level constant's name,
            // e.g. "Killer Core_LEVEL_2".
            currentDay = Integer.parseInt(GorillaApp.currentDay.get(GorillaApp.currentWorkout+"_"+GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout).toString()));
        }
        catch (final NumberFormatException e)
        {
            // A null or non-numeric stored day counts as within the limit.
            return false;
        }

        if (GorillaApp.currentWorkout.equals(GorillaApp.gorillaWorkout))
        {
            return currentDay > GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout).getDayCount();
        }
        else
        {
            // Example: level LEVEL_2 and workout "100 Pushups" give "l2100 Pushups", whose cap is
            // 7, so day 8 returns true.
            final SignatureWorkoutLevel currentSignatureWorkoutLevel = SignatureWorkoutLevel.fromName(GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout).getName() + GorillaApp.currentWorkout);
            return currentDay > currentSignatureWorkoutLevel.getDayCount();
        }
    }
    public boolean isWorkoutLimit(final String workoutName)
    {
        final int currentDay;

        try
        {
            // The level is still taken for GorillaApp.currentWorkout, while the day key and the
            // cap use workoutName.
            currentDay = Integer.parseInt(GorillaApp.currentDay.get(workoutName+"_"+GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout).toString()));
        }
        catch (final NumberFormatException e)
        {
            return false;
        }

        if (workoutName.equals(GorillaApp.gorillaWorkout))
        {
            return currentDay > GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout).getDayCount();
        }
        else
        {
            final SignatureWorkoutLevel currentSignatureWorkoutLevel = SignatureWorkoutLevel.fromName(GorillaApp.getCurrentLevel().get(GorillaApp.currentWorkout).getName() + workoutName);
            return currentDay > currentSignatureWorkoutLevel.getDayCount();
        }
    }
}
