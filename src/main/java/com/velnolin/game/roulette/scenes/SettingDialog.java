package com.velnolin.game.roulette.scenes;

import javax.microedition.khronos.opengles.GL10;

import android.util.Log;

import com.velnolin.game.roulette.Roulette;
import com.velnolin.game.roulette.common.Constants;
import com.velnolin.game.roulette.game.Container;
import com.velnolin.game.roulette.manager.AudioManager;
import com.velnolin.game.roulette.manager.DataManager;
import com.velnolin.game.roulette.manager.GameManager;
import com.velnolin.game.roulette.manager.TextureManager;

import org.andengine.engine.splitscreen.SingleSceneSplitScreenEngine;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * SettingDialog gets called when user click on settings button of
 * GameScene. User can change sound and timer settings.
 */
public class SettingDialog extends BaseScene implements IOnAreaTouchListener {
	
	/**
	 * These tags mark the touchable sprites, and onAreaTouched matches them case-insensitively
	 * against each sprite's user data.
	 */
	private String BACK = "Back";
	private String TIMER = "Timer";
	private String SOUND = "Sound";
	
	private Sprite touchSprite;
	
	private Container mContainer;
	private GameScene mGameScene;
	private DataManager mDataManager;
	private AudioManager mAudioManager;
	private TextureManager mTextureManager;
	
	private AnimatedSprite soundObject;
	private AnimatedSprite timerObject;
	
	public SettingDialog(AudioManager audioManager, TextureManager textureManager, 
			Roulette roulette, DataManager dataManager, 
			GameScene gameScene, Container container) {
		super(textureManager, roulette);
		mAudioManager = audioManager;
		mContainer = container;
		mTextureManager = textureManager;
		mDataManager = dataManager;
		mGameScene = gameScene;
		performInitialAction();
	}

	private void performInitialAction() {
		
		// Disable split screen mode
		SingleSceneSplitScreenEngine engine = (SingleSceneSplitScreenEngine) roulette
				.getEngine();
		engine.setViewSecondCamera(false);
		
		// Disable the background
		setBackgroundEnabled(false);
		
		// Add a transperent layer
		Rectangle semiTransparentRect = new Rectangle(Constants.CAMERA_WIDTH * 0.5f,
				Constants.CAMERA_HEIGHT * 0.5f, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT,
				roulette.getVertexBufferObjectManager());
		// Black at 75% alpha with standard alpha blending dims whatever is drawn behind it. With
		// the background disabled, the scene underneath stays visible through this layer.
		semiTransparentRect.setColor(0f, 0f, 0f, 0.75f);
		semiTransparentRect.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		attachChild(semiTransparentRect);
		
		// The dialog has to be attached before the fade overlay, so the overlay is drawn on top of
		// it and can fade it in.
		displaySettingDialogBox();
		performFadeInTransition();
		
		// Register the scene to listen the touch event
		setOnAreaTouchListener(this);
	}
	
	private void displaySettingDialogBox(){
		int spaceX = 100; //space between Sprite's of the dialog box along X-axis
		int spaceY = 50; //space between Sprite's of the dialog box along Y-axis
		
		// Create background sprite
		Sprite settingDialogBg = new Sprite(512.0f, 
				300.0f, mTextureManager.dialogBg.deepCopy(),
				roulette.getVertexBufferObjectManager());
		attachChild(settingDialogBg);
		
		// Create and display back button
		Sprite backBtn = new Sprite(settingDialogBg.getX()-450, 300.0f, 
				mTextureManager.backBtnRegion.deepCopy(), roulette.getVertexBufferObjectManager());
		// With the box centred at (512, 300), the back button sits at x 62, level with the box
		// centre.
		attachChild(backBtn);
		backBtn.setUserData(BACK);
		registerTouchArea(backBtn);
		
		// Create and display sound label
		Sprite soundLabel = new Sprite(settingDialogBg.getX()-spaceX, 
				settingDialogBg.getY()+spaceY, mTextureManager.soundLabelRegion.deepCopy(),
				roulette.getVertexBufferObjectManager());
		// Labels sit 100 left of the box centre. The sound label is at (412, 350) and the timer
		// label is below it at (412, 250).
		attachChild(soundLabel);
		
		// Create and display sound object
		soundObject = new AnimatedSprite(settingDialogBg.getX()+82, 
				settingDialogBg.getY()+52, mTextureManager.soundBtnTileRegion.deepCopy(), 
				roulette.getVertexBufferObjectManager());
		// Sets the sound button to the OFF state by default
		soundObject.setCurrentTileIndex(1);
		// Tile 0 shows on and tile 1 shows off. This toggle sits at (594, 352), beside its label.
		soundObject.setUserData(SOUND);
		registerTouchArea(soundObject);
		attachChild(soundObject);
		
		// Create and display timer label
		Sprite timerLabel = new Sprite(settingDialogBg.getX()-spaceX, 
				settingDialogBg.getY()-spaceY, mTextureManager.timerLabelRegion.deepCopy(),
				roulette.getVertexBufferObjectManager());
		attachChild(timerLabel);
		
		// Create and display timer object
		timerObject = new AnimatedSprite(settingDialogBg.getX()+82, 
				settingDialogBg.getY()-48, mTextureManager.soundBtnTileRegion.deepCopy(), 
				roulette.getVertexBufferObjectManager());
		// Reuses the sound button's tiles, so both toggles share the same on and off frames. It
		// sits at (594, 252).
		timerObject.setCurrentTileIndex(1);
		timerObject.setUserData(TIMER);
		registerTouchArea(timerObject);
		attachChild(timerObject);
		
		// Sets the current state of the sound and timer objects
		if (mDataManager.isSoundEnable()) {
			soundObject.setCurrentTileIndex(0);
		}
		if (mDataManager.isTimerEnable()) {
			timerObject.setCurrentTileIndex(0);
		}
		
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Only the three registered sprites reach here, each tagged BACK, SOUND or TIMER. Actions
		// fire on release only, so down and move events return false.
		if (pTouchArea instanceof Sprite) {

			touchSprite = (Sprite) pTouchArea;

			if (pSceneTouchEvent.isActionUp()) {
				if (touchSprite.getUserData().toString().equalsIgnoreCase(BACK)) {
					// The toggles already applied the settings; enableTimer only logs the timer one.
					mGameScene.clearChildScene();
					mContainer.enableTimer();
					return true;
				}
				else if (touchSprite.getUserData().toString().equalsIgnoreCase(SOUND)) {
					changeSoundValue();
					return true;
				}
			else if (touchSprite.getUserData().toString().equalsIgnoreCase(TIMER)) {
				// Music must be handled before the timer flag flips. changeMusicValue reads the
				// old flag, so music pauses when the timer turns off and restarts from the
				// beginning when it turns on.
				changeMusicValue();
				changeTimerValue();
				return true;
			}
		  }
		}
		return false;
	}
	
	
	
	/**
	 * When user toggles the sound button, DataManager gets updated 
	 * immeditely with current state of the sound button.
	 */
	private void changeSoundValue(){
		Log.i("88899", "changeSoundValue called");
		// The GameManager flag, the stored setting and the tile are updated together, so all three
		// agree after a toggle.
		if(mDataManager.isSoundEnable()){
			Log.i("8899", "isSoundEnable set to false");
			GameManager.isSoundEnable = false;
			mDataManager.setSoundEnable(false);
			soundObject.setCurrentTileIndex(1);
		}
		else{
			Log.i("8899", "isSoundEnable set to true");
			GameManager.isSoundEnable = true;
			mDataManager.setSoundEnable(true);
			soundObject.setCurrentTileIndex(0);
		}
	}
	
	/**
	 * Changes the current timer value to new one.
	 */
	private void changeTimerValue(){
		// This does the same three-way update as the sound toggle, for the timer flag.
		if(mDataManager.isTimerEnable()){
			GameManager.isTimeEnable = false;
			mDataManager.setTimerEnable(false);
			timerObject.setCurrentTileIndex(1);
		}
		else{
			GameManager.isTimeEnable = true;
			mDataManager.setTimerEnable(true);
			timerObject.setCurrentTileIndex(0);
		}
	}
	
	private void changeMusicValue() {
		Log.i("88899", "changeMusicValue called");
		if (mDataManager.isTimerEnable()) {
			Log.i("8899", "isMusicEnable set to false");
			mAudioManager.gameBgMusic.pause();
		} else {
			Log.i("8899", "isMusicEnable set to true");
			// seekTo(0) makes the track start over rather than continue from where it was paused.
			mAudioManager.gameBgMusic.seekTo(0);
			mAudioManager.gameBgMusic.play();
		}
	}
	
	private void performFadeInTransition() {
		// Create the overlay sprite
		Sprite transperent = new Sprite(Constants.CAMERA_WIDTH * 0.5f,
				Constants.CAMERA_HEIGHT * 0.5f, Constants.CAMERA_WIDTH, 
				Constants.CAMERA_HEIGHT, mTextureManager.semiTransparentBgRegion.deepCopy(), 
				roulette.getVertexBufferObjectManager());
		attachChild(transperent);

		transperent.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// The full-screen overlay is attached last, so it covers the dialog. Its alpha goes from 1
		// to 0 over one second, revealing what is underneath.
		transperent.registerEntityModifier(new AlphaModifier(1.0f, 1.0f, 0.0f));
	}
}
