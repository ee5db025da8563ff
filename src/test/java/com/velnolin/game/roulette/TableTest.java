/*
 * Tests the betting table inside a running game: chip choice against the balance, where chips land
 * and how they move, stakes and refunds, the balance and limit dialogs, undo, payouts per bet kind
 * and the history colours. Table points come from numberX and numberY, which repeat GameScene's
 * cell layout. Bets are made through drop, so each chip appears below its target and is dragged
 * onto it. Payouts call BetCalculation directly on the placed chips instead of spinning.
 */
package com.velnolin.game.roulette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.velnolin.game.roulette.game.BetCalculation;
import com.velnolin.game.roulette.game.Container;
import com.velnolin.game.roulette.objects.Chips;
import com.velnolin.game.roulette.scenes.BetLimitExceedsDialogBox;
import com.velnolin.game.roulette.scenes.InsufficeintBalanceDialog;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

/** Chips, bets, undo, the balance and limit checks, payouts and the history, on the running table. */
public class TableTest extends GameTestSupport {

	@Test
	public void chipsAboveTheBalanceAreDisabled() {
		saveBalance(20);
		startToGame();
		// Tile 1 marks the chosen chip, tile 0 an available one, and tile 2 a chip that the
		// balance of 20 cannot pay for.
		assertEquals(1, taskBarChip("1").getCurrentTileIndex());
		assertEquals(2, taskBarChip("25").getCurrentTileIndex());
		assertEquals(2, taskBarChip("100").getCurrentTileIndex());
		chooseChip(1);
		assertEquals("5", container().chipsPrice);
		assertEquals(1, taskBarChip("5").getCurrentTileIndex());
		assertEquals(0, taskBarChip("1").getCurrentTileIndex());
		// Choosing the disabled 25 chip changes nothing: the price stays at 5.
		chooseChip(3);
		assertEquals("5", container().chipsPrice);
		assertEquals(2, taskBarChip("25").getCurrentTileIndex());
	}

	@Test
	public void aChipSnapsToItsCellTakesItsStakeAndCanBeMoved() {
		startToGame();
		// This touch lands 8 px off the centre of 17, and the second camera is shown only while
		// the touch is down.
		touch(MotionEvent.ACTION_DOWN, numberX(17) + 8, numberY(17) - 8);
		idle(50);
		assertTrue(engine().isViewSecondCamera());
		touch(MotionEvent.ACTION_UP, numberX(17) + 8, numberY(17) - 8);
		idle(1200);
		assertFalse(engine().isViewSecondCamera());
		Container container = container();
		Chips chip = container.getChipsList().get(0);
		// The chip snaps to the centre of 17, takes 1 from the 500 balance and gets a label
		// showing its value.
		assertEquals(numberX(17), chip.getX(), 0.01);
		assertEquals(numberY(17), chip.getY(), 0.01);
		assertEquals(499, container.totalAmount, 0);
		assertEquals(1, container.betAmount, 0);
		assertEquals("1", label(container, chip).getText());

		// picked up and moved to 18
		touch(MotionEvent.ACTION_DOWN, numberX(17), numberY(17));
		idle(50);
		touch(MotionEvent.ACTION_MOVE, numberX(18), numberY(18));
		idle(50);
		touch(MotionEvent.ACTION_UP, numberX(18), numberY(18));
		idle(1200);
		assertEquals(numberY(18), chip.getY(), 0.01);
		assertEquals(499, container.totalAmount, 0);
		assertEquals("1", label(container, chip).getText());

		// a chip dropped off the table is refunded and removed
		drop(500, 520);
		// (500, 520) is above the table's top edge (149 + 5 × 60.3 = 450.5), so the new chip goes
		// away and the balance and bet are back where they were.
		assertEquals(1, container.getChipsList().size());
		assertEquals(499, container.totalAmount, 0);
		assertEquals(1, container.betAmount, 0);
	}

	private static Text label(Container container, Chips chip) {
		for (int i = 0; i < container.getChildCount(); i++) {
			IEntity child = container.getChildByIndex(i);
			// A label counts as the chip's when it lies within 1 in y and 10 in x of it.
			if (child instanceof Text && Math.abs(child.getY() - chip.getY()) < 1
					&& Math.abs(child.getX() - chip.getX()) < 10) {
				return (Text) child;
			}
		}
		throw new AssertionError("no label at the chip");
	}

	@Test
	public void theBalanceAndTheTableLimitAreEnforced() {
		saveBalance(1050);
		startToGame();
		// Ten 100 chips on 17 bring the bet to 1000 and leave 50, so an eleventh costs more than
		// the balance.
		chooseChip(4);
		for (int i = 0; i < 10; i++) {
			drop(numberX(17), numberY(17));
		}
		Container container = container();
		assertEquals(1000, container.betAmount, 0);
		drop(numberX(17), numberY(17));
		assertTrue(scene().getChildScene() instanceof InsufficeintBalanceDialog);
		tap(512, 150);
		assertNull(scene().getChildScene());

		// A 25 chip fits the 50 balance, but 1000 + 25 passes the table limit, so nothing changes.
		chooseChip(3);
		drop(numberX(17), numberY(17));
		assertTrue(scene().getChildScene() instanceof BetLimitExceedsDialogBox);
		tap(512, 150);
		assertNull(scene().getChildScene());
		assertEquals(1000, container.betAmount, 0);
		assertEquals(50, container.totalAmount, 0);
		assertEquals(10, container.getChipsList().size());
	}

	@Test
	public void undoRefundsTheNewestChipUntilNoneIsLeft() {
		startToGame();
		// A 1 on 17 and a 5 on 18 leave 494; each undo then refunds the newest chip.
		drop(numberX(17), numberY(17));
		chooseChip(1);
		drop(numberX(18), numberY(18));
		Container container = container();
		assertEquals(494, container.totalAmount, 0);
		tap(UNDO_X, BUTTON_Y);
		assertEquals(499, container.totalAmount, 0);
		assertEquals(1, container.betAmount, 0);
		assertEquals(numberY(17), container.getChipsList().get(0).getY(), 0.01);
		tap(UNDO_X, BUTTON_Y);
		assertEquals(500, container.totalAmount, 0);
		assertTrue(container.getChipsList().isEmpty());
		// The replay button's tile 2 stays after the last undo and after a chip dropped off the
		// table.
		AnimatedSprite replay = field(container, "replayBtnSprite");
		assertEquals(2, replay.getCurrentTileIndex());
		drop(500, 520);
		assertEquals(2, replay.getCurrentTileIndex());

		// undo while the dropped chip still slides to its cell, before it has taken its stake
		touch(MotionEvent.ACTION_DOWN, numberX(17), numberY(17) - 40);
		idle(50);
		// No idle follows this release, so the undo tap arrives mid-slide; the balance still ends
		// at 500 with no bet.
		touch(MotionEvent.ACTION_UP, numberX(17), numberY(17));
		tap(UNDO_X, BUTTON_Y);
		idle(1200);
		assertEquals(500, container.totalAmount, 0);
		assertEquals(0, container.betAmount, 0);
	}

	/** Straight, split, corner, the three numbers 0-1-2, red and the first dozen, a chip of 1 each. */
	private Container placeEachBetKind() {
		startToGame();
		drop(numberX(17), numberY(17));
		// Each spot lies on cell borders. At numberX(1), y 329.9 (149 + 3 × 60.3) is the line
		// between 1 and 2. x 159.4 (38.8 + 2 × 60.3) adds 4 and 5 to make a corner. x 99.1 is the
		// edge of the 0 cell, which spans 269.6 to 360.05, next to 1 and 2.
		drop(numberX(1), 329.9f);
		drop(159.4f, 329.9f);
		drop(99.1f, 329.9f);
		// (400.6, 179.15) is the centre of RED in the even-money row, and (219.7, 239.45) is the
		// centre of the first dozen.
		drop(400.6f, 179.15f);
		drop(219.7f, 239.45f);
		return container();
	}

	@Test
	public void chipsSnapByTheNumberOfCellsUnderThem() {
		ArrayList<Chips> chips = placeEachBetKind().getChipsList();
		float[][] spots = { { numberX(17), numberY(17) }, { numberX(1), 329.9f },
				{ 159.4f, 329.9f }, { 99.1f, 329.9f }, { 400.6f, 179.15f }, { 219.7f, 239.45f } };
		// Expected cell counts per spot, in placing order.
		int[] cells = { 1, 2, 4, 3, 1, 1 };
		for (int i = 0; i < spots.length; i++) {
			assertEquals(spots[i][0], chips.get(i).getX(), 0.05);
			assertEquals(spots[i][1], chips.get(i).getY(), 0.05);
			assertEquals(cells[i], chips.get(i).getSelectedCellList().size());
		}
	}

	@Test
	public void eachBetKindPaysByTheStandardRulesAndZeroesLoseOutside() {
		ArrayList<Chips> chips = placeEachBetKind().getChipsList();
		// 1 (red, first dozen): split 18 + corner 9 + three numbers 12 + red 2 + dozen 3
		assertPaid(1, 18, chips, 44, 1);
		// For 17, only the straight wins (35 + 1 = 36), and the other five chips lose 1 each.
		assertPaid(17, 9, chips, 36, 5);
		// For 0, the three-number chip pays 11 + 1 = 12, and the other five lose.
		assertPaid(0, 0, chips, 12, 5);
		// 37 is 00 in the cell names and the history; no chip covers it, so all six lose, red and
		// the dozen included.
		assertPaid(37, 19, chips, 0, 6);
		assertTrue(chips.get(3).isEarnMoney() == false && chips.get(4).isEarnMoney() == false);
	}

	private static void assertPaid(int number, int position, ArrayList<Chips> chips, double win,
			double loss) {
		// The results come back through BetCalculation's static totals, so they are read right
		// after each call.
		BetCalculation.calculateEarningAmount(number, position, chips);
		assertEquals(win, BetCalculation.winTotalAmount, 0.001);
		assertEquals(loss, BetCalculation.lossTotalAmount, 0.001);
	}

	@Test
	public void theHistoryShowsEachNumberInItsColour() {
		startToGame();
		Container container = container();
		// Each call pushes a number onto the top of the history, so the last one, 37, ends up at
		// index 0.
		container.setSelectedNumberText(9, 2);
		container.setSelectedNumberText(28, 1);
		container.setSelectedNumberText(0, 0);
		container.setSelectedNumberText(37, 19);
		ArrayList<Text> red = field(container, "selectedNumberRedTextList");
		ArrayList<Text> green = field(container, "selectedNumberGreenTextList");
		ArrayList<Text> black = field(container, "selectedNumberBlackTextList");
		// 0 and 37 use the green texts, with 37 written as 00; 28 is black and 9 is red.
		assertShown(green.get(0), "00", red.get(0), black.get(0));
		assertShown(green.get(1), "0", red.get(1), black.get(1));
		assertShown(black.get(2), "28", red.get(2), green.get(2));
		assertShown(red.get(3), "9", green.get(3), black.get(3));
	}

	private static void assertShown(Text shown, String text, Text hidden1, Text hidden2) {
		assertTrue(shown.isVisible());
		assertEquals(text, shown.getText().toString());
		assertFalse(hidden1.isVisible() || hidden2.isVisible());
	}
}
