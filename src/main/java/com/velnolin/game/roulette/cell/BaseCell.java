package com.velnolin.game.roulette.cell;

import javax.microedition.khronos.opengles.GL10;

import com.velnolin.game.roulette.game.Cell;
import com.velnolin.game.roulette.game.Container;
import com.velnolin.game.roulette.objects.Chips;
import com.velnolin.game.roulette.scenes.GameScene;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A betting spot on the table: a hidden highlight that lights up while the chip being dragged
 * is over it, and then belongs to Container.selectedCellList.
 */
public class BaseCell extends Rectangle {

	/** A number cell also takes a chip up to this far outside its edges: splits and corners. */
	private static final float MARGIN = 15;

	private Container mContainer;
	private boolean isNumber, isActivated, isHavingChips;
	private Chips mChips, mStoredChips;

	public BaseCell(Cell cell, VertexBufferObjectManager vertexBufferObjectManager,
			Container container) {
		super(cell.x, cell.y, cell.width, cell.height, vertexBufferObjectManager);
		mContainer = container;
		isNumber = cell.userData.matches("\\d+");
		setUserData(cell.userData);
		setColor(1f, 1f, 0f, 0.4f);
		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		setVisible(false);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		checkChips();
		super.onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * While the chip is dragged, joins the selection (lit) when the chip's centre is over this
	 * cell and deactivates (hidden) when it is not; once the chip is let go the light goes out.
	 */
	private void checkChips() {
		if (mChips == null || !mChips.isTouchDown()) {
			setVisible(false);
		} else if (isHit(mChips.getX(), mChips.getY())) {
			if (!mContainer.selectedCellList.contains(this)) {
				mContainer.selectedCellList.add(this);
			}
			isActivated = true;
			Container.isParentSelected = true;
			setVisible(true);
		} else {
			isActivated = false;
			setVisible(false);
		}
	}

	/**
	 * A number cell (0, 00, 1-36) is hit by a centre inside the number block and within
	 * MARGIN of the cell; an outside cell only by a centre inside it by more than a rounding
	 * error, so two outside cells never share a point.
	 */
	private boolean isHit(float x, float y) {
		float dX = Math.abs(x - getX()), dY = Math.abs(y - getY());
		if (!isNumber) {
			return dX < getWidth() * 0.5f - 0.01f && dY < getHeight() * 0.5f - 0.01f;
		}
		float left = GameScene.TABLE_LEFT, bottom = GameScene.TABLE_BOTTOM + 2 * GameScene.CELL_SIZE;
		return x >= left && x <= left + 13 * GameScene.CELL_SIZE && y >= bottom
				&& y <= bottom + 3 * GameScene.CELL_SIZE
				&& dX <= getWidth() * 0.5f + MARGIN && dY <= getHeight() * 0.5f + MARGIN;
	}

	/** Points the cell at the chip being placed and checks it at once. */
	public void setChips(Chips chips) {
		mChips = chips;
		checkChips();
	}

	public void setHavingChips(boolean isHavingChips) {
		this.isHavingChips = isHavingChips;
	}

	public void setStoredChips(Chips storedChips) {
		mStoredChips = storedChips;
	}

	/** Back to the empty, hidden state. */
	public void setInitialCellData() {
		isHavingChips = false;
		mStoredChips = null;
		isActivated = false;
		setVisible(false);
	}

	public boolean isActivated() {
		return isActivated;
	}
}
