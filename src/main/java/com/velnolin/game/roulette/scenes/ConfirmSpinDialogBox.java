/*
 * Puts a two-button question over the game scene and acts on the button the player releases. The
 * constructor builds the frame, both tagged buttons and the fade-in, then makes the dialog its own
 * touch listener. A release on either button removes it as the GameScene's child scene and clears
 * the shared confirmation flag, and only Yes goes on to call the Container.
 */
package com.velnolin.game.roulette.scenes;

import com.velnolin.game.roulette.Roulette;
import com.velnolin.game.roulette.common.Constants;
import com.velnolin.game.roulette.game.Container;
import com.velnolin.game.roulette.manager.TextureManager;

import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

/**
 * ConfirmSpinDialogBox asks before a spin: yes slides the table to the wheel,
 * no cancels.
 */
public class ConfirmSpinDialogBox extends BaseScene implements IOnAreaTouchListener {

	private static final String YES = "Yes";
	private static final String NO = "No";

	private GameScene mGameScene;
	private Container mContainer;

	public ConfirmSpinDialogBox(TextureManager textureManager, GameScene gameScene,
			Roulette roulette, Container container) {
		super(textureManager, roulette);
		mGameScene = gameScene;
		mContainer = container;
		addDialogFrame("SPIN THE WHEEL?");
		// Yes at (432, 150) and No at (592, 150) are the points the tests tap to confirm or cancel
		// a spin.
		addButton(432.0f, 150.0f, mTextureManager.yesBtnRegion, YES);
		addButton(592.0f, 150.0f, mTextureManager.noBtnRegion, NO);
		fadeInDialog();
		setOnAreaTouchListener(this);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		String tag = getReleasedTag(pSceneTouchEvent, pTouchArea);
		if (tag != null) {
			// Either answer closes the dialog and lets the play button ask again
			mGameScene.clearChildScene();
			Constants.SHOW_BETCONFIRMATION_TRIGGERED = false;
			if (tag.equals(YES)) {
				mContainer.moveLeftModifier();
			}
		}
		// Every touch counts as handled, whether or not it hit a button.
		return true;
	}
}
