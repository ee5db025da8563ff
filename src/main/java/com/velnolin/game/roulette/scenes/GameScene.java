package com.velnolin.game.roulette.scenes;

import com.velnolin.game.roulette.Roulette;
import com.velnolin.game.roulette.game.Cell;
import com.velnolin.game.roulette.game.Container;
import com.velnolin.game.roulette.manager.AudioManager;
import com.velnolin.game.roulette.manager.DataManager;
import com.velnolin.game.roulette.manager.GameManager;
import com.velnolin.game.roulette.manager.TextureManager;

import java.util.ArrayList;

import org.andengine.engine.splitscreen.SingleSceneSplitScreenEngine;

/**
 * GameScene holds the table: it lays out the betting cells and hands them to the Container,
 * which runs the rounds.
 */
public class GameScene extends BaseScene {

	/**
	 * The table picture (844 x 302 at 460.8, 300): left edge, bottom edge and the side of a cell.
	 * Rows bottom to top: even-money bets, dozens, then the numbers 1,4..34 / 2,5..35 / 3,6..36;
	 * columns: 0 and 00, twelve number columns, the "2 to 1" cells.
	 */
	public static final float TABLE_LEFT = 38.8f, TABLE_BOTTOM = 149f, CELL_SIZE = 60.3f;

	private static final String[] DOZENS = { "1ST12", "2ND12", "3RD12" };
	private static final String[] EVEN_MONEY = { "1-18", "EVEN", "RED", "BLACK", "ODD", "19-36" };

	private Container mContainer;

	public GameScene(TextureManager textureManager, AudioManager audioManager,
			DataManager dataManager, Roulette roulette) {
		super(textureManager, roulette);
		setUserData(3);
		((SingleSceneSplitScreenEngine) roulette.getEngine()).setViewSecondCamera(false);
		// Container registers itself as this scene's touch listener.
		mContainer = new Container(createCells(), textureManager, audioManager, dataManager,
				roulette, this);
		attachChild(mContainer);
		if (GameManager.isTimeEnable) {
			audioManager.gameBgMusic.seekTo(0);
			audioManager.gameBgMusic.play();
		}
	}

	private ArrayList<Cell> createCells() {
		ArrayList<Cell> cells = new ArrayList<Cell>();
		float numbersY = TABLE_BOTTOM + 2 * CELL_SIZE;
		float zeroX = TABLE_LEFT + CELL_SIZE * 0.5f;
		// 0 below 00, each one and a half rows high (Container's snap knows them by 90.45f)
		cells.add(new Cell("0", zeroX, numbersY + CELL_SIZE * 0.75f, CELL_SIZE, 90.45f));
		cells.add(new Cell("37", zeroX, numbersY + CELL_SIZE * 2.25f, CELL_SIZE, 90.45f));
		for (int n = 1; n <= 36; n++) {
			cells.add(new Cell(String.valueOf(n), TABLE_LEFT + CELL_SIZE * ((n - 1) / 3 + 1.5f),
					numbersY + CELL_SIZE * ((n - 1) % 3 + 0.5f), CELL_SIZE, CELL_SIZE));
		}
		for (int i = 0; i < 3; i++) {
			// "2 to 1" right of row i, and dozen i under four number columns
			cells.add(new Cell("COL" + (i + 1), TABLE_LEFT + CELL_SIZE * 13.5f,
					numbersY + CELL_SIZE * (i + 0.5f), CELL_SIZE, CELL_SIZE));
			cells.add(new Cell(DOZENS[i], TABLE_LEFT + CELL_SIZE * (3 + 4 * i),
					TABLE_BOTTOM + CELL_SIZE * 1.5f, CELL_SIZE * 4, CELL_SIZE));
		}
		for (int i = 0; i < 6; i++) {
			cells.add(new Cell(EVEN_MONEY[i], TABLE_LEFT + CELL_SIZE * (2 + 2 * i),
					TABLE_BOTTOM + CELL_SIZE * 0.5f, CELL_SIZE * 2, CELL_SIZE));
		}
		return cells;
	}

	/** Shows the insufficient-balance dialog. */
	public void showDialogbox() {
		mContainer.showInsufficeintBalanceDialog();
	}
}
