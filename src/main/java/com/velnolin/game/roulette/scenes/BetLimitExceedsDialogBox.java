package com.velnolin.game.roulette.scenes;

import com.velnolin.game.roulette.Roulette;
import com.velnolin.game.roulette.manager.TextureManager;

import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

/**
 * BetLimitExceedsDialogBox tells that a bet would pass the table limit.
 */
public class BetLimitExceedsDialogBox extends BaseScene implements IOnAreaTouchListener {

	private GameScene mGameScene;

	public BetLimitExceedsDialogBox(TextureManager textureManager, GameScene gameScene,
			Roulette roulette) {
		super(textureManager, roulette);
		mGameScene = gameScene;
		addDialogFrame("BET LIMIT REACHED");
		addButton(512.0f, 150.0f, mTextureManager.okBtnRegion, "OK");
		fadeInDialog();
		setOnAreaTouchListener(this);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// OK is the only button
		if (getReleasedTag(pSceneTouchEvent, pTouchArea) != null) {
			mGameScene.clearChildScene();
		}
		return true;
	}
}
