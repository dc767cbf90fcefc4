/*
 * Lists four levels for each signature workout, each pairing a lookup name with a day cap. Each
 * name is a WorkoutLevel code ("l1" to "l4") followed directly by the workout title. WorkoutLevel
 * builds that name by concatenation, resolves it through fromName, and compares the stored current
 * day against the resulting cap to decide whether the limit has been passed. Names that match no
 * constant resolve to LEVEL_1_100_PUSHUPS.
 */
package com.norrato.gorilla;

public enum SignatureWorkoutLevel
{
    /**
     * The title begins with its count, so the level digit and the count run together: "l1" + "100
     * Pushups" gives "l1100 Pushups". Any edit to a title must keep its exact spacing and case,
     * because fromName compares with equals.
     */
    LEVEL_1_100_PUSHUPS("l1100 Pushups", 9),
    LEVEL_2_100_PUSHUPS("l2100 Pushups", 7),
    LEVEL_3_100_PUSHUPS("l3100 Pushups", 17),
    LEVEL_4_100_PUSHUPS("l4100 Pushups", 18),

    /**
     * Burpees reuse the pushup caps 9, 7, 17 and 18, so level 2 runs fewer days than level 1.
     */
    LEVEL_1_100_BURPEES("l1100 Burpees", 9),
    LEVEL_2_100_BURPEES("l2100 Burpees", 7),
    LEVEL_3_100_BURPEES("l3100 Burpees", 17),
    LEVEL_4_100_BURPEES("l4100 Burpees", 18),

    /**
     * Situp titles carry 200 rather than 100, giving names such as "l2200 Situps" that
     * WorkoutLevel rebuilds from "l2" plus "200 Situps".
     */
    LEVEL_1_200_SITUPS("l1200 Situps", 9),
    LEVEL_2_200_SITUPS("l2200 Situps", 7),
    LEVEL_3_200_SITUPS("l3200 Situps", 17),
    LEVEL_4_200_SITUPS("l4200 Situps", 18),

    /**
     * Squats follow the same 9, 7, 17, 18 pattern; a level 3 run is capped at day 17, so day 18
     * counts as past the limit.
     */
    LEVEL_1_200_SQUATS("l1200 Squats", 9),
    LEVEL_2_200_SQUATS("l2200 Squats", 7),
    LEVEL_3_200_SQUATS("l3200 Squats", 17),
    LEVEL_4_200_SQUATS("l4200 Squats", 18),

    /**
     * Pullup caps are 7, 10, 13 and 13, so levels 3 and 4 share a cap; the title starts with 25,
     * giving "l125 Pullups".
     */
    LEVEL_1_25_PULLUPS("l125 Pullups", 7),
    LEVEL_2_25_PULLUPS("l225 Pullups", 10),
    LEVEL_3_25_PULLUPS("l325 Pullups", 13),
    LEVEL_4_25_PULLUPS("l425 Pullups", 13),

    /**
     * Titles that start with a letter follow the level code with no separator, as in "l1Killer
     * Core"; Killer Core caps are 10, 19, 20 and 21.
     */
    LEVEL_1_KILLER_CORE("l1Killer Core", 10),
    LEVEL_2_KILLER_CORE("l2Killer Core", 19),
    LEVEL_3_KILLER_CORE("l3Killer Core", 20),
    LEVEL_4_KILLER_CORE("l4Killer Core", 21),

    /**
     * From here to the last constant, every workout uses caps 10, 20, 30 and 40 for levels 1 to 4.
     */
    LEVEL_1_GORILLA_BOOTCAMP("l1Gorilla Bootcamp", 10),
    LEVEL_2_GORILLA_BOOTCAMP("l2Gorilla Bootcamp", 20),
    LEVEL_3_GORILLA_BOOTCAMP("l3Gorilla Bootcamp", 30),
    LEVEL_4_GORILLA_BOOTCAMP("l4Gorilla Bootcamp", 40),
    LEVEL_1_CARDIO_CHALLENGE("l1Cardio Challenge", 10),
    LEVEL_2_CARDIO_CHALLENGE("l2Cardio Challenge", 20),
    LEVEL_3_CARDIO_CHALLENGE("l3Cardio Challenge", 30),
    LEVEL_4_CARDIO_CHALLENGE("l4Cardio Challenge", 40),
    LEVEL_1_LOWER_BODY_SCULPT("l1Lower Body Sculpt", 10),
    LEVEL_2_LOWER_BODY_SCULPT("l2Lower Body Sculpt", 20),
    LEVEL_3_LOWER_BODY_SCULPT("l3Lower Body Sculpt", 30),
    LEVEL_4_LOWER_BODY_SCULPT("l4Lower Body Sculpt", 40),
    LEVEL_1_UPPER_BODY_SCULPT("l1Upper Body Sculpt", 10),
    LEVEL_2_UPPER_BODY_SCULPT("l2Upper Body Sculpt", 20),
    LEVEL_3_UPPER_BODY_SCULPT("l3Upper Body Sculpt", 30),
    LEVEL_4_UPPER_BODY_SCULPT("l4Upper Body Sculpt", 40),
    LEVEL_1_PLYOMETRIC_MADNESS("l1Plyometric Madness", 10),
    LEVEL_2_PLYOMETRIC_MADNESS("l2Plyometric Madness", 20),
    LEVEL_3_PLYOMETRIC_MADNESS("l3Plyometric Madness", 30),
    LEVEL_4_PLYOMETRIC_MADNESS("l4Plyometric Madness", 40),
    LEVEL_1_FAT_SHREDDER("l1Fat Shredder", 10),
    LEVEL_2_FAT_SHREDDER("l2Fat Shredder", 20),
    LEVEL_3_FAT_SHREDDER("l3Fat Shredder", 30),
    LEVEL_4_FAT_SHREDDER("l4Fat Shredder", 40),
    LEVEL_1_POSTERIOR_PERFECTION("l1Posterior Perfection", 10),
    LEVEL_2_POSTERIOR_PERFECTION("l2Posterior Perfection", 20),
    LEVEL_3_POSTERIOR_PERFECTION("l3Posterior Perfection", 30),
    LEVEL_4_POSTERIOR_PERFECTION("l4Posterior Perfection", 40),
    LEVEL_1_ANTERIOR_AGILITY("l1Anterior Agility", 10),
    LEVEL_2_ANTERIOR_AGILITY("l2Anterior Agility", 20),
    LEVEL_3_ANTERIOR_AGILITY("l3Anterior Agility", 30),
    LEVEL_4_ANTERIOR_AGILITY("l4Anterior Agility", 40),
    LEVEL_1_BEACH_BODY("l1Beach Body", 10),
    LEVEL_2_BEACH_BODY("l2Beach Body", 20),
    LEVEL_3_BEACH_BODY("l3Beach Body", 30),
    LEVEL_4_BEACH_BODY("l4Beach Body", 40),
    LEVEL_1_FULL_BODY_BURNER("l1Full Body Burner", 10),
    LEVEL_2_FULL_BODY_BURNER("l2Full Body Burner", 20),
    LEVEL_3_FULL_BODY_BURNER("l3Full Body Burner", 30),
    LEVEL_4_FULL_BODY_BURNER("l4Full Body Burner", 40),
    LEVEL_1_INTERVAL_INSANITY("l1Interval Insanity", 10),
    LEVEL_2_INTERVAL_INSANITY("l2Interval Insanity", 20),
    LEVEL_3_INTERVAL_INSANITY("l3Interval Insanity", 30),
    LEVEL_4_INTERVAL_INSANITY("l4Interval Insanity", 40),
    /**
     * Multi-word titles keep their inner spaces and capitals, as in "l3Core And Six Pack Abs", and
     * the workout string must match them exactly.
     */
    LEVEL_1_CORE_AND_SIX_PACK_ABS("l1Core And Six Pack Abs", 10),
    LEVEL_2_CORE_AND_SIX_PACK_ABS("l2Core And Six Pack Abs", 20),
    LEVEL_3_CORE_AND_SIX_PACK_ABS("l3Core And Six Pack Abs", 30),
    LEVEL_4_CORE_AND_SIX_PACK_ABS("l4Core And Six Pack Abs", 40),
    LEVEL_1_SUPER_STRENGTH("l1Super Strength", 10),
    LEVEL_2_SUPER_STRENGTH("l2Super Strength", 20),
    LEVEL_3_SUPER_STRENGTH("l3Super Strength", 30),
    LEVEL_4_SUPER_STRENGTH("l4Super Strength", 40),
    LEVEL_1_FUNCTIONAL_MOVEMENT("l1Functional Movement", 10),
    LEVEL_2_FUNCTIONAL_MOVEMENT("l2Functional Movement", 20),
    LEVEL_3_FUNCTIONAL_MOVEMENT("l3Functional Movement", 30),
    LEVEL_4_FUNCTIONAL_MOVEMENT("l4Functional Movement", 40),
    LEVEL_1_QUAD_CRUSHER("l1Quad Crusher", 10),
    LEVEL_2_QUAD_CRUSHER("l2Quad Crusher", 20),
    LEVEL_3_QUAD_CRUSHER("l3Quad Crusher", 30),
    LEVEL_4_QUAD_CRUSHER("l4Quad Crusher", 40),
    LEVEL_1_GORILLA_EXPLOSION("l1Gorilla Explosion", 10),
    LEVEL_2_GORILLA_EXPLOSION("l2Gorilla Explosion", 20),
    LEVEL_3_GORILLA_EXPLOSION("l3Gorilla Explosion", 30),
    LEVEL_4_GORILLA_EXPLOSION("l4Gorilla Explosion", 40),
    LEVEL_1_BELLY_BURN("l1Belly Burn", 10),
    LEVEL_2_BELLY_BURN("l2Belly Burn", 20),
    LEVEL_3_BELLY_BURN("l3Belly Burn", 30),
    LEVEL_4_BELLY_BURN("l4Belly Burn", 40),
    LEVEL_1_PUSHUP_CHALLENGE("l1Pushup Challenge", 10),
    LEVEL_2_PUSHUP_CHALLENGE("l2Pushup Challenge", 20),
    LEVEL_3_PUSHUP_CHALLENGE("l3Pushup Challenge", 30),
    LEVEL_4_PUSHUP_CHALLENGE("l4Pushup Challenge", 40),
    LEVEL_1_LEG_LIFT_CHALLENGE("l1Leg Lift Challenge", 10),
    LEVEL_2_LEG_LIFT_CHALLENGE("l2Leg Lift Challenge", 20),
    LEVEL_3_LEG_LIFT_CHALLENGE("l3Leg Lift Challenge", 30),
    LEVEL_4_LEG_LIFT_CHALLENGE("l4Leg Lift Challenge", 40),
    LEVEL_1_BURPEE_CHALLENGE("l1Burpee Challenge", 10),
    LEVEL_2_BURPEE_CHALLENGE("l2Burpee Challenge", 20),
    LEVEL_3_BURPEE_CHALLENGE("l3Burpee Challenge", 30),
    LEVEL_4_BURPEE_CHALLENGE("l4Burpee Challenge", 40),
    LEVEL_1_PAIRED_MUSCLE_MANIA("l1Paired Muscle Mania", 10),
    LEVEL_2_PAIRED_MUSCLE_MANIA("l2Paired Muscle Mania", 20),
    LEVEL_3_PAIRED_MUSCLE_MANIA("l3Paired Muscle Mania", 30),
    LEVEL_4_PAIRED_MUSCLE_MANIA("l4Paired Muscle Mania", 40),
    LEVEL_1_LATERAL_EXPLOSION("l1Lateral Explosion", 10),
    LEVEL_2_LATERAL_EXPLOSION("l2Lateral Explosion", 20),
    LEVEL_3_LATERAL_EXPLOSION("l3Lateral Explosion", 30),
    LEVEL_4_LATERAL_EXPLOSION("l4Lateral Explosion", 40),
    LEVEL_1_SUPERIOR_SUPPORT_STRENGTH("l1Superior Support Strength", 10),
    LEVEL_2_SUPERIOR_SUPPORT_STRENGTH("l2Superior Support Strength", 20),
    LEVEL_3_SUPERIOR_SUPPORT_STRENGTH("l3Superior Support Strength", 30),
    LEVEL_4_SUPERIOR_SUPPORT_STRENGTH("l4Superior Support Strength", 40),
    LEVEL_1_MARATHON_MASTER("l1Marathon Master", 10),
    LEVEL_2_MARATHON_MASTER("l2Marathon Master", 20),
    LEVEL_3_MARATHON_MASTER("l3Marathon Master", 30),
    LEVEL_4_MARATHON_MASTER("l4Marathon Master", 40),
    LEVEL_1_POSTURE_PROWESS("l1Posture Prowess", 10),
    LEVEL_2_POSTURE_PROWESS("l2Posture Prowess", 20),
    LEVEL_3_POSTURE_PROWESS("l3Posture Prowess", 30),
    LEVEL_4_POSTURE_PROWESS("l4Posture Prowess", 40),
    LEVEL_1_GORILLA_FITNESS_TEST("l1Gorilla Fitness Test", 10),
    LEVEL_2_GORILLA_FITNESS_TEST("l2Gorilla Fitness Test", 20),
    LEVEL_3_GORILLA_FITNESS_TEST("l3Gorilla Fitness Test", 30),
    LEVEL_4_GORILLA_FITNESS_TEST("l4Gorilla Fitness Test", 40),
    LEVEL_1_PULL_UP_CHALLENGE("l1Pull Up Challenge", 10),
    LEVEL_2_PULL_UP_CHALLENGE("l2Pull Up Challenge", 20),
    LEVEL_3_PULL_UP_CHALLENGE("l3Pull Up Challenge", 30),
    LEVEL_4_PULL_UP_CHALLENGE("l4Pull Up Challenge", 40),
    LEVEL_1_STRIVING_SPRINTER("l1Striving Sprinter", 10),
    LEVEL_2_STRIVING_SPRINTER("l2Striving Sprinter", 20),
    LEVEL_3_STRIVING_SPRINTER("l3Striving Sprinter", 30),
    LEVEL_4_STRIVING_SPRINTER("l4Striving Sprinter", 40),
    LEVEL_1_LOWER_BODY_BURNER("l1Lower Body Burner", 10),
    LEVEL_2_LOWER_BODY_BURNER("l2Lower Body Burner", 20),
    LEVEL_3_LOWER_BODY_BURNER("l3Lower Body Burner", 30),
    LEVEL_4_LOWER_BODY_BURNER("l4Lower Body Burner", 40),
    LEVEL_1_CARDIO_BUILDER("l1Cardio Builder", 10),
    LEVEL_2_CARDIO_BUILDER("l2Cardio Builder", 20),
    LEVEL_3_CARDIO_BUILDER("l3Cardio Builder", 30),
    LEVEL_4_CARDIO_BUILDER("l4Cardio Builder", 40),
    LEVEL_1_FULL_BODY_BLITZ("l1Full Body Blitz", 10),
    LEVEL_2_FULL_BODY_BLITZ("l2Full Body Blitz", 20),
    LEVEL_3_FULL_BODY_BLITZ("l3Full Body Blitz", 30),
    LEVEL_4_FULL_BODY_BLITZ("l4Full Body Blitz", 40),
    LEVEL_1_INTERVAL_CHALLENGE("l1Interval Challenge", 10),
    LEVEL_2_INTERVAL_CHALLENGE("l2Interval Challenge", 20),
    LEVEL_3_INTERVAL_CHALLENGE("l3Interval Challenge", 30),
    LEVEL_4_INTERVAL_CHALLENGE("l4Interval Challenge", 40);

    /**
     * Lookup key made of the WorkoutLevel code plus the workout title; fromName matches on it, and
     * WorkoutLevel rebuilds it by concatenation.
     */
    private String name;
    /**
     * Highest day still within the level: WorkoutLevel reports the limit only once the stored day
     * exceeds it, so a cap of 9 allows days up to 9 and flags day 10.
     */
    private int dayCount;

    SignatureWorkoutLevel(final String name, final int dayCount)
    {
        this.name = name;
        this.dayCount = dayCount;
    }

    public String getName()
    {
        return name;
    }

    /**
     * Returns the cap that WorkoutLevel.isCurrentWorkoutLimit and isWorkoutLimit compare the
     * stored day against.
     */
    public int getDayCount()
    {
        return dayCount;
    }

    /**
     * Resolves a concatenated key by scanning values() in declaration order with equals, which is
     * case-sensitive and exact about spaces. A null argument matches nothing, since equals on a
     * non-null name returns false for null.
     */
    public static SignatureWorkoutLevel fromName(final String name)
    {
        for (final SignatureWorkoutLevel level : values())
        {
            if (level.getName().equals(name))
            {
                return level;
            }
        }

        // Unknown, misspelled or null names fall back to level 1 of 100 Pushups, whose cap of 9
        // then applies without any error; for example, "l5Beach Body" would yield 9.
        return LEVEL_1_100_PUSHUPS;
    }
}
