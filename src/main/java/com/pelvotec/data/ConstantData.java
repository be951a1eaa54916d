package com.pelvotec.data;

import java.util.ArrayList;

/**
 * Values shared across the app's screens.
 */
public class ConstantData {
	/**
	 * These are static, so they last only as long as the process. The screen size is also kept in
	 * the default preferences.
	 */
	public static int infocounter;
	public static int screenwidth;
	public static int screenheight;

	public static String batterymAH;
	public static String standbytime;
	public static String talktime;
	public static String internet;
	public static String music;
	public static String video;

	/** The data values of this phone's model, as listed in res/raw/android_devices. */
	public static String[] display_data;

	/** The manufacturers parsed from res/raw/android_devices. */
	public static ArrayList<Manufacture> manufacturerList = new ArrayList<Manufacture>();
}
