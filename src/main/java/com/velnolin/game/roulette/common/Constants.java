package com.velnolin.game.roulette.common;

/**
 * Camera size and the flags that the scenes raise and Roulette's one-second timer reads.
 */
public class Constants {
	public static final int CAMERA_WIDTH = 1024;
	public static final int CAMERA_HEIGHT = 600;

	/** Table limit: the most that may be staked on one spin. */
	public static final long MAX_BET_AMOUNT = 1000;

	/** An interstitial is shown while SHOULD_SHOW_INTERSTITIAL_AD equals SHOW_INTERSTITIAL_AD; -1 means none. */
	public static final int SHOW_INTERSTITIAL_AD = 1;
	public static int SHOULD_SHOW_INTERSTITIAL_AD = -1;

	// ads
	public static boolean SHOULD_SHOW_REWARDED_AD = false;
	public static boolean IS_REWARDED_VIDEO_LOADING = false;
	public static boolean IS_FACEBOOK_INTERSTITIAL_AD_SHOWING = false;

	// Play Games
	public static boolean SHOULD_SHOW_ACHIEVMENTS_UI = false;
	public static boolean SHOULD_SHOW_LEADERBOARD_UI = false;
	public static boolean SHOULD_UNLOCK_ACHIEVMENTS = false;
	public static boolean SHOULD_SUBMIT_OVERALLCHIPS = false;
	public static boolean LAST_GAME_WAS_A_WIN = false;
	public static int NUM_OVERALL_CHIPS = 0;
	public static int CURRENT_STREAK_LENGHT = 0;

	/** Set when the play button has asked for confirmation of the spin. */
	public static boolean SHOW_BETCONFIRMATION_TRIGGERED = false;
}
