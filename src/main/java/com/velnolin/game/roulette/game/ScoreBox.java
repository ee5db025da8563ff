package com.velnolin.game.roulette.game;

import com.velnolin.game.roulette.manager.GameManager;
import com.velnolin.game.roulette.manager.TextureManager;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Balance, bet and last result, three centred lines 22 px apart around (pX, pY), above the
 * selected-number box.
 */
public class ScoreBox extends Entity {

	private Container mContainer;
	private Text totalText, betText, resultText;

	public ScoreBox(float pX, float pY, TextureManager textureManager,
			VertexBufferObjectManager vertexBufferObjectManager, Container container) {
		super(pX, pY);
		mContainer = container;
		totalText = addLine(22, textureManager, vertexBufferObjectManager);
		betText = addLine(0, textureManager, vertexBufferObjectManager);
		resultText = addLine(-22, textureManager, vertexBufferObjectManager);
		setTotalAmount();
		setBetAmountText();
		setResultBaseAmount();
	}

	private Text addLine(float pY, TextureManager textureManager,
			VertexBufferObjectManager vertexBufferObjectManager) {
		Text text = new Text(0, pY, textureManager.chipsAmountFont, "", 24,
				vertexBufferObjectManager);
		attachChild(text);
		return text;
	}

	public void setTotalAmount() {
		totalText.setText("BALANCE " + GameManager.getStringAmount(mContainer.totalAmount));
	}

	public void setBetAmountText() {
		betText.setText("BET " + GameManager.getStringAmount(mContainer.betAmount));
	}

	public void setResultBaseAmount() {
		resultText.setText("LAST -");
	}

	public void setWinText(double winAmount) {
		resultText.setText("WIN " + GameManager.getStringAmount(winAmount));
	}

	/** After a lost round: Container hands it what the round won, so the line reads as winnings. */
	public void setLossText(double wonAmount) {
		setWinText(wonAmount);
	}
}
