package com.velnolin.game.roulette.game;

import com.velnolin.game.roulette.cell.BaseCell;
import com.velnolin.game.roulette.objects.Chips;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pays the bets of a spin. A return includes the stake: n numbers return 36/n times it, a dozen
 * or column 3 times, an even-money bet twice. 0 and 00 lose every outside bet.
 */
public class BetCalculation {

	public static double winTotalAmount, lossTotalAmount;

	private static final List<Integer> RED_NUMBERS = Arrays.asList(1, 3, 5, 7, 9, 12, 14, 16,
			18, 19, 21, 23, 25, 27, 30, 32, 34, 36);

	/** selectedNumber is 0..36, or 37 for 00 (wheel position 19). */
	public static void calculateEarningAmount(int selectedNumber, int wheelPosition,
			ArrayList<Chips> chipsList) {
		winTotalAmount = 0;
		lossTotalAmount = 0;
		String number = String.valueOf(selectedNumber);
		boolean isGreen = selectedNumber == 0 || selectedNumber == 37;
		for (Chips chips : chipsList) {
			ArrayList<BaseCell> cells = chips.getSelectedCellList();
			double stake = chips.getChipsAmount(), payout = 0;
			String label = cells.isEmpty() ? "" : cells.get(0).getUserData().toString();
			if (label.matches("\\d+")) {
				// inside bet on one to four numbers
				for (BaseCell cell : cells) {
					if (cell.getUserData().equals(number)) {
						payout = stake * 36 / cells.size();
					}
				}
			} else if (!isGreen) {
				payout = stake * getOutsideFactor(label, selectedNumber);
			}
			chips.setEarnMoney(payout > 0);
			if (payout > 0) {
				winTotalAmount += payout;
			} else {
				lossTotalAmount += stake;
			}
		}
	}

	/** What an outside bet returns per unit staked when n (1..36) comes up: 3, 2 or 0. */
	private static int getOutsideFactor(String label, int n) {
		boolean isWin;
		switch (label) {
			case "1ST12": return n <= 12 ? 3 : 0;
			case "2ND12": return n > 12 && n <= 24 ? 3 : 0;
			case "3RD12": return n > 24 ? 3 : 0;
			case "COL1": return n % 3 == 1 ? 3 : 0;
			case "COL2": return n % 3 == 2 ? 3 : 0;
			case "COL3": return n % 3 == 0 ? 3 : 0;
			case "1-18": isWin = n <= 18; break;
			case "19-36": isWin = n > 18; break;
			case "EVEN": isWin = n % 2 == 0; break;
			case "ODD": isWin = n % 2 == 1; break;
			case "RED": isWin = RED_NUMBERS.contains(n); break;
			case "BLACK": isWin = !RED_NUMBERS.contains(n); break;
			default: isWin = false;
		}
		return isWin ? 2 : 0;
	}
}
