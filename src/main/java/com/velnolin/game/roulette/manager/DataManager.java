/*
 * Reads and writes the player's settings, review flag and balance in one private SharedPreferences
 * file. Each getter returns a default when its key was never written. Each setter uses apply,
 * which updates the in-memory values at once and writes to disk in the background.
 */
package com.velnolin.game.roulette.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.velnolin.game.roulette.Roulette;

/**
 * Saved settings, review flag and balance, kept in the "AmericanRoulette" preferences.
 */
public class DataManager {
	/**
	 * Key names in the file; renaming one leaves its saved value unread, so the default comes
	 * back.
	 */
	private static final String SOUND = "SoundEnable";
	private static final String TIMER = "TimerEnable";
	private static final String REVIEW = "GivenReview";
	private static final String TOTAL_AMOUNT = "TotalAmount";

	private SharedPreferences sharedPreferences;

	public DataManager(AudioManager audioManager, Roulette roulette) {
		sharedPreferences = roulette.getSharedPreferences("AmericanRoulette", Context.MODE_PRIVATE);
	}

	public boolean isSoundEnable() {
		return sharedPreferences.getBoolean(SOUND, true);
	}

	public void setSoundEnable(boolean enable) {
		sharedPreferences.edit().putBoolean(SOUND, enable).apply();
	}

	/**
	 * Defaults to true, like the sound setting.
	 */
	public boolean isTimerEnable() {
		return sharedPreferences.getBoolean(TIMER, true);
	}

	public void setTimerEnable(boolean enable) {
		sharedPreferences.edit().putBoolean(TIMER, enable).apply();
	}

	/**
	 * False until setGiveReviews stores true.
	 */
	public boolean hasGivenReview() {
		return sharedPreferences.getBoolean(REVIEW, false);
	}

	public void setGiveReviews(boolean given) {
		sharedPreferences.edit().putBoolean(REVIEW, given).apply();
	}

	/** The balance; a new player starts with 500. */
	public long getTotalAmount() {
		return sharedPreferences.getLong(TOTAL_AMOUNT, 500);
	}

	public void setTotalAmount(long amount) {
		sharedPreferences.edit().putLong(TOTAL_AMOUNT, amount).apply();
	}
}
