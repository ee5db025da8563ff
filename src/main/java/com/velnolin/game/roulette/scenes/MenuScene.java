/*
 * Builds the start menu, with a background stretched over the whole camera and one play button,
 * and handles touches itself. A touch-down clicks when sound is enabled, and a release on the
 * button tagged PLAY switches the activity to scene 3, the number GameScene stores as its user
 * data.
 */
package com.velnolin.game.roulette.scenes;

import com.velnolin.game.roulette.Roulette;
import com.velnolin.game.roulette.common.Constants;
import com.velnolin.game.roulette.manager.AudioManager;
import com.velnolin.game.roulette.manager.DataManager;
import com.velnolin.game.roulette.manager.GameManager;
import com.velnolin.game.roulette.manager.TextureManager;

import org.andengine.engine.splitscreen.SingleSceneSplitScreenEngine;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * MenuScene shows the menu background and the play button that starts the game.
 */
public class MenuScene extends BaseScene implements IOnAreaTouchListener {

	private static final String PLAY = "Play";

	private AudioManager mAudioManager;

	public MenuScene(TextureManager textureManager, AudioManager audioManager,
			DataManager dataManager, Roulette roulette) {
		super(textureManager, roulette);
		mAudioManager = audioManager;
		// The back key closes the app from this scene
		setUserData(1);

		// Disable split screen mode
		((SingleSceneSplitScreenEngine) roulette.getEngine()).setViewSecondCamera(false);

		// The sprite is placed by its centre, so half the camera size as position, plus full width
		// and height, covers the screen exactly.
		setBackground(new SpriteBackground(new Sprite(Constants.CAMERA_WIDTH * 0.5f,
				Constants.CAMERA_HEIGHT * 0.5f, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT,
				mTextureManager.menuBgRegion.deepCopy(), roulette.getVertexBufferObjectManager())));
		// The button sits at the camera centre, the point startToGame taps at (512, 300).
		addButton(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.5f,
				mTextureManager.menuPlayBtnRegion, PLAY);
		setOnAreaTouchListener(this);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// The click answers the press while the action waits for the release, so a press that
		// slides off the button still clicks.
		if (pSceneTouchEvent.isActionDown() && GameManager.isSoundEnable) {
			mAudioManager.buttonClickSound.play();
		}
		// Release on the play button starts the game
		if (PLAY.equals(getReleasedTag(pSceneTouchEvent, pTouchArea))) {
			roulette.setScene(3);
		}
		return true;
	}
}
