package com.velnolin.game.roulette.scenes;

import com.velnolin.game.roulette.Roulette;
import com.velnolin.game.roulette.manager.TextureManager;

/**
 * InsufficeintBalanceDialog tells that a chip costs more than the balance. Its OK button closes it.
 */
public class InsufficeintBalanceDialog extends BaseScene {

	public InsufficeintBalanceDialog(TextureManager textureManager, GameScene gameScene,
			Roulette roulette) {
		super(textureManager, roulette);
		addMessageDialog("NOT ENOUGH BALANCE", gameScene);
	}
}
