package com.velnolin.game.roulette.scenes;

import javax.microedition.khronos.opengles.GL10;

import com.velnolin.game.roulette.Roulette;
import com.velnolin.game.roulette.common.Constants;
import com.velnolin.game.roulette.game.Container;
import com.velnolin.game.roulette.manager.GameManager;
import com.velnolin.game.roulette.manager.TextureManager;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

/**
 * WinLoseDialogBox is responsible to display win and loss amount to the
 * user after the result get calculated. It attaches the win or loss label
 * together with the amount to itself.
 */
public class WinLoseDialogBox extends BaseScene implements IOnAreaTouchListener {

	/**
	 * Tag of the only touchable sprite, matched case-insensitively in onAreaTouched.
	 */
	private String OK = "OK";
	
	private Sprite touchSprite;
	private Sprite youWinLabel;
	private Sprite youLoseLabel;
	
	private Container mContainer;
	private GameScene mGameScene;

	public WinLoseDialogBox(TextureManager textureManager, Container container, 
			GameScene gameScene, Roulette roulette) {
		super(textureManager, roulette);
		mGameScene = gameScene;
		mContainer = container;
		loadInitialData();
		displayWinLoseDialogBox();
		// The fade overlay is attached here. The label and amount added later by setWinText or
		// setLossText are drawn above it and are not faded in.
		performFadeInTransition();
	}

	/**
	 * Initial data such as backgound and transperent layer 
	 * is loaded in this method.
	 */
	private void loadInitialData(){
		// Disable the background
		setBackgroundEnabled(false);
		
		// Add a transperent layer
		Rectangle semiTransparentRect = new Rectangle(Constants.CAMERA_WIDTH * 0.5f,
				Constants.CAMERA_HEIGHT * 0.5f, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT,
				roulette.getVertexBufferObjectManager());
		semiTransparentRect.setColor(0f, 0f, 0f, 0.75f);
		semiTransparentRect.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		attachChild(semiTransparentRect);
	}
	
	/**
	 * Displays the dialog box of win lose screen. 
	 */
	private void displayWinLoseDialogBox(){
		
		// Create background sprite
		Sprite dialogBoxBg = new Sprite(512.0f,
				300.0f, mTextureManager.dialogBg.deepCopy(),
				roulette.getVertexBufferObjectManager());
		attachChild(dialogBoxBg);
		
		// Create you win and you lose labels
		youWinLabel = new Sprite(512.0f, 
				330.0f, mTextureManager.winLblRegion.deepCopy(),
				roulette.getVertexBufferObjectManager());
		
		// Both labels share one position and stay detached until setWinText or setLossText
		// attaches one. Only one of those should be called per dialog, and each call adds a new
		// Text.
		youLoseLabel = new Sprite(512.0f, 
				330.0f, mTextureManager.lossLblRegion.deepCopy(),
				roulette.getVertexBufferObjectManager());
		
		// Create and display digit display box. Win or loss amount gets displayed on it.
		Sprite digitDisplayer = new Sprite(512.0f, 
				240.0f, mTextureManager.digitDisplayBoxRegion.deepCopy(),
				roulette.getVertexBufferObjectManager());
		attachChild(digitDisplayer);
		
		// Create and display OK button
		Sprite okBtn = new Sprite(512.0f, 
				150.0f, mTextureManager.okBtnRegion.deepCopy(),
				roulette.getVertexBufferObjectManager());
		attachChild(okBtn);
		okBtn.setUserData(OK);
		registerTouchArea(okBtn);
		
		setOnAreaTouchListener(this);
	}
	
	/**
	 * Displays the win result.
	 * @param winAmount win amount.
	 */
	public void setWinText(double winAmount){
		attachChild(youWinLabel);
		// The Text is built with room for 10 characters, which limits how long an amount string it
		// can hold.
		Text winText = new Text(Constants.CAMERA_WIDTH*0.5f, Constants.CAMERA_HEIGHT * 0.4f, 
				mTextureManager.selectNumberFont, GameManager.getStringAmount(winAmount), 10, 
				roulette.getVertexBufferObjectManager());
		// With no chips in the container, the amount is shown as $ 0 whatever winAmount is.
		if(mContainer.getChipsList().size()==0){
			winText.setText("$ 0");
		}
		attachChild(winText);
	}
	
	/**
	 * Displays the loss result.
	 * @param lossAmount loss amount
	 */
	public void setLossText(double lossAmount){
		attachChild(youLoseLabel);
		Text lossText = new Text(Constants.CAMERA_WIDTH*0.5f, Constants.CAMERA_HEIGHT * 0.4f, 
				mTextureManager.selectNumberFont, GameManager.getStringAmount(lossAmount), 10, 
				roulette.getVertexBufferObjectManager());
		// With no chips in the container, the amount is shown as $ 0 whatever lossAmount is.
		if(mContainer.getChipsList().size()==0){
			lossText.setText("$ 0");
		}
		attachChild(lossText);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pTouchArea instanceof Sprite) {

			// Reset the scale of the previously touched sprite
			if (touchSprite != null) {
				touchSprite.setScale(1f);
			}

			touchSprite = (Sprite) pTouchArea;
			if (pSceneTouchEvent.isActionDown()) {
				if (touchSprite.getUserData().toString().equalsIgnoreCase(OK)) {
					// Pressing enlarges the button by 10% as feedback, and release restores it.
					touchSprite.setScale(1.1f);
					return true;
				}
			}
			else if (pSceneTouchEvent.isActionUp()) {
				touchSprite.setScale(1f);
				if (touchSprite.getUserData().toString().equalsIgnoreCase(OK)) {
					mGameScene.clearChildScene();
					// Copies the configured ad setting into the flag once the dialog closes.
					Constants.SHOULD_SHOW_INTERSTITIAL_AD = Constants.SHOW_INTERSTITIAL_AD;
					return true;
				}
		  	}
		}
		return false;
	}
	
	private void performFadeInTransition() {
		// Create the overlay sprite
		Sprite transperent = new Sprite(Constants.CAMERA_WIDTH * 0.5f,
				Constants.CAMERA_HEIGHT * 0.5f, Constants.CAMERA_WIDTH, 
				Constants.CAMERA_HEIGHT, mTextureManager.semiTransparentBgRegion.deepCopy(), 
				roulette.getVertexBufferObjectManager());
		attachChild(transperent);

		transperent.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		transperent.registerEntityModifier(new AlphaModifier(1.0f, 1.0f, 0.0f));
	}
}
