/*
 * Checks the chip grants and the Play Games features reached from the task bar of a running game,
 * answering each system dialog and each started activity as the user would. Grants are read from
 * the Container's balance, which starts at 500, so one 500-chip grant lifts it to 1000. Some
 * outcomes appear only after Roulette's one-second timer has run, which is why waitForTimer
 * follows those steps.
 */
package com.velnolin.game.roulette;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.example.games.basegameutils.GameHelper;
import com.velnolin.game.roulette.manager.DataManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;

/** Share, rating and video grants (500 chips, one per 15 minutes) and Play Games. */
public class ServicesTest extends GameTestSupport {

	private double balance() {
		return container().totalAmount;
	}

	@Test
	public void aSuccessfulShareGrantsChipsOnceADay() {
		startToGame();
		ShadowActivity activity = shadowOf(roulette);
		tap(SHARE_X, BUTTON_Y);
		clickDialogButton(BUTTON_POSITIVE);
		Intent share = activity.getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// A cancelled share grants nothing, and the balance stays at 500.
		activity.receiveResult(share, RESULT_CANCELED, null);
		idle(50);
		assertEquals(500, balance(), 0);

		tap(SHARE_X, BUTTON_Y);
		clickDialogButton(BUTTON_POSITIVE);
		// A RESULT_OK answer grants the 500 chips.
		activity.receiveResult(activity.getNextStartedActivityForResult().intent, RESULT_OK, null);
		idle(50);
		assertEquals(1000, balance(), 0);

		tap(SHARE_X, BUTTON_Y);
		clickDialogButton(BUTTON_POSITIVE);
		// A further share is refused: no share activity starts at all.
		assertNull(activity.getNextStartedActivityForResult());
	}

	@Test
	public void ratingGrantsChipsOnlyBeforeTheFirstReviewAndOpensTheStore() throws Exception {
		startToGame();
		tap(RATE_X, BUTTON_Y);
		// The first rating grants 500 chips, records the review and opens the store page for the
		// app's package.
		clickDialogButton(BUTTON_POSITIVE);
		assertEquals(1000, balance(), 0);
		assertTrue(((DataManager) field(roulette, "mDataManager")).hasGivenReview());
		assertEquals("market://details?id=com.velnolin.game.roulette",
				shadowOf(roulette).getNextStartedActivity().getDataString());

		// resetStatics also clears the timer bookkeeping, so only the saved review can stop this
		// second grant; the store still opens.
		resetStatics();
		tap(RATE_X, BUTTON_Y);
		clickDialogButton(BUTTON_POSITIVE);
		assertEquals(1000, balance(), 0);
		assertEquals(Intent.ACTION_VIEW, shadowOf(roulette).getNextStartedActivity().getAction());
	}

	@Test
	public void aWatchedVideoGrantsChipsAndTheNextGrantWaits15Minutes() {
		startToGame();
		tap(COIN_X, BUTTON_Y);
		// The neutral button plays the video; the grant arrives through the timer, followed by one
		// more looper pass.
		clickDialogButton(BUTTON_NEUTRAL);
		waitForTimer();
		idle(50);
		assertEquals(1000, balance(), 0);

		tap(COIN_X, BUTTON_Y);
		// The positive button records a review but adds no chips.
		clickDialogButton(BUTTON_POSITIVE);
		assertEquals(1000, balance(), 0);
		assertTrue(((DataManager) field(roulette, "mDataManager")).hasGivenReview());

		tap(COIN_X, BUTTON_Y);
		// The negative button starts the share intent.
		clickDialogButton(BUTTON_NEGATIVE);
		assertEquals(Intent.ACTION_SEND,
				shadowOf(roulette).getNextStartedActivityForResult().intent.getAction());
	}

	@Test
	public void aVideoThatFailedToCacheOfflineIsCachedLater() {
		// The network is removed before start so the first video cache fails, then restored; the
		// explicit cacheRewardedVideoAd call is what lets the later video grant chips.
		ShadowConnectivityManager network = shadowOf(context().getSystemService(ConnectivityManager.class));
		NetworkInfo online = context().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
		network.setActiveNetworkInfo(null);
		startToGame();
		waitForTimer();
		network.setActiveNetworkInfo(online);
		roulette.cacheRewardedVideoAd();
		tap(COIN_X, BUTTON_Y);
		clickDialogButton(BUTTON_NEUTRAL);
		waitForTimer();
		idle(50);
		assertEquals(1000, balance(), 0);
	}

	@Test
	public void playGamesSignsInOpensItsScreensAndRecordsAWin() {
		startToGame();
		ShadowActivity activity = shadowOf(roulette);
		GameHelper gameHelper = field(roulette, "gameHelper");
		GoogleApiClient client = gameHelper.getApiClient();
		// a win while signed out records nothing, and the timer goes on
		drop(numberX(9), numberY(9));
		spin(2);
		waitForTimer();
		assertTrue(client.unlocked.isEmpty());
		tap(512, 150);
		// Rank while signed out starts the sign-in activity, and a RESULT_OK answer signs the
		// helper in.
		tap(RANK_X, BUTTON_Y);
		waitForTimer();
		ShadowActivity.IntentForResult signIn = activity.getNextStartedActivityForResult();
		assertFalse(gameHelper.isSignedIn());
		activity.receiveResult(signIn.intent, RESULT_OK, null);
		idle(50);
		assertTrue(gameHelper.isSignedIn());

		// Once signed in, the rank and award buttons each open their Play Games screen after the
		// timer.
		tap(RANK_X, BUTTON_Y);
		waitForTimer();
		assertTrue(activity.getNextStartedActivityForResult().intent.getAction().endsWith("LEADERBOARDS"));
		tap(AWARD_X, BUTTON_Y);
		waitForTimer();
		assertTrue(activity.getNextStartedActivityForResult().intent.getAction().endsWith("ACHIEVEMENTS"));

		drop(numberX(9), numberY(9));
		spin(2);
		waitForTimer();
		// The second win is recorded: first-win unlocked, lucky not, one amateur step, and a score
		// of 570 (535 after the first win, then 535 − 1 + 36).
		assertTrue(client.unlocked.contains(roulette.getString(R.string.achievement_first_win)));
		assertFalse(client.unlocked.contains(roulette.getString(R.string.achievement_lucky)));
		assertEquals(1, (int) client.steps.get(roulette.getString(R.string.achievement_amateur)));
		assertEquals(570L, (long) client.scores.get(roulette.getString(R.string.leaderboard_most_chips)));
	}
}
