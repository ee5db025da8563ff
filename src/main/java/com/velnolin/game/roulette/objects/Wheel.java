package com.velnolin.game.roulette.objects;

import com.velnolin.game.roulette.Roulette;
import com.velnolin.game.roulette.manager.AudioManager;
import com.velnolin.game.roulette.manager.GameManager;

import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The roulette wheel; the ball is its child and turns with it.
 */
public class Wheel extends Sprite {

	private AudioManager mAudioManager;

	public Wheel(float pX, float pY, ITextureRegion wheelRegion,
			VertexBufferObjectManager vertexBufferObjectManager, AudioManager audioManager) {
		super(pX, pY, wheelRegion.deepCopy(), vertexBufferObjectManager);
		mAudioManager = audioManager;
	}

	/** Four turns in five seconds; Container stops it and turns it back after the round. */
	public void rotateWheel(Roulette roulette) {
		if (GameManager.isSoundEnable) {
			mAudioManager.wheelSpinSound.play();
		}
		registerEntityModifier(new RotationModifier(5f, 0f, 4 * 360f));
	}
}
