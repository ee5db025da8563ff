package com.velnolin.game.roulette.scenes;

import com.velnolin.game.roulette.Roulette;
import com.velnolin.game.roulette.manager.TextureManager;

import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

/**
 * InsufficeintBalanceDialog tells that a chip costs more than the balance.
 */
public class InsufficeintBalanceDialog extends BaseScene implements IOnAreaTouchListener {

	private GameScene mGameScene;

	public InsufficeintBalanceDialog(TextureManager textureManager, GameScene gameScene,
			Roulette roulette) {
		super(textureManager, roulette);
		mGameScene = gameScene;
		addDialogFrame("NOT ENOUGH BALANCE");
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
