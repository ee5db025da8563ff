package com.velnolin.game.roulette.scenes;

import com.velnolin.game.roulette.Roulette;
import com.velnolin.game.roulette.common.Constants;
import com.velnolin.game.roulette.manager.TextureManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.splitscreen.SingleSceneSplitScreenEngine;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * SplashScene is the introduction scene of the game.
 */
public class SplashScene extends BaseScene {

	private VertexBufferObjectManager mVertexBufferObjectManager;
	
	public SplashScene(TextureManager textureManager, Roulette roulette) {
		super(textureManager, roulette);
		// Must be set before loadInitialData, which passes it to the splash sprite.
		mVertexBufferObjectManager = roulette.getVertexBufferObjectManager();
		loadInitialData();
		loadTexture();
	}

	/**
	 * Loads the initial data for the splash scene.
	 */
	private void loadInitialData() {
		// Set the user data of the scene
		setUserData(0);

		// Disable split screen mode
		SingleSceneSplitScreenEngine engine = (SingleSceneSplitScreenEngine) roulette.getEngine();
		engine.setViewSecondCamera(false);
		
		// Use the menu background as the splash background
		Sprite splashSprite = new Sprite(Constants.CAMERA_WIDTH * 0.5f,
		Constants.CAMERA_HEIGHT * 0.5f, Constants.CAMERA_WIDTH,
		Constants.CAMERA_HEIGHT,
		mTextureManager.menuBgRegion.deepCopy(), mVertexBufferObjectManager);
		// menuBgRegion has to be usable when this scene is built, because the texture loads below
		// only run once the timer fires.
		setBackground(new SpriteBackground(splashSprite));
	}
	
	/**
	 * Loads all other required textures and changes to the next scene after 
	 * the loading is complete.
	 */
	private void loadTexture() {
		
		// Register a timer handler to unregister itself and switch to the next scene
		TimerHandler timerHandler = new TimerHandler(2, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) 
			{
				// Fires two seconds after registration. Removing the handler detaches it from the
				// scene's updates so it does not run again.
				unregisterUpdateHandler(pTimerHandler);
				
				mTextureManager.loadGameTexture();
				mTextureManager.loadMenuTexture();
				mTextureManager.loadDialogTextures();
				
				// All textures are loaded before switching, so the next scene can build its
				// sprites from them.
				roulette.setScene(1);
			}
		});
		
		registerUpdateHandler(timerHandler);	
	}
}
