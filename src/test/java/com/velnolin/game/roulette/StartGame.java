package com.velnolin.game.roulette;

import org.junit.Test;

/** Starts the game under Robolectric and prints the scene it shows: `mvn -q test -Dtest=StartGame`. */
public class StartGame extends GameTestSupport {
	@Test
	public void start() {
		startToMenu();
		System.out.println("Roulette shows " + scene().getClass().getSimpleName() + ", id "
				+ scene().getUserData());
	}
}
