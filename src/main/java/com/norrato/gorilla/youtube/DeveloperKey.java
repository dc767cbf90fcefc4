/*
 * Holds one shared string constant as a public static field of a non-instantiable-in-practice
 * holder class.
 */
package com.norrato.gorilla.youtube;

public class DeveloperKey {

	public static final String DEVELOPER_KEY = "YOUR_YOUTUBE_API_KEY";

}
