package com.velnolin.game.roulette.game;

/**
 * One betting spot of the table: its centre, size and label ("0".."36", "37" for 00, or an
 * outside label such as "RED" or "1ST12").
 */
public class Cell {
	public final String userData;
	public final float x, y, width, height;

	public Cell(String userData, float x, float y, float width, float height) {
		this.userData = userData;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
