/*
 * Links each signature workout constant to a fixed string name and turns a name back into its
 * constant. fromName checks the constants in declaration order and returns the one whose name
 * equals the argument exactly.
 */
package com.norrato.gorilla.ui.billing;

public enum SignatureWorkout {
	GW_SIGNATURE_100_BURPEES ("Burpees100"),
	GW_SIGNATURE_100_PUSHUPS ("Pushups100"),
	GW_SIGNATURE_200_SITUPS ("Situps200"),
	GW_SIGNATURE_200_SQUATS ("Squats200"),
	GW_SIGNATURE_25_PULLUPS ("Pullups25"),
	GW_SIGNATURE_KILLER_CORE ("KillerCore"),
	GW_SIGNATURE_GORILLA_BOOTCAMP ("GorillaBootcamp"),
	GW_SIGNATURE_CARDIO_CHALLENGE ("CardioChallenge"),
	GW_SIGNATURE_LOWER_BODY_SCULPT ("LowerBodySculpt"),
	GW_SIGNATURE_UPPER_BODY_SCULPT ("UpperBodySculpt"),
	GW_SIGNATURE_PLYOMETRIC_MADNESS ("PlyometricMadness"),
	GW_SIGNATURE_FAT_SHREDDER ("FatShredder"),
	GW_SIGNATURE_POSTERIOR_PERFECTION ("PosteriorPerfection"),
	GW_SIGNATURE_ANTERIOR_AGILITY ("AnteriorAgility"),
	GW_SIGNATURE_BEACH_BODY ("BeachBody"),
	GW_SIGNATURE_FULL_BODY_BURNER ("FullBodyBurner"),
	GW_SIGNATURE_INTERVAL_INSANITY ("IntervalInsanity"),
	GW_SIGNATURE_CORE_AND_SIX_PACK_ABS ("CoreAndSixPackAbs"),
	GW_SIGNATURE_ALL_WORKOUTS ("AllWorkouts"),
	GW_SIGNATURE_SUPER_STRENGTH ("SuperStrength"),
	GW_SIGNATURE_FUNCTIONAL_MOVEMENT ("FunctionalMovement"),
	GW_SIGNATURE_QUAD_CRUSHER ("QuadCrusher"),
	GW_SIGNATURE_GORILLA_EXPLOSION ("GorillaExplosion"),
	GW_SIGNATURE_BELLY_BURN ("BellyBurn"),
	GW_SIGNATURE_PUSHUP_CHALLENGE ("PushupChallenge"),
	GW_SIGNATURE_LEG_LIFT_CHALLENGE ("LegLiftChallenge"),
	GW_SIGNATURE_BURPEE_CHALLENGE ("BurpeeChallenge"),
	GW_SIGNATURE_PAIRED_MUSCLE_MANIA ("PairedMuscleMania"),
	GW_SIGNATURE_SUPERIOR_SUPPORT_STRENGTH ("SuperiorSupportStrength"),
	GW_SIGNATURE_LATERAL_EXPLOSION ("LateralExplosion"),
	
	GW_SIGNATURE_MARATHON_MASTER ("MarathonMaster"),
	GW_SIGNATURE_POSTURE_PROWESS ("PostureProwess"),
	GW_SIGNATURE_GORILLA_FITNESS_TEST ("GorillaFitnessTest"),
	GW_SIGNATURE_PULL_UP_CHALLENGE ("PullUpChallenge"),
	GW_SIGNATURE_STRIVING_SPRINTER ("StrivingSprinter"),
	GW_SIGNATURE_LOWER_BODY_BURNER ("LowerBodyBurner"),
	GW_SIGNATURE_CARDIO_BUILDER ("CardioBuilder"),
	GW_SIGNATURE_FULL_BODY_BLITZ ("FullBodyBlitz"),
	GW_SIGNATURE_INTERVAL_CHALLENGE ("IntervalChallenge");
	
	/**
	 * No two constants in the list above share a name, so at most one can match in fromName.
	 */
	private String name;
	
	SignatureWorkout (String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	// Unknown names fall back to the first workout
	public static SignatureWorkout fromName (String name) {
		 for (SignatureWorkout workout : values()) {
			 // The stored name is the receiver of equals, so a null argument matches nothing and
			 // is not dereferenced. Matching is case-sensitive: "killercore" matches no constant,
			 // so it ends at the fallback below instead of returning GW_SIGNATURE_KILLER_CORE.
			 if (workout.getName().equals(name)) {
				 return workout;
			 }
		 }
		 // A caller cannot tell an unmatched name from "Burpees100", because both return this same
		 // constant.
		 return GW_SIGNATURE_100_BURPEES;
	}
}
