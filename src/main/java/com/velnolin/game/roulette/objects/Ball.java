package com.velnolin.game.roulette.objects;

import com.velnolin.game.roulette.game.Container;
import com.velnolin.game.roulette.manager.AudioManager;
import com.velnolin.game.roulette.manager.GameManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;

/**
 * The ball, a child of the wheel at its centre. Its anchor lies below it at the wheel's centre,
 * so turning the ball moves it round the wheel and the anchor's Y sets its distance from the
 * centre: -11 is the rim, POCKET_ANCHOR_Y the pocket ring.
 */
public class Ball extends Sprite {

	/** Pockets clockwise from wheel position 0 (37 stands for 00), 360/38 degrees apart. */
	private static final int[] POCKETS = { 0, 28, 9, 26, 30, 11, 7, 20, 32, 17, 5, 22, 34, 15, 3,
			24, 36, 13, 1, 37, 27, 10, 25, 29, 12, 8, 19, 31, 18, 6, 21, 33, 16, 4, 23, 35, 14, 2 };
	private static final float POCKET_ANCHOR_Y = -8f;

	private AudioManager mAudioManager;
	private boolean isRolling;

	public Ball(float pX, float pY, ITextureRegion ballRegion,
			VertexBufferObjectManager vertexBufferObjectManager, AudioManager audioManager) {
		super(pX, pY, ballRegion.deepCopy(), vertexBufferObjectManager);
		mAudioManager = audioManager;
		setAnchorCenterY(-11);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// while rolling, drifts from the rim to the pocket ring in three seconds
		if (isRolling && getAnchorCenterY() < POCKET_ANCHOR_Y) {
			setAnchorCenterY(Math.min(POCKET_ANCHOR_Y, getAnchorCenterY() + pSecondsElapsed));
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * Rolls against the wheel, five fast turns and then two slower ones ending in a random
	 * pocket, and hands the result to the container once.
	 */
	public void rotateBall(final Container container, Wheel wheel) {
		if (GameManager.isSoundEnable) {
			mAudioManager.ballRollSound.play();
		}
		final int position = MathUtils.random(0, 37);
		float pocketAngle = position * 360f / POCKETS.length - 7 * 360f;
		isRolling = true;
		registerEntityModifier(new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						isRolling = false;
						container.setSelectedNumberText(POCKETS[position], position);
						container.moveRightModifier();
					}
				}, new RotationModifier(3f, 0f, -5 * 360f),
				new RotationModifier(1.5f, -5 * 360f, pocketAngle)));
	}
}
