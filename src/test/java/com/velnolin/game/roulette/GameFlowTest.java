/*
 * Runs the app under Robolectric from the splash screen through whole rounds, checking what the
 * player sees along with the shared statics and the saved preferences. Each test starts its own
 * activity through GameTestSupport, whose setup resets the statics first. It then drives the game
 * only by taps, drops, key events and lifecycle calls. The wheel result is fixed in advance by
 * spin, which seeds the pocket before pressing play.
 */
package com.velnolin.game.roulette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import com.velnolin.game.roulette.common.Constants;
import com.velnolin.game.roulette.game.Container;
import com.velnolin.game.roulette.manager.AudioManager;
import com.velnolin.game.roulette.manager.GameManager;
import com.velnolin.game.roulette.scenes.ConfirmSpinDialogBox;
import com.velnolin.game.roulette.scenes.GameScene;
import com.velnolin.game.roulette.scenes.MenuScene;
import com.velnolin.game.roulette.scenes.SettingDialog;
import com.velnolin.game.roulette.scenes.SplashScene;
import com.velnolin.game.roulette.scenes.WinLoseDialogBox;

import java.util.ArrayList;

import org.andengine.entity.text.Text;
import org.andengine.util.adt.color.Color;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Start, menu and back key, a whole round, the result dialog, settings, ads and restarts. */
public class GameFlowTest extends GameTestSupport {

	@Test
	public void theSplashLoadsAndTurnsIntoTheMenu() {
		roulette = Robolectric.buildActivity(Roulette.class).setup().get();
		idle(100);
		assertTrue(scene() instanceof SplashScene);
		assertEquals("0", scene().getUserData().toString());
		// Another 2000 ms of main-looper time is enough for the splash to hand over to the menu.
		idle(2000);
		assertTrue(scene() instanceof MenuScene);
	}

	@Test
	public void theMenuStartsAGameAndBackLeavesIt() {
		startToGame();
		assertTrue(scene() instanceof GameScene);
		// Back from the game is consumed and returns to the menu without finishing; a second back
		// from the menu, whose user data is 1, finishes the activity.
		assertTrue(roulette.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(scene() instanceof MenuScene);
		assertFalse(roulette.isFinishing());
		roulette.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(roulette.isFinishing());
	}

	@Test
	public void aConfirmedSpinPaysTheBetAndSavesTheBalance() {
		startToGame();
		drop(numberX(9), numberY(9));
		tap(PLAY_X, BUTTON_Y);
		idle(1200);
		assertTrue(scene().getChildScene() instanceof ConfirmSpinDialogBox);
		// (592, 150) is the No button: the dialog closes, the flag is cleared and the table stays
		// at x 0.
		tap(592, 150);
		assertNull(scene().getChildScene());
		assertFalse(Constants.SHOW_BETCONFIRMATION_TRIGGERED);
		assertEquals(0, container().getX(), 0);

		spin(2); // wheel position 2 is 9, red
		Container container = container();
		assertTrue(scene().getChildScene() instanceof WinLoseDialogBox);
		assertEquals(0, container.getX(), 0.01);
		// The balance starts at 500 and drops to 499 after the 1 chip on 9; a straight win returns
		// 36 (35 to 1 plus the stake), giving 535, which is also saved under TotalAmount.
		assertEquals(535, container.totalAmount, 0);
		assertEquals(0, container.betAmount, 0);
		assertEquals(535, context().getSharedPreferences("AmericanRoulette", Context.MODE_PRIVATE)
				.getLong("TotalAmount", 0));
		// Index 0 of the history holds the newest number, shown here in the red text because 9 is
		// red.
		Text top = ((ArrayList<Text>) field(container, "selectedNumberRedTextList")).get(0);
		assertTrue(top.isVisible());
		assertEquals("9", top.getText().toString());
		assertEquals(Color.RED, top.getColor());
		// The win also starts a streak of 1 and records 535 as the overall chips.
		assertTrue(Constants.LAST_GAME_WAS_A_WIN);
		assertEquals(1, Constants.CURRENT_STREAK_LENGHT);
		assertEquals(535, Constants.NUM_OVERALL_CHIPS);
	}

	@Test
	public void theResultDialogClosesAndTheInterstitialShows() {
		startToGame();
		drop(numberX(9), numberY(9));
		spin(3); // 26 loses the bet on 9: the score box shows what the round won
		Text result = field(field(container(), "mScoreBox"), "resultText");
		assertEquals("WIN $ 0", result.getText().toString());
		com.facebook.ads.InterstitialAd interstitial = field(roulette, "interstitialAd_FB");
		assertTrue(interstitial.isAdLoaded());
		// (512, 150) is the result dialog's OK button; the interstitial is handled only once
		// Roulette's timer has run, after which the ad is no longer loaded and the request flag is
		// back at -1.
		tap(512, 150);
		assertNull(scene().getChildScene());
		waitForTimer();
		assertFalse(interstitial.isAdLoaded());
		assertEquals(-1, Constants.SHOULD_SHOW_INTERSTITIAL_AD);
	}

	@Test
	public void settingsApplyAtOnceAndAreSaved() {
		startToGame();
		AudioManager audio = field(roulette, "mAudioManager");
		assertTrue(audio.gameBgMusic.isPlaying());
		tap(SET_X, BUTTON_Y);
		assertTrue(scene().getChildScene() instanceof SettingDialog);
		// In the settings dialog, (594, 352) toggles sound and (594, 252) toggles the background
		// music, which follows isTimeEnable at once; (62, 300) closes the dialog.
		tap(594, 352);
		assertFalse(GameManager.isSoundEnable);
		tap(594, 252);
		assertFalse(audio.gameBgMusic.isPlaying());
		assertFalse(GameManager.isTimeEnable);
		tap(594, 252);
		assertTrue(audio.gameBgMusic.isPlaying());
		tap(62, 300);
		assertNull(scene().getChildScene());
		assertFalse(context().getSharedPreferences("AmericanRoulette", Context.MODE_PRIVATE)
				.getBoolean("SoundEnable", true));
	}

	@Test
	public void settingsReviewAndBalanceSurviveARestartAndMusicFollowsTheLifecycle() {
		startToGame();
		tap(SET_X, BUTTON_Y);
		tap(594, 352);
		tap(594, 252);
		tap(62, 300);
		tap(RATE_X, BUTTON_Y);
		clickDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);

		// A second startToGame builds a new activity on the same preferences, so the settings, the
		// review and 1000 chips (500 plus the rating grant) all come back.
		startToGame();
		assertFalse(GameManager.isSoundEnable);
		assertFalse(GameManager.isTimeEnable);
		assertTrue(GameManager.hasGivenReview);
		assertEquals(1000, container().totalAmount, 0);
		AudioManager audio = field(roulette, "mAudioManager");
		assertFalse(audio.gameBgMusic.isPlaying());
		// With music enabled again, resume restarts it and pause stops it.
		GameManager.isTimeEnable = true;
		controller.pause();
		controller.resume();
		assertTrue(audio.gameBgMusic.isPlaying());
		controller.pause();
		assertFalse(audio.gameBgMusic.isPlaying());
	}

	@Test
	public void theFacebookBannerShowsAndPhonesUpTo900PixelsRequestNoAdMobBanner() {
		// On the default test screen the Facebook banner is visible, while the AdMob view stays
		// gone and requests no ad.
		startToMenu();
		View banner = field(roulette, "bannerAd_FB");
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(View.GONE, ((View) field(roulette, "bannerAd_ADMOB")).getVisibility());
		assertFalse(adMobBannerLoaded());
	}

	@Test
	@Config(qualifiers = "sw600dp")
	public void tabletsRequestTheAdMobBanner() {
		startToMenu();
		assertTrue(adMobBannerLoaded());
	}

	private static boolean adMobBannerLoaded() {
		// A banner request is detected as any log under the AdMob tag whose message mentions
		// banner.
		return ShadowLog.getLogsForTag("AdMob").stream().anyMatch(log -> log.msg.contains("banner"));
	}
}
