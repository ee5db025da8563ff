package com.velnolin.game.roulette.scenes;

import com.velnolin.game.roulette.Roulette;
import com.velnolin.game.roulette.manager.TextureManager;

/**
 * BetLimitExceedsDialogBox tells that a bet would pass the table limit. Its OK button closes it.
 */
public class BetLimitExceedsDialogBox extends BaseScene {

	public BetLimitExceedsDialogBox(TextureManager textureManager, GameScene gameScene,
			Roulette roulette) {
		super(textureManager, roulette);
		addMessageDialog("BET LIMIT REACHED", gameScene);
	}
}
