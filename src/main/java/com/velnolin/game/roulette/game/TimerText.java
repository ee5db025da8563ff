/*
 * Shows whole seconds counted up from zero: startTimer resets the count and registers a repeating
 * one-second handler that increments and redraws it, and stopTimer unregisters the handler so the
 * last value stays.
 */
package com.velnolin.game.roulette.game;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A seconds counter.
 */
public class TimerText extends Text {

	private int seconds;
	private final TimerHandler mTimerHandler = new TimerHandler(1f, true,
			pTimerHandler -> setText(String.valueOf(++seconds)));

	public TimerText(float pX, float pY, IFont pFont,
			VertexBufferObjectManager vertexBufferObjectManager) {
		// The Text has room for six characters.
		super(pX, pY, pFont, "0", 6, vertexBufferObjectManager);
	}

	/** Counts up from 0 again. */
	public void startTimer(Container container) {
		seconds = 0;
		setText("0");
		// Clears time already counted, so the first tick comes a full second after the start.
		mTimerHandler.reset();
		registerUpdateHandler(mTimerHandler);
	}

	public void stopTimer() {
		unregisterUpdateHandler(mTimerHandler);
	}
}
