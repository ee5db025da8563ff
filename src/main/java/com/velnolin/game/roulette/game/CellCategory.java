/*
 * Builds one BaseCell for each Cell description, attaches it to the container so it is drawn and
 * updated there, and keeps it in mBaseCellList in the order given.
 */
package com.velnolin.game.roulette.game;

import com.velnolin.game.roulette.cell.BaseCell;
import com.velnolin.game.roulette.manager.TextureManager;

import java.util.ArrayList;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Turns the table's cell descriptions into BaseCells on the container.
 */
public class CellCategory {
	public ArrayList<BaseCell> mBaseCellList = new ArrayList<BaseCell>();
	private VertexBufferObjectManager mVertexBufferObjectManager;
	private Container mContainer;

	public CellCategory(VertexBufferObjectManager vertexBufferObjectManager,
			TextureManager textureManager, Container container) {
		mVertexBufferObjectManager = vertexBufferObjectManager;
		mContainer = container;
	}

	/**
	 * Each call appends and never clears, so a second call with the same descriptions attaches a
	 * second set of cells; an empty list adds nothing.
	 */
	public void putCells(ArrayList<Cell> cellList) {
		for (Cell cell : cellList) {
			BaseCell baseCell = new BaseCell(cell, mVertexBufferObjectManager, mContainer);
			mContainer.attachChild(baseCell);
			mBaseCellList.add(baseCell);
		}
	}
}
