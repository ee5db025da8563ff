package com.velnolin.game.roulette;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.velnolin.game.roulette.common.Constants;
import com.velnolin.game.roulette.game.Container;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Random;

import org.andengine.engine.splitscreen.SingleSceneSplitScreenEngine;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.util.math.MathUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts the game as Android does and drives it by touches on its surface, in camera coordinates. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestSupport {
	protected ActivityController<Roulette> controller;
	protected Roulette roulette;

	@Before
	public void resetStatics() throws Exception {
		Field lastTime = Roulette.class.getDeclaredField("lastTime");
		lastTime.setAccessible(true);
		lastTime.setLong(null, 0);
		Constants.SHOULD_SHOW_INTERSTITIAL_AD = -1;
		Constants.SHOULD_SHOW_REWARDED_AD = Constants.IS_REWARDED_VIDEO_LOADING = false;
		Constants.IS_FACEBOOK_INTERSTITIAL_AD_SHOWING = Constants.SHOW_BETCONFIRMATION_TRIGGERED = false;
		Constants.SHOULD_SHOW_ACHIEVMENTS_UI = Constants.SHOULD_SHOW_LEADERBOARD_UI = false;
		Constants.SHOULD_UNLOCK_ACHIEVMENTS = Constants.SHOULD_SUBMIT_OVERALLCHIPS = false;
		Constants.CURRENT_STREAK_LENGHT = 0;
		Container.isExecuteUpdate = Container.isParentSelected = false;
	}

	/** Roulette's timers outlive each test's activity; they would take the next test's flags. */
	@After
	@SuppressWarnings("removal")
	public void stopTimers() {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().startsWith("Timer-")) {
				thread.stop();
			}
		}
	}

	/** Task-bar buttons and chips, at their camera coordinates. */
	protected static final float BUTTON_Y = 38.4f, PLAY_X = 33.6f, SHARE_X = 100.8f, RATE_X = 168f,
			RANK_X = 235.2f, AWARD_X = 302.4f, UNDO_X = 990.4f, COIN_X = 923.2f, SET_X = 856f,
			CHIP_Y = 50, CHIP_1_X = 401.92f, CHIP_STEP = 56;

	protected static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** The saved settings and balance, written before the game starts. */
	protected static void saveBalance(long balance) {
		context().getSharedPreferences("AmericanRoulette", Context.MODE_PRIVATE).edit()
				.putLong("TotalAmount", balance).commit();
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Centre of number cell n (1..36) on the table. */
	protected static float numberX(int n) {
		return 38.8f + 60.3f * ((n - 1) / 3 + 1.5f);
	}

	protected static float numberY(int n) {
		return 149f + 60.3f * ((n - 1) % 3 + 2.5f);
	}

	protected void chooseChip(int index) {
		tap(CHIP_1_X + index * CHIP_STEP, CHIP_Y);
	}

	protected AnimatedSprite taskBarChip(String label) {
		Container container = container();
		for (int i = 0; i < container.getChildCount(); i++) {
			IEntity group = container.getChildByIndex(i);
			for (int j = 0; j < group.getChildCount(); j++) {
				if (label.equals(group.getChildByIndex(j).getUserData())) {
					return (AnimatedSprite) group.getChildByIndex(j);
				}
			}
		}
		throw new AssertionError("no chip " + label);
	}

	/** Makes the ball's next spin end at the given wheel position. */
	protected static void nextPocket(int position) {
		long seed = 0;
		while (new Random(seed).nextInt(38) != position) {
			seed++;
		}
		MathUtils.RANDOM.setSeed(seed);
	}

	/** Presses play, confirms and runs the spin until the result dialog shows. */
	protected void spin(int position) {
		nextPocket(position);
		tap(PLAY_X, BUTTON_Y);
		idle(1200);
		tap(432, 150);
		idle(9000);
	}

	protected static void clickDialogButton(int which) {
		idle(50);
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		idle(50);
	}

	/** Lets Roulette's one-second timer (a real thread) act, then runs what it posted. */
	protected static void waitForTimer() {
		try {
			Thread.sleep(1300);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		idle(100);
	}

	/** Starts the activity and runs the splash until the menu shows. */
	protected Roulette startToMenu() {
		controller = Robolectric.buildActivity(Roulette.class).setup();
		roulette = controller.get();
		idle(2500);
		return roulette;
	}

	protected Roulette startToGame() {
		startToMenu();
		tap(512, 300);
		idle(100);
		return roulette;
	}

	protected static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected SingleSceneSplitScreenEngine engine() {
		return (SingleSceneSplitScreenEngine) roulette.getEngine();
	}

	protected Scene scene() {
		return roulette.getEngine().getScene();
	}

	protected Container container() {
		Scene scene = scene();
		for (int i = 0; i < scene.getChildCount(); i++) {
			IEntity child = scene.getChildByIndex(i);
			if (child instanceof Container) {
				return (Container) child;
			}
		}
		throw new AssertionError("no table in " + scene);
	}

	protected void touch(int action, float x, float y) {
		View surface = ((ViewGroup) roulette.findViewById(android.R.id.content)).getChildAt(0);
		surface = ((ViewGroup) surface).getChildAt(0);
		float px = x * surface.getWidth() / Constants.CAMERA_WIDTH;
		float py = surface.getHeight() - y * surface.getHeight() / Constants.CAMERA_HEIGHT;
		MotionEvent event = MotionEvent.obtain(0, 0, action, px, py, 0);
		surface.dispatchTouchEvent(event);
		event.recycle();
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		idle(50);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(50);
	}

	/**
	 * Touches the table below (x, y), so a chip appears there, drags it to (x, y) and drops it (a
	 * touch that starts on a placed chip would pick that one up).
	 */
	protected void drop(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y - 40);
		idle(50);
		touch(MotionEvent.ACTION_MOVE, x, y);
		idle(50);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(1200);
	}
}
