package com.velnolin.game.roulette.objects;

import com.velnolin.game.roulette.Roulette;
import com.velnolin.game.roulette.cell.BaseCell;
import com.velnolin.game.roulette.common.Constants;
import com.velnolin.game.roulette.game.Container;
import com.velnolin.game.roulette.manager.GameManager;
import com.velnolin.game.roulette.manager.TextureManager;
import com.velnolin.game.roulette.scenes.GameScene;

import java.util.ArrayList;

import org.andengine.engine.splitscreen.SingleSceneSplitScreenEngine;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

/**
 * A chip on the table. Its stake leaves the balance once it has settled on a spot; a placed
 * chip can be picked up and moved.
 */
public class Chips extends Sprite {

	private Roulette roulette;
	private Container mContainer;
	private GameScene mGameScene;

	private long chipsAmount;
	private boolean isTouchDown, isTouchUp, isAreaTouchDown, isConsumeMoney, isEarnMoney;
	private ArrayList<BaseCell> selectedCellList = new ArrayList<BaseCell>();

	public Chips(float pX, float pY, ITextureRegion chipsRegion, TextureManager textureManager,
			VertexBufferObjectManager vertexBufferObjectManager, Roulette roulette,
			Container container, GameScene gameScene) {
		super(pX, pY, chipsRegion.deepCopy(), vertexBufferObjectManager);
		this.roulette = roulette;
		mContainer = container;
		mGameScene = gameScene;
	}

	/**
	 * A placed chip is picked up by its own touch; moving and dropping it is left to
	 * Container's scene listener.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown() && !mContainer.isBallRolling() && isConsumeMoney
				&& !isTouchDown) {
			// touch down first, so the cells light up when they are pointed at this chip
			isTouchDown = true;
			isAreaTouchDown = true;
			mContainer.setCurrentChips(this);
			mContainer.setButtonDown(false);
			Container.isExecuteUpdate = true;
			SingleSceneSplitScreenEngine engine = (SingleSceneSplitScreenEngine) roulette.getEngine();
			engine.getSecondCamera().setCenter(getX(), getY());
			engine.setViewSecondCamera(true);
			return true;
		}
		return false;
	}

	/** Slides to its spot; there it takes its stake (once) and the spot's label is updated. */
	public void moveAnimation(float toX, float toY, float duration) {
		registerEntityModifier(new MoveModifier(duration, getX(), getY(), toX, toY,
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						increaseChipAmountWithValidation();
						// a chip refused for balance or limit is gone and needs no label
						if (isConsumeMoney) {
							mContainer.setChipsAmountHeader();
						}
					}
				}));
	}

	/**
	 * Moves the stake from the balance to the bet, unless taken already or the chip has left the
	 * table. Past the balance or the table limit the dialog shows and the chip goes.
	 */
	public void increaseChipAmountWithValidation() {
		if (isConsumeMoney || !mContainer.getChipsList().contains(this)) {
			return;
		}
		if (chipsAmount > mContainer.totalAmount) {
			mContainer.showInsufficeintBalanceDialog();
			mContainer.getChipsList().remove(this);
			removeChips();
		} else if (mContainer.betAmount + chipsAmount > Constants.MAX_BET_AMOUNT) {
			mContainer.showBetLimitExeedsDialog();
			mContainer.getChipsList().remove(this);
			removeChips();
		} else {
			mContainer.betAmount += chipsAmount;
			mContainer.totalAmount -= chipsAmount;
			mContainer.mScoreBox.setBetAmountText();
			mContainer.mScoreBox.setTotalAmount();
			mContainer.resetChipsOnTotalAmount();
			isConsumeMoney = true;
		}
	}

	/** Shrinks away, then leaves the table. */
	public void scaleDownAnimaton() {
		mGameScene.unregisterTouchArea(this);
		registerEntityModifier(new ScaleModifier(0.3f, getScaleX(), 0f,
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						roulette.runOnUpdateThread(() -> detachSelf());
					}
				}));
	}

	/** Leaves the table at once (detached on the update thread). */
	public void removeChips() {
		mGameScene.unregisterTouchArea(this);
		roulette.runOnUpdateThread(() -> detachSelf());
	}

	public void setChipsPrice(String chipsPrice) {
		chipsAmount = (long) GameManager.getChipsBasePrice(chipsPrice);
	}

	public long getChipsAmount() {
		return chipsAmount;
	}

	public boolean isTouchDown() {
		return isTouchDown;
	}

	public void setTouchDown(boolean isTouchDown) {
		this.isTouchDown = isTouchDown;
	}

	public boolean isTouchUp() {
		return isTouchUp;
	}

	public void setTouchUp(boolean isTouchUp) {
		this.isTouchUp = isTouchUp;
	}

	public boolean isAreaTouchDown() {
		return isAreaTouchDown;
	}

	public boolean isConsumeMoney() {
		return isConsumeMoney;
	}

	public boolean isEarnMoney() {
		return isEarnMoney;
	}

	public void setEarnMoney(boolean isEarnMoney) {
		this.isEarnMoney = isEarnMoney;
	}

	/** Keeps its own copy: Container reuses its list for the next chip. */
	public void setSelectedCellList(ArrayList<BaseCell> cellList) {
		selectedCellList = new ArrayList<BaseCell>(cellList);
	}

	public ArrayList<BaseCell> getSelectedCellList() {
		return selectedCellList;
	}
}
