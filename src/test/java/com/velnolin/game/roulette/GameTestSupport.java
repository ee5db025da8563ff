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

import org.andengine.engine.splitscreen.SingleSceneSplitScreenEngine;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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

	protected static Context context() {
		return RuntimeEnvironment.getApplication();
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

	/** Touches the table at (x, y), so a chip appears there, and drops it after a few frames. */
	protected void drop(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		idle(50);
		touch(MotionEvent.ACTION_MOVE, x, y);
		idle(50);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(1200);
	}
}
