package com.velnolin.game.roulette.scenes;

import javax.microedition.khronos.opengles.GL10;

import com.velnolin.game.roulette.Roulette;
import com.velnolin.game.roulette.common.Constants;
import com.velnolin.game.roulette.manager.TextureManager;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * BaseScene is the parent of every scene of the game. It keeps the activity and
 * the textures, and holds the pieces the small dialogs share.
 */
public class BaseScene extends Scene {

	protected Roulette roulette;
	protected TextureManager mTextureManager;

	// Button shown pressed (scaled up), restored on the next touch
	private Sprite mPressedButton;

	public BaseScene(TextureManager textureManager, Roulette roulette) {
		this.mTextureManager = textureManager;
		this.roulette = roulette;
	}

	/**
	 * Called by Roulette.setScene on the scene it leaves.
	 */
	public void clearScene() {
		clearChildScene();
		clearTouchAreas();
		clearUpdateHandlers();
		clearEntityModifiers();
		detachChildren();
	}

	/**
	 * Dims the scene underneath and adds the dialog box at (512, 300) with a message
	 * above its centre.
	 */
	protected void addDialogFrame(String message) {
		setBackgroundEnabled(false);
		Rectangle semiTransparentRect = new Rectangle(Constants.CAMERA_WIDTH * 0.5f,
				Constants.CAMERA_HEIGHT * 0.5f, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT,
				roulette.getVertexBufferObjectManager());
		semiTransparentRect.setColor(0f, 0f, 0f, 0.75f);
		semiTransparentRect.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		attachChild(semiTransparentRect);
		attachChild(new Sprite(512.0f, 300.0f, mTextureManager.dialogBg.deepCopy(),
				roulette.getVertexBufferObjectManager()));
		attachChild(new Text(512.0f, 340.0f, mTextureManager.selectNumberFont, message,
				roulette.getVertexBufferObjectManager()));
	}

	/**
	 * Builds a dialog of a message and an OK button that closes it.
	 */
	protected void addMessageDialog(String message, final GameScene gameScene) {
		addDialogFrame(message);
		addButton(512.0f, 150.0f, mTextureManager.okBtnRegion, "OK");
		fadeInDialog();
		setOnAreaTouchListener(new IOnAreaTouchListener() {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (getReleasedTag(pSceneTouchEvent, pTouchArea) != null) {
					gameScene.clearChildScene();
				}
				return true;
			}
		});
	}

	/**
	 * Adds a button tagged by its user data and registers it as a touch area.
	 */
	protected Sprite addButton(float x, float y, ITextureRegion region, String tag) {
		Sprite button = new Sprite(x, y, region.deepCopy(), roulette.getVertexBufferObjectManager());
		button.setUserData(tag);
		attachChild(button);
		registerTouchArea(button);
		return button;
	}

	/**
	 * Press feedback of the buttons: a press enlarges the button by 10%, any other
	 * touch restores it. Returns the tag of a released button, else null.
	 */
	protected String getReleasedTag(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea) {
		if (mPressedButton != null) {
			mPressedButton.setScale(1f);
		}
		mPressedButton = (Sprite) pTouchArea;
		if (pSceneTouchEvent.isActionDown()) {
			mPressedButton.setScale(1.1f);
		}
		return pSceneTouchEvent.isActionUp() ? mPressedButton.getUserData().toString() : null;
	}

	/**
	 * Attaches a full-screen black overlay, last, that fades out over one second.
	 */
	protected void fadeInDialog() {
		Sprite transperent = new Sprite(Constants.CAMERA_WIDTH * 0.5f,
				Constants.CAMERA_HEIGHT * 0.5f, Constants.CAMERA_WIDTH,
				Constants.CAMERA_HEIGHT, mTextureManager.semiTransparentBgRegion.deepCopy(),
				roulette.getVertexBufferObjectManager());
		transperent.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		attachChild(transperent);
		transperent.registerEntityModifier(new AlphaModifier(1.0f, 1.0f, 0.0f));
	}
}
