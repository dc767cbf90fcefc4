/*
 * Builds, at process start, the lookup tables and shared state that screens read through static
 * fields: localized exercise names to English camel-case identifiers, signature workout display
 * names to identifiers and back, exercise names to per-exercise video strings, and each workout's
 * saved level. onCreate loads two typefaces, opens the private preferences and reads the localized
 * Gorilla workout name. It then calls init to build every map, and then initCurrentLevel to read
 * levels from preferences. That order matters because the level pass needs the preferences, the
 * name and the map that init creates. The default signature maps are also reachable through
 * getters that rebuild them when null.
 */
package com.norrato.gorilla;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.facebook.FacebookSdk;
import com.norrato.gorilla.ui.activity.MenuBarFragment;
import com.norrato.gorilla.ui.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Android runs an Application's onCreate once per process, before any activity, service or
 * receiver of that process starts, so the static fields below are filled before any screen reads
 * them. All state is static, so any class can reach it without a Context, and it lives as long as
 * the process does. A restarted process runs onCreate again and rebuilds everything from scratch,
 * apart from what the preferences kept.
 */
public class GorillaApp extends Application {
    /**
     * Signature workout display name to identifier, for example "25 Pullups" to "Pullups25". It is
     * private and read through getDefaultSignatureWorkout, which rebuilds it when it is null.
     */
    private static Map<String, String> default_signature_workout_map;
    /**
     * Workout display name to the WorkoutLevel parsed from preferences. init creates the map empty
     * and initCurrentLevel fills it. Keys are the localized Gorilla workout name plus whichever
     * keys of CommonUtils.getCorrespondingWorkoutMap have a saved level, so a workout with no
     * stored level has no entry and get returns null for it.
     */
    private static Map<String, WorkoutLevel> currentLevel;
    /**
     * Inverse of default_signature_workout_map: the identifier maps back to the display name, for
     * example "Pullups25" to "25 Pullups". Read through getDefaultSignatureWorkoutRevert.
     */
    private static Map<String, String> default_signature_workout_map_revert;
    /**
     * Spanish exercise name, as shown on screen, to the English camel-case identifier, for example
     * "Flexiones" to "PushUps". The Japanese and Portuguese maps below map to the same set of
     * identifiers, so text in any of the three languages can be reduced to one language-neutral
     * key. These fields are public and mutable, so writes from any class are seen by all the
     * others.
     */
    public static Map<String, String> es_exercises_map;
    /**
     * Keys must match the displayed Japanese text character for character, including the exact
     * dash and space characters, because HashMap lookups compare whole strings with String.equals.
     */
    public static Map<String, String> ja_exercises_map;
    public static Map<String, String> pt_exercises_map;
    /**
     * Private preferences file read by initCurrentLevel. It is assigned in onCreate before
     * initCurrentLevel runs, and until then it is null.
     */
    private static SharedPreferences preferences;


    /**
     * These three maps hold the same English display names and identifiers as
     * default_signature_workout_map, so a signature workout lookup gives the same identifier
     * whichever language map a caller picks.
     */
    public static Map<String, String> es_signature_workout_map;
    public static Map<String, String> ja_signature_workout_map;
    public static Map<String, String> pt_signature_workout_map;

    /**
     * Identifier to English display name for each language, with the same contents as
     * default_signature_workout_map_revert, so each is the exact inverse of its forward map above.
     */
    public static Map<String, String> pt_signature_workout_map_revert;
    public static Map<String, String> es_signature_workout_map_revert;
    public static Map<String, String> ja_signature_workout_map_revert;

    /**
     * Keyed by the same localized names as the matching *_exercises_map. A localized exercise name
     * can therefore look up both its identifier and its video string. Entries for the same
     * exercise share one value across all languages.
     */
    public static Map<String, String> es_youtubeVideoMap;
    public static Map<String, String> ja_youtubeVideoMap;
    public static Map<String, String> pt_youtubeVideoMap;

    /**
     * English map keyed by spaced display names such as "Push Ups - Clapping", not by camel-case
     * identifiers. A lookup with "PushUpsClapping" finds no key and returns null.
     */
    public static Map<String, String> youtubeVideoMap;
    /**
     * Mutable screen and navigation state shared between screens. They start as null, 0 or false
     * until a screen sets them.
     */
    public static String currentExercises;
    public static int currentWorkoutTextImage;
    public static String currentWorkout;
    public static int orientation;
    /**
     * init replaces this with a new empty map on each call, so whatever screens stored in it
     * before is dropped.
     */
    public static Map<String, String> currentDay;
    public static int pageNumber;
    /**
     * Null until a screen assigns it. Readers need to handle null before the first transition has
     * set a direction.
     */
    public static TransitionDirection transitionDirection;
    public static MenuBarFragment menuBar; //We put out reference to the menu bar hre
    public static boolean isLevelSelectScreen;
    public static boolean isFromWorkoutSelect;
    /**
     * Localized name of the Gorilla workout, read from string resources in onCreate.
     * initCurrentLevel uses it as a key in currentLevel and passes it to CommonUtils, so it must
     * be set before that call.
     */
    public static String gorillaWorkout;
    public static boolean isSkipped;
    /**
     * Both typefaces are null until onCreate loads them. Views read them from here instead of
     * loading the font files again.
     */
    public static Typeface gothic13;
    /**
     * Despite its name, this field holds the face loaded from fonts/Hamilton-Medium.otf in
     * onCreate.
     */
    public static Typeface helvetica;

    @Override
    public void onCreate() {
        // The framework requires the superclass call, and Android throws if an Application
        // subclass skips it.
        super.onCreate();
        helvetica = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/Hamilton-Medium.otf");
        gothic13 = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/GothicThirteenStd.ttf");
        // MODE_PRIVATE keeps the "GorillaFitness" file readable by this app only. The same name
        // must be used wherever levels are written, or initCurrentLevel reads a different, empty
        // file.
        preferences = getSharedPreferences("GorillaFitness", MODE_PRIVATE);
        // Comes from resources, so the value follows the device language. In currentLevel, the
        // saved level of the Gorilla workout is stored under this translated name.
        gorillaWorkout = getResources().getString(R.string.choose_workout_gorilla);
        // init has to run before initCurrentLevel because it creates the currentLevel map that
        // initCurrentLevel writes into. In the other order, put would be called on a null map and
        // throw NullPointerException.
        init();
        // Runs after preferences and gorillaWorkout are assigned, since it reads both.
        initCurrentLevel();

        // Called last, after all of the app's own tables are built. It is given the application
        // context.
        FacebookSdk.sdkInitialize(getApplicationContext());

    }

    /**
     * Returns the shared map itself, not a copy, so changes a caller makes are seen by every later
     * caller. After onCreate the map is already built by init, so the null branch does no work in
     * the normal flow.
     */
    public static Map<String, String> getDefaultSignatureWorkoutRevert() {
        if (default_signature_workout_map_revert == null) {
            initDefaultSignatureWorkoutRevert();
        }
        return default_signature_workout_map_revert;
    }

    /**
     * Same lazy pattern as the revert getter: it builds the map only when the field is null and
     * otherwise returns the existing instance.
     */
    public static Map<String, String> getDefaultSignatureWorkout() {
        if (default_signature_workout_map == null) {
            initDefaultSignatureWorkout();
        }
        return default_signature_workout_map;
    }

    /**
     * Returns the shared map that init created and initCurrentLevel filled. Callers that put a
     * level into the returned map change it for the whole process, but nothing here writes that
     * change back to preferences.
     */
    public static Map<String, WorkoutLevel> getCurrentLevel() {
        if (currentLevel == null) {
            initCurrentLevel();
        }
        return currentLevel;
    }

    /**
     * Builds a fresh map and replaces any earlier instance. It must stay the exact inverse of
     * initDefaultSignatureWorkout: a workout added to one needs the mirrored entry in the other,
     * and also in the three language forward maps and their reverts in init.
     */
    private static void initDefaultSignatureWorkoutRevert() {
        default_signature_workout_map_revert = new HashMap<>();
        default_signature_workout_map_revert.put("Pushups100", "100 Pushups");
        default_signature_workout_map_revert.put("Burpees100", "100 Burpees");
        default_signature_workout_map_revert.put("Situps200", "200 Situps");
        default_signature_workout_map_revert.put("Squats200", "200 Squats");
        default_signature_workout_map_revert.put("Pullups25", "25 Pullups");
        default_signature_workout_map_revert.put("KillerCore", "Killer Core");
        default_signature_workout_map_revert.put("GorillaBootcamp", "Gorilla Bootcamp");
        default_signature_workout_map_revert.put("CardioChallenge", "Cardio Challenge");
        default_signature_workout_map_revert.put("LowerBodySculpt", "Lower Body Sculpt");
        default_signature_workout_map_revert.put("UpperBodySculpt", "Upper Body Sculpt");
        default_signature_workout_map_revert.put("PlyometricMadness", "Plyometric Madness");
        default_signature_workout_map_revert.put("FatShredder", "Fat Shredder");
        default_signature_workout_map_revert.put("PosteriorPerfection", "Posterior Perfection");
        default_signature_workout_map_revert.put("AnteriorAgility", "Anterior Agility");
        default_signature_workout_map_revert.put("BeachBody", "Beach Body");
        default_signature_workout_map_revert.put("FullBodyBurner", "Full Body Burner");
        default_signature_workout_map_revert.put("IntervalInsanity", "Interval Insanity");
        default_signature_workout_map_revert.put("CoreAndSixPackAbs", "Core And Six Pack Abs");
        default_signature_workout_map_revert.put("AllWorkouts", "All Workouts");
        default_signature_workout_map_revert.put("SuperStrength", "Super Strength");
        default_signature_workout_map_revert.put("FunctionalMovement", "Functional Movement");
        default_signature_workout_map_revert.put("QuadCrusher", "Quad Crusher");
        default_signature_workout_map_revert.put("GorillaExplosion", "Gorilla Explosion");
        default_signature_workout_map_revert.put("BellyBurn", "Belly Burn");
        default_signature_workout_map_revert.put("PushupChallenge", "Pushup Challenge");
        default_signature_workout_map_revert.put("LegLiftChallenge", "Leg Lift Challenge");
        default_signature_workout_map_revert.put("BurpeeChallenge", "Burpee Challenge");
        default_signature_workout_map_revert.put("PairedMuscleMania", "Paired Muscle Mania");
        default_signature_workout_map_revert.put("SuperiorSupportStrength", "Superior Support Strength");
        default_signature_workout_map_revert.put("LateralExplosion", "Lateral Explosion");
        default_signature_workout_map_revert.put("MarathonMaster", "Marathon Master");
        default_signature_workout_map_revert.put("PostureProwess", "Posture Prowess");
        default_signature_workout_map_revert.put("GorillaFitnessTest", "Gorilla Fitness Test");
        default_signature_workout_map_revert.put("PullUpChallenge", "Pull Up Challenge");
        default_signature_workout_map_revert.put("StrivingSprinter", "Striving Sprinter");
        default_signature_workout_map_revert.put("LowerBodyBurner", "Lower Body Burner");
        default_signature_workout_map_revert.put("CardioBuilder", "Cardio Builder");
        default_signature_workout_map_revert.put("FullBodyBlitz", "Full Body Blitz");
        default_signature_workout_map_revert.put("IntervalChallenge", "Interval Challenge");

    }

    /**
     * Each identifier is the display name with its spaces removed and any leading count moved to
     * the end. For example, "200 Squats" becomes "Squats200" and "Core And Six Pack Abs" becomes
     * "CoreAndSixPackAbs". Like its inverse, it replaces any earlier map with a new one.
     */
    private static void initDefaultSignatureWorkout() {
        default_signature_workout_map = new HashMap<>();
        default_signature_workout_map.put("100 Pushups", "Pushups100");
        default_signature_workout_map.put("100 Burpees", "Burpees100");
        default_signature_workout_map.put("200 Situps", "Situps200");
        default_signature_workout_map.put("200 Squats", "Squats200");
        default_signature_workout_map.put("25 Pullups", "Pullups25");
        default_signature_workout_map.put("Killer Core", "KillerCore");
        default_signature_workout_map.put("Gorilla Bootcamp", "GorillaBootcamp");
        default_signature_workout_map.put("Cardio Challenge", "CardioChallenge");
        default_signature_workout_map.put("Lower Body Sculpt", "LowerBodySculpt");
        default_signature_workout_map.put("Upper Body Sculpt", "UpperBodySculpt");
        default_signature_workout_map.put("Plyometric Madness", "PlyometricMadness");
        default_signature_workout_map.put("Fat Shredder", "FatShredder");
        default_signature_workout_map.put("Posterior Perfection", "PosteriorPerfection");
        default_signature_workout_map.put("Anterior Agility", "AnteriorAgility");
        default_signature_workout_map.put("Beach Body", "BeachBody");
        default_signature_workout_map.put("Full Body Burner", "FullBodyBurner");
        default_signature_workout_map.put("Interval Insanity", "IntervalInsanity");
        default_signature_workout_map.put("Core And Six Pack Abs", "CoreAndSixPackAbs");
        default_signature_workout_map.put("All Workouts", "AllWorkouts");
        default_signature_workout_map.put("Super Strength", "SuperStrength");
        default_signature_workout_map.put("Functional Movement", "FunctionalMovement");
        default_signature_workout_map.put("Quad Crusher", "QuadCrusher");
        default_signature_workout_map.put("Gorilla Explosion", "GorillaExplosion");
        default_signature_workout_map.put("Belly Burn", "BellyBurn");
        default_signature_workout_map.put("Pushup Challenge", "PushupChallenge");
        default_signature_workout_map.put("Leg Lift Challenge", "LegLiftChallenge");
        default_signature_workout_map.put("Burpee Challenge", "BurpeeChallenge");
        default_signature_workout_map.put("Paired Muscle Mania", "PairedMuscleMania");
        default_signature_workout_map.put("Superior Support Strength", "SuperiorSupportStrength");
        default_signature_workout_map.put("Lateral Explosion", "LateralExplosion");
        default_signature_workout_map.put("Marathon Master", "MarathonMaster");
        default_signature_workout_map.put("Posture Prowess", "PostureProwess");
        default_signature_workout_map.put("Gorilla Fitness Test", "GorillaFitnessTest");
        default_signature_workout_map.put("Pull Up Challenge", "PullUpChallenge");
        default_signature_workout_map.put("Striving Sprinter", "StrivingSprinter");
        default_signature_workout_map.put("Lower Body Burner", "LowerBodyBurner");
        default_signature_workout_map.put("Cardio Builder", "CardioBuilder");
        default_signature_workout_map.put("Full Body Blitz", "FullBodyBlitz");
        default_signature_workout_map.put("Interval Challenge", "IntervalChallenge");
    }

    /**
     * Reads the saved level for the Gorilla workout and for each workout known to CommonUtils, and
     * puts them into the shared currentLevel map. It needs preferences, gorillaWorkout and
     * currentLevel to be non-null, which onCreate arranges by calling init first.
     */
    private static void initCurrentLevel() {
        // The preference key is the corresponding signature workout name, lowercased, followed by
        // "_current_level". If CommonUtils returned "KillerCore", the key would be
        // "killercore_current_level". When no value is stored, the default "" comes back.
        String currentLevel = preferences.getString(CommonUtils.getCorrespondingSignatureWorkout(gorillaWorkout).toLowerCase() + "_current_level", "");
        // The Gorilla workout is stored without checking the read value, so it gets an entry even
        // when nothing was saved. In that case fromName receives "".
        GorillaApp.currentLevel.put(gorillaWorkout, WorkoutLevel.fromName(currentLevel));
        // Walks the keys of the map that CommonUtils returns, so this class only learns of the
        // workouts that map lists. The local variable from above is reused for each read.
        for (String signatureWorkout : CommonUtils.getCorrespondingWorkoutMap().keySet()) {
            currentLevel = preferences.getString(CommonUtils.getCorrespondingSignatureWorkout(signatureWorkout).toLowerCase() + "_current_level", "");
            // TextUtils.isEmpty is true for both null and "", so a workout with no saved level is
            // skipped. It then has no key in currentLevel, unlike the Gorilla workout above.
            if (!TextUtils.isEmpty(currentLevel)) {
                GorillaApp.currentLevel.put(signatureWorkout, WorkoutLevel.fromName(currentLevel));
            }
        }

    }

    /**
     * Builds every lookup table in one pass and assigns each to its static field. It is an
     * instance method but writes only static state. Each call discards the earlier maps and
     * creates new ones, including currentDay and currentLevel, so calling it again would also drop
     * any levels already loaded.
     */
    private void init() {
        // Starts empty; the splash screen and the workout screens fill it.
        currentDay = new HashMap<>();
        // Created empty here so that initCurrentLevel, which runs next in onCreate, has a map to
        // put into.
        currentLevel = new HashMap<>();
        // Each of the 45 entries maps the Spanish on-screen text to the identifier shared with the
        // other language maps. "Burpees" is the same in Spanish, Portuguese and English, so that
        // key works across all three.
        es_exercises_map = new HashMap<>();
        es_exercises_map.put("Toques de talón alternos", "AlternateHeelTouchers");
        es_exercises_map.put("Pedaladas de bicicleta", "BicycleKicks");
        es_exercises_map.put("Hiperextensiones", "BirdDogs");
        es_exercises_map.put("Saltos al cajón", "BoxJumps");
        es_exercises_map.put("Saltos anchos", "BroadJumps");
        es_exercises_map.put("Burpees", "Burpees");
        es_exercises_map.put("Saltos de reloj", "ClockworkJumps");
        es_exercises_map.put("Abdominales crunch", "Crunches");
        es_exercises_map.put("Abdominales cruzados", "CrunchesCrossBody");
        es_exercises_map.put("Abdominales oblicuos", "CrunchesObliques");
        es_exercises_map.put("Abdominales inversos", "CrunchesReverse");
        es_exercises_map.put("Bicho muerto", "DeadBugs");
        es_exercises_map.put("Fondos", "Dips");
        es_exercises_map.put("Bombardero en picado", "DiveBombers");
        es_exercises_map.put("Elevaciones carpadas", "HangingPikeRaises");
        es_exercises_map.put("Extensiones arrodillado", "KneelingKickbacks");
        es_exercises_map.put("Rodillas a codos", "KneestoElbows");
        es_exercises_map.put("Flexiones de piernas", "LegPullIns");
        es_exercises_map.put("Elevaciones de piernas", "LegRaises");
        es_exercises_map.put("Estocadas", "Lunges");
        es_exercises_map.put("Escaladores de montaña", "MountainClimbers");
        es_exercises_map.put("Pistolas", "Pistols");
        es_exercises_map.put("Tablas", "PlankHold");
        es_exercises_map.put("Dominadas", "PullUps");
        es_exercises_map.put("Flexiones", "PushUps");
        es_exercises_map.put("Flexiones con palmada", "PushUpsClapping");
        es_exercises_map.put("Flexiones con manos juntas", "PushUpsHandsCloseTogether");
        es_exercises_map.put("Flexiones con inclinación", "PushUpsIncline");
        es_exercises_map.put("Flexiones modificadas", "PushUpsModified");
        es_exercises_map.put("Flexiones con 1 solo brazo", "PushUpsOneArm");
        es_exercises_map.put("Flexiones Spiderman", "PushUpsSpiderman");
        es_exercises_map.put("Flexiones de pared", "PushUpsWall");
        es_exercises_map.put("Giros rusos", "RussianTwists");
        es_exercises_map.put("Tijeras", "ScissorKicks");
        es_exercises_map.put("Abdominales clásicos", "SitUps");
        es_exercises_map.put("Abdominales navaja", "SitUpsJackknife");
        es_exercises_map.put("Saltos de eslalon", "SlalomJumps");
        es_exercises_map.put("Saltos en tijera", "SplitJumps");
        es_exercises_map.put("Extensiones en cuclillas", "SquatThrusts");
        es_exercises_map.put("Sentadillas", "Squats");
        es_exercises_map.put("Supermanes", "Supermans");
        es_exercises_map.put("Estiramientos", "Stretchers");
        es_exercises_map.put("Saltos agrupados", "TuckJumps");
        // The two timed entries use spelled-out Spanish phrases as keys. The matching video map
        // below gives both an empty string as their value.
        es_exercises_map.put("Segundos de marcha", "SecondsJogging");
        es_exercises_map.put("Segundos de carrera", "SecondsSprint");
        // Japanese names map to the same 45 identifiers as the Spanish map, entry for entry.
        ja_exercises_map = new HashMap<>();
        ja_exercises_map.put("交互ヒール・タッチ", "AlternateHeelTouchers");
        ja_exercises_map.put("自転車キック", "BicycleKicks");
        ja_exercises_map.put("バード・ドッグ", "BirdDogs");
        ja_exercises_map.put("ボックス・ジャンプ", "BoxJumps");
        ja_exercises_map.put("幅広いジャンプ", "BroadJumps");
        ja_exercises_map.put("バーピー", "Burpees");
        ja_exercises_map.put("クロックワーク・ジャンプ", "ClockworkJumps");
        ja_exercises_map.put("クランチ", "Crunches");
        ja_exercises_map.put("クランチ- クロス・ボディー", "CrunchesCrossBody");
        ja_exercises_map.put("クランチー斜筋", "CrunchesObliques");
        ja_exercises_map.put("逆クランチ", "CrunchesReverse");
        ja_exercises_map.put("デッド・バグ", "DeadBugs");
        ja_exercises_map.put("ディップス", "Dips");
        ja_exercises_map.put("ダイブ・ボマー", "DiveBombers");
        ja_exercises_map.put("ぶら下がり・パイク", "HangingPikeRaises");
        ja_exercises_map.put("膝立ちキック・バック", "KneelingKickbacks");
        ja_exercises_map.put("ニーズ・トゥー・エルボウズ", "KneestoElbows");
        ja_exercises_map.put("レッグ・プル・イン", "LegPullIns");
        ja_exercises_map.put("レッグ・レイズ", "LegRaises");
        ja_exercises_map.put("ランジ", "Lunges");
        ja_exercises_map.put("山登り", "MountainClimbers");
        ja_exercises_map.put("ピストル", "Pistols");
        ja_exercises_map.put("プランク・ホールド", "PlankHold");
        ja_exercises_map.put("懸垂", "PullUps");
        ja_exercises_map.put("腕立て伏せ", "PushUps");
        ja_exercises_map.put("腕立て伏せークラップ", "PushUpsClapping");
        ja_exercises_map.put("腕立て伏せ－手をくっつけて", "PushUpsHandsCloseTogether");
        ja_exercises_map.put("腕立て伏せ－斜め", "PushUpsIncline");
        ja_exercises_map.put("腕立て伏せ－変形", "PushUpsModified");
        ja_exercises_map.put("腕立て伏せ－片手", "PushUpsOneArm");
        ja_exercises_map.put("腕立て伏せースパイダーマン", "PushUpsSpiderman");
        ja_exercises_map.put("腕立て伏せ－壁", "PushUpsWall");
        ja_exercises_map.put("ロシア人ひねり", "RussianTwists");
        ja_exercises_map.put("シザー・キック", "ScissorKicks");
        ja_exercises_map.put("シット・アップ", "SitUps");
        ja_exercises_map.put("シットアップ－ジャックナイフ", "SitUpsJackknife");
        ja_exercises_map.put("スラローム・ジャンプ", "SlalomJumps");
        ja_exercises_map.put("スプリット・ジャンプ", "SplitJumps");
        ja_exercises_map.put("スクワット・スラスト", "SquatThrusts");
        ja_exercises_map.put("スクワット", "Squats");
        ja_exercises_map.put("スーパーマン", "Supermans");
        ja_exercises_map.put("ストレッチャー", "Stretchers");
        ja_exercises_map.put("タック・ジャンプ", "TuckJumps");
        // This key contains a space between its two words, so the lookup text must include that
        // same space to match.
        ja_exercises_map.put("ジョギング 秒", "SecondsJogging");
        ja_exercises_map.put("スプリント 秒", "SecondsSprint");
        // Portuguese names map to the same 45 identifiers. Some keys, such as "Burpees", "Sit
        // Ups", "Dead Bugs" and "Dive Bombers", are the same as the English text, so a lookup with
        // that English text also finds them here.
        pt_exercises_map = new HashMap<>();
        pt_exercises_map.put("Toques nos calcanhares", "AlternateHeelTouchers");
        pt_exercises_map.put("Bicicletas", "BicycleKicks");
        pt_exercises_map.put("Extensões do Tronco", "BirdDogs");
        pt_exercises_map.put("Saltos Na Caixa", "BoxJumps");
        pt_exercises_map.put("Saltos A Distância", "BroadJumps");
        pt_exercises_map.put("Burpees", "Burpees");
        pt_exercises_map.put("Saltos Em Sentido Horário", "ClockworkJumps");
        pt_exercises_map.put("Abdominais", "Crunches");
        pt_exercises_map.put("Abdominais - Cruzados", "CrunchesCrossBody");
        pt_exercises_map.put("Abdominais - Oblíquos", "CrunchesObliques");
        pt_exercises_map.put("Abdominais - Reversas", "CrunchesReverse");
        pt_exercises_map.put("Dead Bugs", "DeadBugs");
        pt_exercises_map.put("Afundamentos", "Dips");
        pt_exercises_map.put("Dive Bombers", "DiveBombers");
        pt_exercises_map.put("Elevações Na Barra", "HangingPikeRaises");
        pt_exercises_map.put("Quatro Apoios", "KneelingKickbacks");
        pt_exercises_map.put("Joelhos-Cotovelos", "KneestoElbows");
        pt_exercises_map.put("Abdominais Com Levantamento", "LegPullIns");
        pt_exercises_map.put("Levantamentos De Perna", "LegRaises");
        pt_exercises_map.put("Alongamentos", "Lunges");
        pt_exercises_map.put("Subindo A Montanha", "MountainClimbers");
        pt_exercises_map.put("Agachamentos Pistola", "Pistols");
        pt_exercises_map.put("Ponte", "PlankHold");
        pt_exercises_map.put("Puxadas de Barra", "PullUps");
        pt_exercises_map.put("Flexões", "PushUps");
        pt_exercises_map.put("Flexões - Com Palmas", "PushUpsClapping");
        pt_exercises_map.put("Flexões - Com As Mãos Próximas", "PushUpsHandsCloseTogether");
        pt_exercises_map.put("Flexões - Inclinadas", "PushUpsIncline");
        pt_exercises_map.put("Flexões - Modificadas", "PushUpsModified");
        pt_exercises_map.put("Flexões - Com Um Braço", "PushUpsOneArm");
        pt_exercises_map.put("Flexões Homem - Aranha", "PushUpsSpiderman");
        pt_exercises_map.put("Flexões Na Parede", "PushUpsWall");
        pt_exercises_map.put("Giros Russos", "RussianTwists");
        pt_exercises_map.put("Abdominais Tesoura", "ScissorKicks");
        pt_exercises_map.put("Sit Ups", "SitUps");
        pt_exercises_map.put("Sit Ups - Canivete", "SitUpsJackknife");
        pt_exercises_map.put("Saltos Slalom", "SlalomJumps");
        pt_exercises_map.put("Saltos Alternados", "SplitJumps");
        pt_exercises_map.put("Agachamento - Thrusts", "SquatThrusts");
        pt_exercises_map.put("Agachamento", "Squats");
        pt_exercises_map.put("Super-homens", "Supermans");
        pt_exercises_map.put("Elevações", "Stretchers");
        pt_exercises_map.put("Saltos", "TuckJumps");
        pt_exercises_map.put("Segundos de jogging", "SecondsJogging");
        pt_exercises_map.put("Segundos de corrida", "SecondsSprint");

        // Keys and values match default_signature_workout_map entry for entry. The order of the
        // puts makes no difference in a HashMap.
        es_signature_workout_map = new HashMap<>();
        es_signature_workout_map.put("100 Pushups", "Pushups100");
        es_signature_workout_map.put("100 Burpees", "Burpees100");
        es_signature_workout_map.put("200 Situps", "Situps200");
        es_signature_workout_map.put("200 Squats", "Squats200");
        es_signature_workout_map.put("25 Pullups", "Pullups25");
        es_signature_workout_map.put("Killer Core", "KillerCore");
        es_signature_workout_map.put("Gorilla Bootcamp", "GorillaBootcamp");
        es_signature_workout_map.put("Cardio Challenge", "CardioChallenge");
        es_signature_workout_map.put("Lower Body Sculpt", "LowerBodySculpt");
        es_signature_workout_map.put("Upper Body Sculpt", "UpperBodySculpt");
        es_signature_workout_map.put("Plyometric Madness", "PlyometricMadness");
        es_signature_workout_map.put("Fat Shredder", "FatShredder");
        es_signature_workout_map.put("Posterior Perfection", "PosteriorPerfection");
        es_signature_workout_map.put("Anterior Agility", "AnteriorAgility");
        es_signature_workout_map.put("Beach Body", "BeachBody");
        es_signature_workout_map.put("Full Body Burner", "FullBodyBurner");
        es_signature_workout_map.put("Interval Insanity", "IntervalInsanity");
        es_signature_workout_map.put("Core And Six Pack Abs", "CoreAndSixPackAbs");
        es_signature_workout_map.put("Super Strength", "SuperStrength");
        es_signature_workout_map.put("Functional Movement", "FunctionalMovement");
        es_signature_workout_map.put("Quad Crusher", "QuadCrusher");
        es_signature_workout_map.put("Gorilla Explosion", "GorillaExplosion");
        es_signature_workout_map.put("Belly Burn", "BellyBurn");
        es_signature_workout_map.put("Pushup Challenge", "PushupChallenge");
        es_signature_workout_map.put("Leg Lift Challenge", "LegLiftChallenge");
        es_signature_workout_map.put("Burpee Challenge", "BurpeeChallenge");
        es_signature_workout_map.put("Paired Muscle Mania", "PairedMuscleMania");
        es_signature_workout_map.put("Superior Support Strength", "SuperiorSupportStrength");
        es_signature_workout_map.put("All Workouts", "AllWorkouts");
        es_signature_workout_map.put("Lateral Explosion", "LateralExplosion");
        es_signature_workout_map.put("Marathon Master", "MarathonMaster");
        es_signature_workout_map.put("Posture Prowess", "PostureProwess");
        es_signature_workout_map.put("Gorilla Fitness Test", "GorillaFitnessTest");
        es_signature_workout_map.put("Pull Up Challenge", "PullUpChallenge");
        es_signature_workout_map.put("Striving Sprinter", "StrivingSprinter");
        es_signature_workout_map.put("Lower Body Burner", "LowerBodyBurner");
        es_signature_workout_map.put("Cardio Builder", "CardioBuilder");
        es_signature_workout_map.put("Full Body Blitz", "FullBodyBlitz");
        es_signature_workout_map.put("Interval Challenge", "IntervalChallenge");

        // Same English keys and identifiers as the Spanish signature map above. Only the field
        // that holds the map differs.
        ja_signature_workout_map = new HashMap<>();
        ja_signature_workout_map.put("100 Pushups", "Pushups100");
        ja_signature_workout_map.put("100 Burpees", "Burpees100");
        ja_signature_workout_map.put("200 Situps", "Situps200");
        ja_signature_workout_map.put("200 Squats", "Squats200");
        ja_signature_workout_map.put("25 Pullups", "Pullups25");
        ja_signature_workout_map.put("Killer Core", "KillerCore");
        ja_signature_workout_map.put("Gorilla Bootcamp", "GorillaBootcamp");
        ja_signature_workout_map.put("Cardio Challenge", "CardioChallenge");
        ja_signature_workout_map.put("Lower Body Sculpt", "LowerBodySculpt");
        ja_signature_workout_map.put("Upper Body Sculpt", "UpperBodySculpt");
        ja_signature_workout_map.put("Plyometric Madness", "PlyometricMadness");
        ja_signature_workout_map.put("Fat Shredder", "FatShredder");
        ja_signature_workout_map.put("Posterior Perfection", "PosteriorPerfection");
        ja_signature_workout_map.put("Anterior Agility", "AnteriorAgility");
        ja_signature_workout_map.put("Beach Body", "BeachBody");
        ja_signature_workout_map.put("Full Body Burner", "FullBodyBurner");
        ja_signature_workout_map.put("Interval Insanity", "IntervalInsanity");
        ja_signature_workout_map.put("Core And Six Pack Abs", "CoreAndSixPackAbs");
        ja_signature_workout_map.put("Super Strength", "SuperStrength");
        ja_signature_workout_map.put("Functional Movement", "FunctionalMovement");
        ja_signature_workout_map.put("Quad Crusher", "QuadCrusher");
        ja_signature_workout_map.put("Gorilla Explosion", "GorillaExplosion");
        ja_signature_workout_map.put("Belly Burn", "BellyBurn");
        ja_signature_workout_map.put("Pushup Challenge", "PushupChallenge");
        ja_signature_workout_map.put("Leg Lift Challenge", "LegLiftChallenge");
        ja_signature_workout_map.put("Burpee Challenge", "BurpeeChallenge");
        ja_signature_workout_map.put("Paired Muscle Mania", "PairedMuscleMania");
        ja_signature_workout_map.put("Superior Support Strength", "SuperiorSupportStrength");
        ja_signature_workout_map.put("All Workouts", "AllWorkouts");
        ja_signature_workout_map.put("Lateral Explosion", "LateralExplosion");
        ja_signature_workout_map.put("Marathon Master", "MarathonMaster");
        ja_signature_workout_map.put("Posture Prowess", "PostureProwess");
        ja_signature_workout_map.put("Gorilla Fitness Test", "GorillaFitnessTest");
        ja_signature_workout_map.put("Pull Up Challenge", "PullUpChallenge");
        ja_signature_workout_map.put("Striving Sprinter", "StrivingSprinter");
        ja_signature_workout_map.put("Lower Body Burner", "LowerBodyBurner");
        ja_signature_workout_map.put("Cardio Builder", "CardioBuilder");
        ja_signature_workout_map.put("Full Body Blitz", "FullBodyBlitz");
        ja_signature_workout_map.put("Interval Challenge", "IntervalChallenge");

        // Same contents again. A workout added to the default map needs a line here and in the two
        // maps above, or lookups through the language maps will miss it.
        pt_signature_workout_map = new HashMap<>();
        pt_signature_workout_map.put("100 Pushups", "Pushups100");
        pt_signature_workout_map.put("100 Burpees", "Burpees100");
        pt_signature_workout_map.put("200 Situps", "Situps200");
        pt_signature_workout_map.put("200 Squats", "Squats200");
        pt_signature_workout_map.put("25 Pullups", "Pullups25");
        pt_signature_workout_map.put("Killer Core", "KillerCore");
        pt_signature_workout_map.put("Gorilla Bootcamp", "GorillaBootcamp");
        pt_signature_workout_map.put("Cardio Challenge", "CardioChallenge");
        pt_signature_workout_map.put("Lower Body Sculpt", "LowerBodySculpt");
        pt_signature_workout_map.put("Upper Body Sculpt", "UpperBodySculpt");
        pt_signature_workout_map.put("Plyometric Madness", "PlyometricMadness");
        pt_signature_workout_map.put("Fat Shredder", "FatShredder");
        pt_signature_workout_map.put("Posterior Perfection", "PosteriorPerfection");
        pt_signature_workout_map.put("Anterior Agility", "AnteriorAgility");
        pt_signature_workout_map.put("Beach Body", "BeachBody");
        pt_signature_workout_map.put("Full Body Burner", "FullBodyBurner");
        pt_signature_workout_map.put("Interval Insanity", "IntervalInsanity");
        pt_signature_workout_map.put("Core And Six Pack Abs", "CoreAndSixPackAbs");
        pt_signature_workout_map.put("Super Strength", "SuperStrength");
        pt_signature_workout_map.put("Functional Movement", "FunctionalMovement");
        pt_signature_workout_map.put("Quad Crusher", "QuadCrusher");
        pt_signature_workout_map.put("Gorilla Explosion", "GorillaExplosion");
        pt_signature_workout_map.put("Belly Burn", "BellyBurn");
        pt_signature_workout_map.put("Pushup Challenge", "PushupChallenge");
        pt_signature_workout_map.put("Leg Lift Challenge", "LegLiftChallenge");
        pt_signature_workout_map.put("Burpee Challenge", "BurpeeChallenge");
        pt_signature_workout_map.put("Paired Muscle Mania", "PairedMuscleMania");
        pt_signature_workout_map.put("Superior Support Strength", "SuperiorSupportStrength");
        pt_signature_workout_map.put("All Workouts", "AllWorkouts");
        pt_signature_workout_map.put("Lateral Explosion", "LateralExplosion");
        pt_signature_workout_map.put("Marathon Master", "MarathonMaster");
        pt_signature_workout_map.put("Posture Prowess", "PostureProwess");
        pt_signature_workout_map.put("Gorilla Fitness Test", "GorillaFitnessTest");
        pt_signature_workout_map.put("Pull Up Challenge", "PullUpChallenge");
        pt_signature_workout_map.put("Striving Sprinter", "StrivingSprinter");
        pt_signature_workout_map.put("Lower Body Burner", "LowerBodyBurner");
        pt_signature_workout_map.put("Cardio Builder", "CardioBuilder");
        pt_signature_workout_map.put("Full Body Blitz", "FullBodyBlitz");
        pt_signature_workout_map.put("Interval Challenge", "IntervalChallenge");


        // Fills the default forward map during startup, so the null check in
        // getDefaultSignatureWorkout finds a map and skips the rebuild.
        initDefaultSignatureWorkout();

        // The inverse of es_signature_workout_map. Each identifier maps back to the English
        // display name it came from.
        es_signature_workout_map_revert = new HashMap<>();
        es_signature_workout_map_revert.put("Pushups100", "100 Pushups");
        es_signature_workout_map_revert.put("Burpees100", "100 Burpees");
        es_signature_workout_map_revert.put("Situps200", "200 Situps");
        es_signature_workout_map_revert.put("Squats200", "200 Squats");
        es_signature_workout_map_revert.put("Pullups25", "25 Pullups");
        es_signature_workout_map_revert.put("KillerCore", "Killer Core");
        es_signature_workout_map_revert.put("GorillaBootcamp", "Gorilla Bootcamp");
        es_signature_workout_map_revert.put("CardioChallenge", "Cardio Challenge");
        es_signature_workout_map_revert.put("LowerBodySculpt", "Lower Body Sculpt");
        es_signature_workout_map_revert.put("UpperBodySculpt", "Upper Body Sculpt");
        es_signature_workout_map_revert.put("PlyometricMadness", "Plyometric Madness");
        es_signature_workout_map_revert.put("FatShredder", "Fat Shredder");
        es_signature_workout_map_revert.put("PosteriorPerfection", "Posterior Perfection");
        es_signature_workout_map_revert.put("AnteriorAgility", "Anterior Agility");
        es_signature_workout_map_revert.put("BeachBody", "Beach Body");
        es_signature_workout_map_revert.put("FullBodyBurner", "Full Body Burner");
        es_signature_workout_map_revert.put("IntervalInsanity", "Interval Insanity");
        es_signature_workout_map_revert.put("CoreAndSixPackAbs", "Core And Six Pack Abs");
        es_signature_workout_map_revert.put("AllWorkouts", "All Workouts");
        es_signature_workout_map_revert.put("SuperStrength", "Super Strength");
        es_signature_workout_map_revert.put("FunctionalMovement", "Functional Movement");
        es_signature_workout_map_revert.put("QuadCrusher", "Quad Crusher");
        es_signature_workout_map_revert.put("GorillaExplosion", "Gorilla Explosion");
        es_signature_workout_map_revert.put("BellyBurn", "Belly Burn");
        es_signature_workout_map_revert.put("PushupChallenge", "Pushup Challenge");
        es_signature_workout_map_revert.put("LegLiftChallenge", "Leg Lift Challenge");
        es_signature_workout_map_revert.put("BurpeeChallenge", "Burpee Challenge");
        es_signature_workout_map_revert.put("PairedMuscleMania", "Paired Muscle Mania");
        es_signature_workout_map_revert.put("SuperiorSupportStrength", "Superior Support Strength");
        es_signature_workout_map_revert.put("LateralExplosion", "Lateral Explosion");
        es_signature_workout_map_revert.put("MarathonMaster", "Marathon Master");
        es_signature_workout_map_revert.put("PostureProwess", "Posture Prowess");
        es_signature_workout_map_revert.put("GorillaFitnessTest", "Gorilla Fitness Test");
        es_signature_workout_map_revert.put("PullUpChallenge", "Pull Up Challenge");
        es_signature_workout_map_revert.put("StrivingSprinter", "Striving Sprinter");
        es_signature_workout_map_revert.put("LowerBodyBurner", "Lower Body Burner");
        es_signature_workout_map_revert.put("CardioBuilder", "Cardio Builder");
        es_signature_workout_map_revert.put("FullBodyBlitz", "Full Body Blitz");
        es_signature_workout_map_revert.put("IntervalChallenge", "Interval Challenge");

        // Same inverse entries for the Japanese map. Its values are English display names, not
        // Japanese text.
        ja_signature_workout_map_revert = new HashMap<>();
        ja_signature_workout_map_revert.put("Pushups100", "100 Pushups");
        ja_signature_workout_map_revert.put("Burpees100", "100 Burpees");
        ja_signature_workout_map_revert.put("Situps200", "200 Situps");
        ja_signature_workout_map_revert.put("Squats200", "200 Squats");
        ja_signature_workout_map_revert.put("Pullups25", "25 Pullups");
        ja_signature_workout_map_revert.put("KillerCore", "Killer Core");
        ja_signature_workout_map_revert.put("GorillaBootcamp", "Gorilla Bootcamp");
        ja_signature_workout_map_revert.put("CardioChallenge", "Cardio Challenge");
        ja_signature_workout_map_revert.put("LowerBodySculpt", "Lower Body Sculpt");
        ja_signature_workout_map_revert.put("UpperBodySculpt", "Upper Body Sculpt");
        ja_signature_workout_map_revert.put("PlyometricMadness", "Plyometric Madness");
        ja_signature_workout_map_revert.put("FatShredder", "Fat Shredder");
        ja_signature_workout_map_revert.put("PosteriorPerfection", "Posterior Perfection");
        ja_signature_workout_map_revert.put("AnteriorAgility", "Anterior Agility");
        ja_signature_workout_map_revert.put("BeachBody", "Beach Body");
        ja_signature_workout_map_revert.put("FullBodyBurner", "Full Body Burner");
        ja_signature_workout_map_revert.put("IntervalInsanity", "Interval Insanity");
        ja_signature_workout_map_revert.put("CoreAndSixPackAbs", "Core And Six Pack Abs");
        ja_signature_workout_map_revert.put("AllWorkouts", "All Workouts");
        ja_signature_workout_map_revert.put("SuperStrength", "Super Strength");
        ja_signature_workout_map_revert.put("FunctionalMovement", "Functional Movement");
        ja_signature_workout_map_revert.put("QuadCrusher", "Quad Crusher");
        ja_signature_workout_map_revert.put("GorillaExplosion", "Gorilla Explosion");
        ja_signature_workout_map_revert.put("BellyBurn", "Belly Burn");
        ja_signature_workout_map_revert.put("PushupChallenge", "Pushup Challenge");
        ja_signature_workout_map_revert.put("LegLiftChallenge", "Leg Lift Challenge");
        ja_signature_workout_map_revert.put("BurpeeChallenge", "Burpee Challenge");
        ja_signature_workout_map_revert.put("PairedMuscleMania", "Paired Muscle Mania");
        ja_signature_workout_map_revert.put("SuperiorSupportStrength", "Superior Support Strength");
        ja_signature_workout_map_revert.put("LateralExplosion", "Lateral Explosion");
        ja_signature_workout_map_revert.put("MarathonMaster", "Marathon Master");
        ja_signature_workout_map_revert.put("PostureProwess", "Posture Prowess");
        ja_signature_workout_map_revert.put("GorillaFitnessTest", "Gorilla Fitness Test");
        ja_signature_workout_map_revert.put("PullUpChallenge", "Pull Up Challenge");
        ja_signature_workout_map_revert.put("StrivingSprinter", "Striving Sprinter");
        ja_signature_workout_map_revert.put("LowerBodyBurner", "Lower Body Burner");
        ja_signature_workout_map_revert.put("CardioBuilder", "Cardio Builder");
        ja_signature_workout_map_revert.put("FullBodyBlitz", "Full Body Blitz");
        ja_signature_workout_map_revert.put("IntervalChallenge", "Interval Challenge");

        // Same inverse entries for the Portuguese map.
        pt_signature_workout_map_revert = new HashMap<>();
        pt_signature_workout_map_revert.put("Pushups100", "100 Pushups");
        pt_signature_workout_map_revert.put("Burpees100", "100 Burpees");
        pt_signature_workout_map_revert.put("Situps200", "200 Situps");
        pt_signature_workout_map_revert.put("Squats200", "200 Squats");
        pt_signature_workout_map_revert.put("Pullups25", "25 Pullups");
        pt_signature_workout_map_revert.put("KillerCore", "Killer Core");
        pt_signature_workout_map_revert.put("GorillaBootcamp", "Gorilla Bootcamp");
        pt_signature_workout_map_revert.put("CardioChallenge", "Cardio Challenge");
        pt_signature_workout_map_revert.put("LowerBodySculpt", "Lower Body Sculpt");
        pt_signature_workout_map_revert.put("UpperBodySculpt", "Upper Body Sculpt");
        pt_signature_workout_map_revert.put("PlyometricMadness", "Plyometric Madness");
        pt_signature_workout_map_revert.put("FatShredder", "Fat Shredder");
        pt_signature_workout_map_revert.put("PosteriorPerfection", "Posterior Perfection");
        pt_signature_workout_map_revert.put("AnteriorAgility", "Anterior Agility");
        pt_signature_workout_map_revert.put("BeachBody", "Beach Body");
        pt_signature_workout_map_revert.put("FullBodyBurner", "Full Body Burner");
        pt_signature_workout_map_revert.put("IntervalInsanity", "Interval Insanity");
        pt_signature_workout_map_revert.put("CoreAndSixPackAbs", "Core And Six Pack Abs");
        pt_signature_workout_map_revert.put("AllWorkouts", "All Workouts");
        pt_signature_workout_map_revert.put("SuperStrength", "Super Strength");
        pt_signature_workout_map_revert.put("FunctionalMovement", "Functional Movement");
        pt_signature_workout_map_revert.put("QuadCrusher", "Quad Crusher");
        pt_signature_workout_map_revert.put("GorillaExplosion", "Gorilla Explosion");
        pt_signature_workout_map_revert.put("BellyBurn", "Belly Burn");
        pt_signature_workout_map_revert.put("PushupChallenge", "Pushup Challenge");
        pt_signature_workout_map_revert.put("LegLiftChallenge", "Leg Lift Challenge");
        pt_signature_workout_map_revert.put("BurpeeChallenge", "Burpee Challenge");
        pt_signature_workout_map_revert.put("PairedMuscleMania", "Paired Muscle Mania");
        pt_signature_workout_map_revert.put("SuperiorSupportStrength", "Superior Support Strength");
        pt_signature_workout_map_revert.put("LateralExplosion", "Lateral Explosion");
        pt_signature_workout_map_revert.put("MarathonMaster", "Marathon Master");
        pt_signature_workout_map_revert.put("PostureProwess", "Posture Prowess");
        pt_signature_workout_map_revert.put("GorillaFitnessTest", "Gorilla Fitness Test");
        pt_signature_workout_map_revert.put("PullUpChallenge", "Pull Up Challenge");
        pt_signature_workout_map_revert.put("StrivingSprinter", "Striving Sprinter");
        pt_signature_workout_map_revert.put("LowerBodyBurner", "Lower Body Burner");
        pt_signature_workout_map_revert.put("CardioBuilder", "Cardio Builder");
        pt_signature_workout_map_revert.put("FullBodyBlitz", "Full Body Blitz");
        pt_signature_workout_map_revert.put("IntervalChallenge", "Interval Challenge");
        // Builds the default inverse map now, so getDefaultSignatureWorkoutRevert returns the
        // prebuilt instance after startup.
        initDefaultSignatureWorkoutRevert();

        // English display name to video string. Keys use spaces and " - " separators, which differ
        // from both the identifiers and the localized names used elsewhere.
        youtubeVideoMap = new HashMap<>();
        youtubeVideoMap.put("Alternate Heel Touchers", "8QyfBLYJ4as");
        youtubeVideoMap.put("Bicycle Kicks", "rvPg_pzc5RY");
        youtubeVideoMap.put("Bird Dogs", "dmn9RntqkjQ");
        youtubeVideoMap.put("Box Jumps", "VjNSvcpL1Lg");
        youtubeVideoMap.put("Broad Jumps", "KEZ0pMK78dA");
        youtubeVideoMap.put("Burpees", "YxyibzMJYUg");
        youtubeVideoMap.put("Clockwork Jumps", "gx04egzgTXs");
        youtubeVideoMap.put("Crunches", "1CyIFNVByQw");
        youtubeVideoMap.put("Crunches - Cross Body", "l1k7hIieZHA");
        youtubeVideoMap.put("Crunches - Obliques", "SmG5_BQik_8");
        youtubeVideoMap.put("Crunches - Reverse", "_hNsilL1TWk");
        youtubeVideoMap.put("Dead Bugs", "bnUCeMM-j-A");
        youtubeVideoMap.put("Dips", "04lsXHFgfIA");
        youtubeVideoMap.put("Dive Bombers", "IoBGoxh5fyg");
        youtubeVideoMap.put("Hanging Pike Raises", "Xy9bW-V36ys");
        youtubeVideoMap.put("Kneeling Kickbacks", "W6Ou6k4rSMk");
        // This key is joined with hyphens and no spaces, unlike the " - " style of the other
        // variant names. Lookups must use this exact form.
        youtubeVideoMap.put("Knees-to-Elbows", "uvmGIKWzFLs");
        youtubeVideoMap.put("Leg Pull Ins", "a2dNtC17WRU");
        youtubeVideoMap.put("Leg Raises", "Cqj5G_rcFRA");
        youtubeVideoMap.put("Lunges", "s4C2ip-7snw");
        youtubeVideoMap.put("Mountain Climbers", "sSDrwEXSlWQ");
        youtubeVideoMap.put("Pistols", "blN6z6iyINU");
        youtubeVideoMap.put("Plank Hold", "th_6c0Vem0Y");
        youtubeVideoMap.put("Pull Ups", "sK0T-VpRrmQ");
        youtubeVideoMap.put("Push Ups", "YyP6X9e6F5Q");
        youtubeVideoMap.put("Push Ups - Clapping", "GAZAd3Ca-Yc");
        youtubeVideoMap.put("Push Ups - Hands Close Together", "fUhFjUtToBk");
        youtubeVideoMap.put("Push Ups - Incline", "gxSG5hExCsg");
        youtubeVideoMap.put("Push Ups - Modified", "prlBKuGfu5w");
        youtubeVideoMap.put("Push Ups - One Arm", "1LkeIcA_5Cw");
        youtubeVideoMap.put("Push Ups - Spiderman", "wdpcMMMMWMQ");
        youtubeVideoMap.put("Push Ups - Wall", "k6DRkpompQ0");
        youtubeVideoMap.put("Russian Twists", "gXu-IYG_neQ");
        youtubeVideoMap.put("Scissor Kicks", "MxDttx48pyY");
        youtubeVideoMap.put("Sit Ups", "UCXsRP5pwso");
        youtubeVideoMap.put("Sit Ups - Jackknife", "sLu4vD7D_Ak");
        youtubeVideoMap.put("Slalom Jumps", "FUbKkxF77gY");
        youtubeVideoMap.put("Split Jumps", "QCQ8PUZcCA8");
        youtubeVideoMap.put("Squat Thrusts", "fysU2ldlXSY");
        youtubeVideoMap.put("Squats", "rsDXgDJDzq0");
        youtubeVideoMap.put("Stretchers", "XZlcuH8CCwU");
        youtubeVideoMap.put("Supermans", "LBXhuiw7428");
        youtubeVideoMap.put("Tuck Jumps", "MSuSeNEMJhQ");
        // The timed entries map to "" instead of being absent, so get returns an empty string for
        // them, not null. "Seconds Walking" appears only in this English map, so the localized
        // maps return null for it.
        youtubeVideoMap.put("Seconds Jogging", "");
        youtubeVideoMap.put("Seconds Sprint", "");
        youtubeVideoMap.put("Seconds Walking", "");

        //for Japanese
        ja_youtubeVideoMap = new HashMap<>();
        ja_youtubeVideoMap.put("交互ヒール・タッチ", "8QyfBLYJ4as");
        ja_youtubeVideoMap.put("自転車キック", "rvPg_pzc5RY");
        ja_youtubeVideoMap.put("バード・ドッグ", "dmn9RntqkjQ");
        ja_youtubeVideoMap.put("ボックス・ジャンプ", "VjNSvcpL1Lg");
        ja_youtubeVideoMap.put("幅広いジャンプ", "KEZ0pMK78dA");
        ja_youtubeVideoMap.put("バーピー", "YxyibzMJYUg");
        ja_youtubeVideoMap.put("クロックワーク・ジャンプ", "gx04egzgTXs");
        ja_youtubeVideoMap.put("クランチ", "1CyIFNVByQw");
        ja_youtubeVideoMap.put("クランチ- クロス・ボディー", "l1k7hIieZHA");
        ja_youtubeVideoMap.put("クランチー斜筋", "SmG5_BQik_8");
        ja_youtubeVideoMap.put("逆クランチ", "_hNsilL1TWk");
        ja_youtubeVideoMap.put("デッド・バグ", "bnUCeMM-j-A");
        ja_youtubeVideoMap.put("ディップス", "04lsXHFgfIA");
        ja_youtubeVideoMap.put("ダイブ・ボマー", "IoBGoxh5fyg");
        ja_youtubeVideoMap.put("ぶら下がり・パイク", "Xy9bW-V36ys");
        ja_youtubeVideoMap.put("膝立ちキック・バック", "W6Ou6k4rSMk");
        ja_youtubeVideoMap.put("ニーズ・トゥー・エルボウズ", "uvmGIKWzFLs");
        ja_youtubeVideoMap.put("レッグ・プル・イン", "a2dNtC17WRU");
        ja_youtubeVideoMap.put("レッグ・レイズ", "Cqj5G_rcFRA");
        ja_youtubeVideoMap.put("ランジ", "s4C2ip-7snw");
        ja_youtubeVideoMap.put("山登り", "sSDrwEXSlWQ");
        ja_youtubeVideoMap.put("ピストル", "blN6z6iyINU");
        ja_youtubeVideoMap.put("プランク・ホールド", "th_6c0Vem0Y");
        ja_youtubeVideoMap.put("懸垂", "sK0T-VpRrmQ");
        ja_youtubeVideoMap.put("腕立て伏せ", "YyP6X9e6F5Q");
        ja_youtubeVideoMap.put("腕立て伏せークラップ", "GAZAd3Ca-Yc");
        ja_youtubeVideoMap.put("腕立て伏せ－手をくっつけて", "fUhFjUtToBk");
        ja_youtubeVideoMap.put("腕立て伏せ－斜め", "gxSG5hExCsg");
        ja_youtubeVideoMap.put("腕立て伏せ－変形", "prlBKuGfu5w");
        ja_youtubeVideoMap.put("腕立て伏せ－片手", "1LkeIcA_5Cw");
        ja_youtubeVideoMap.put("腕立て伏せースパイダーマン", "wdpcMMMMWMQ");
        ja_youtubeVideoMap.put("腕立て伏せ－壁", "k6DRkpompQ0");
        ja_youtubeVideoMap.put("ロシア人ひねり", "gXu-IYG_neQ");
        ja_youtubeVideoMap.put("シザー・キック", "MxDttx48pyY");
        ja_youtubeVideoMap.put("シット・アップ", "UCXsRP5pwso");
        ja_youtubeVideoMap.put("シットアップ－ジャックナイフ", "sLu4vD7D_Ak");
        ja_youtubeVideoMap.put("スラローム・ジャンプ", "FUbKkxF77gY");
        ja_youtubeVideoMap.put("スプリット・ジャンプ", "QCQ8PUZcCA8");
        ja_youtubeVideoMap.put("スクワット・スラスト", "fysU2ldlXSY");
        ja_youtubeVideoMap.put("スクワット", "rsDXgDJDzq0");
        ja_youtubeVideoMap.put("ストレッチャー", "XZlcuH8CCwU");
        ja_youtubeVideoMap.put("スーパーマン", "LBXhuiw7428");
        ja_youtubeVideoMap.put("タック・ジャンプ", "MSuSeNEMJhQ");
        // The two timed entries map to "", as in the English map. There is no walking entry here.
        ja_youtubeVideoMap.put("ジョギング 秒", "");
        ja_youtubeVideoMap.put("スプリント 秒", "");

        //for Portuguese
        pt_youtubeVideoMap = new HashMap<>();
        // Keyed by the same Portuguese names as pt_exercises_map, with the same values as the
        // English entries for the same exercise.
        pt_youtubeVideoMap.put("Toques nos calcanhares", "8QyfBLYJ4as");
        pt_youtubeVideoMap.put("Bicicletas", "rvPg_pzc5RY");
        pt_youtubeVideoMap.put("Extensões do Tronco", "dmn9RntqkjQ");
        pt_youtubeVideoMap.put("Saltos Na Caixa", "VjNSvcpL1Lg");
        pt_youtubeVideoMap.put("Saltos A Distância", "KEZ0pMK78dA");
        pt_youtubeVideoMap.put("Burpees", "YxyibzMJYUg");
        pt_youtubeVideoMap.put("Saltos Em Sentido Horário", "gx04egzgTXs");
        pt_youtubeVideoMap.put("Abdominais", "1CyIFNVByQw");
        pt_youtubeVideoMap.put("Abdominais - Cruzados", "l1k7hIieZHA");
        pt_youtubeVideoMap.put("Abdominais - Oblíquos", "SmG5_BQik_8");
        pt_youtubeVideoMap.put("Abdominais - Reversas", "_hNsilL1TWk");
        pt_youtubeVideoMap.put("Dead Bugs", "bnUCeMM-j-A");
        pt_youtubeVideoMap.put("Afundamentos", "04lsXHFgfIA");
        pt_youtubeVideoMap.put("Dive Bombers", "IoBGoxh5fyg");
        pt_youtubeVideoMap.put("Elevações Na Barra", "Xy9bW-V36ys");
        pt_youtubeVideoMap.put("Quatro Apoios", "W6Ou6k4rSMk");
        pt_youtubeVideoMap.put("Joelhos-Cotovelos", "uvmGIKWzFLs");
        pt_youtubeVideoMap.put("Abdominais Com Levantamento", "a2dNtC17WRU");
        pt_youtubeVideoMap.put("Levantamentos De Perna", "Cqj5G_rcFRA");
        pt_youtubeVideoMap.put("Alongamentos", "s4C2ip-7snw");
        pt_youtubeVideoMap.put("Subindo A Montanha", "sSDrwEXSlWQ");
        pt_youtubeVideoMap.put("Agachamentos Pistola", "blN6z6iyINU");
        pt_youtubeVideoMap.put("Ponte", "th_6c0Vem0Y");
        pt_youtubeVideoMap.put("Puxadas de Barra", "sK0T-VpRrmQ");
        pt_youtubeVideoMap.put("Flexões", "YyP6X9e6F5Q");
        pt_youtubeVideoMap.put("Flexões - Com Palmas", "GAZAd3Ca-Yc");
        pt_youtubeVideoMap.put("Flexões - Com As Mãos Próximas", "fUhFjUtToBk");
        pt_youtubeVideoMap.put("Flexões - Inclinadas", "gxSG5hExCsg");
        pt_youtubeVideoMap.put("Flexões - Modificadas", "prlBKuGfu5w");
        pt_youtubeVideoMap.put("Flexões - Com Um Braço", "1LkeIcA_5Cw");
        pt_youtubeVideoMap.put("Flexões Homem - Aranha", "wdpcMMMMWMQ");
        pt_youtubeVideoMap.put("Flexões Na Parede", "k6DRkpompQ0");
        pt_youtubeVideoMap.put("Giros Russos", "gXu-IYG_neQ");
        pt_youtubeVideoMap.put("Abdominais Tesoura", "MxDttx48pyY");
        pt_youtubeVideoMap.put("Sit Ups", "UCXsRP5pwso");
        pt_youtubeVideoMap.put("Sit Ups - Canivete", "sLu4vD7D_Ak");
        pt_youtubeVideoMap.put("Saltos Slalom", "FUbKkxF77gY");
        pt_youtubeVideoMap.put("Saltos Alternados", "QCQ8PUZcCA8");
        pt_youtubeVideoMap.put("Agachamento - Thrusts", "fysU2ldlXSY");
        pt_youtubeVideoMap.put("Agachamento", "rsDXgDJDzq0");
        pt_youtubeVideoMap.put("Elevações","XZlcuH8CCwU");
        pt_youtubeVideoMap.put("Super-homens", "LBXhuiw7428");
        pt_youtubeVideoMap.put("Saltos", "MSuSeNEMJhQ");
        // Empty values for the two timed entries, matching the other language maps.
        pt_youtubeVideoMap.put("Segundos de jogging", "");
        pt_youtubeVideoMap.put("Segundos de corrida", "");


        //for Spanish
        es_youtubeVideoMap = new HashMap<>();
        es_youtubeVideoMap.put("Toques de talón alternos", "8QyfBLYJ4as");
        es_youtubeVideoMap.put("Pedaladas de bicicleta", "rvPg_pzc5RY");
        es_youtubeVideoMap.put("Hiperextensiones", "dmn9RntqkjQ");
        es_youtubeVideoMap.put("Saltos al cajón", "VjNSvcpL1Lg");
        es_youtubeVideoMap.put("Saltos anchos", "KEZ0pMK78dA");
        es_youtubeVideoMap.put("Burpees", "YxyibzMJYUg");
        es_youtubeVideoMap.put("Saltos de reloj", "gx04egzgTXs");
        es_youtubeVideoMap.put("Abdominales crunch", "1CyIFNVByQw");
        es_youtubeVideoMap.put("Abdominales cruzados", "l1k7hIieZHA");
        es_youtubeVideoMap.put("Abdominales oblicuos", "SmG5_BQik_8");
        es_youtubeVideoMap.put("Abdominales inversos", "_hNsilL1TWk");
        es_youtubeVideoMap.put("Bicho muerto", "bnUCeMM-j-A");
        es_youtubeVideoMap.put("Fondos", "04lsXHFgfIA");
        es_youtubeVideoMap.put("Bombardero en picado", "IoBGoxh5fyg");
        es_youtubeVideoMap.put("Elevaciones carpadas", "Xy9bW-V36ys");
        es_youtubeVideoMap.put("Extensiones arrodillado", "W6Ou6k4rSMk");
        es_youtubeVideoMap.put("Rodillas a codos", "uvmGIKWzFLs");
        es_youtubeVideoMap.put("Flexiones de piernas", "a2dNtC17WRU");
        es_youtubeVideoMap.put("Elevaciones de piernas", "Cqj5G_rcFRA");
        es_youtubeVideoMap.put("Estocadas", "s4C2ip-7snw");
        es_youtubeVideoMap.put("Escaladores de montaña", "sSDrwEXSlWQ");
        es_youtubeVideoMap.put("Pistolas", "blN6z6iyINU");
        es_youtubeVideoMap.put("Tablas", "th_6c0Vem0Y");
        es_youtubeVideoMap.put("Dominadas", "sK0T-VpRrmQ");
        es_youtubeVideoMap.put("Flexiones", "YyP6X9e6F5Q");
        es_youtubeVideoMap.put("Flexiones con palmada", "GAZAd3Ca-Yc");
        es_youtubeVideoMap.put("Flexiones con manos juntas", "fUhFjUtToBk");
        es_youtubeVideoMap.put("Flexiones con inclinación", "gxSG5hExCsg");
        es_youtubeVideoMap.put("Flexiones modificadas", "prlBKuGfu5w");
        es_youtubeVideoMap.put("Flexiones con 1 solo brazo", "1LkeIcA_5Cw");
        es_youtubeVideoMap.put("Flexiones Spiderman", "wdpcMMMMWMQ");
        es_youtubeVideoMap.put("Flexiones de pared", "k6DRkpompQ0");
        es_youtubeVideoMap.put("Giros rusos", "gXu-IYG_neQ");
        es_youtubeVideoMap.put("Tijeras", "MxDttx48pyY");
        es_youtubeVideoMap.put("Abdominales clásicos", "UCXsRP5pwso");
        es_youtubeVideoMap.put("Abdominales navaja", "sLu4vD7D_Ak");
        es_youtubeVideoMap.put("Saltos de eslalon", "FUbKkxF77gY");
        es_youtubeVideoMap.put("Saltos en tijera", "QCQ8PUZcCA8");
        es_youtubeVideoMap.put("Extensiones en cuclillas", "fysU2ldlXSY");
        es_youtubeVideoMap.put("Sentadillas", "rsDXgDJDzq0");
        es_youtubeVideoMap.put("Estiramientos","XZlcuH8CCwU");
        es_youtubeVideoMap.put("Supermanes", "LBXhuiw7428");
        es_youtubeVideoMap.put("Saltos agrupados", "MSuSeNEMJhQ");
        // The last two timed entries map to "", which completes the set that init fills before
        // onCreate moves on to initCurrentLevel.
        es_youtubeVideoMap.put("Segundos de marcha", "");
        es_youtubeVideoMap.put("Segundos de carrera", "");



    }

}
