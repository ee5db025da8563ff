package com.velnolin.game.roulette.manager;

/**
 * Settings copied from DataManager at start-up, and amount formatting.
 */
public class GameManager {
	public static boolean isSoundEnable = true;
	public static boolean isTimeEnable = true;
	public static boolean hasGivenReview = false;

	/**
	 * Formats the whole amount as "$ 1234". Past 8 digits, thousands are dropped and marked K, M
	 * or B (123456789 gives "$ 123456K"), so the string fits a 10-character Text.
	 */
	public static String getStringAmount(double amount) {
		long value = (long) amount;
		int unit = 0;
		while (Math.abs(value) > (unit == 0 ? 99999999L : 9999999L) && unit < 3) {
			value /= 1000;
			unit++;
		}
		return "$ " + value + (unit == 0 ? "" : "KMB".substring(unit - 1, unit));
	}

	/**
	 * Value of a chip label: "25" is 25, "10K" 10000, "1M" a million, "1B" a billion.
	 */
	public static double getChipsBasePrice(String label) {
		int unit = "KMB".indexOf(label.charAt(label.length() - 1)) + 1;
		String figure = unit == 0 ? label : label.substring(0, label.length() - 1);
		return Double.parseDouble(figure) * Math.pow(1000, unit);
	}
}
