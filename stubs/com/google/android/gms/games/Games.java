// Stand-in for Google Play Games' Games: achievements and leaderboards kept in the GoogleApiClient, no network.
package com.google.android.gms.games;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.achievement.Achievements.LoadAchievementsResult;
import com.google.android.gms.games.leaderboard.Leaderboards;

import java.util.ArrayList;
import java.util.List;

public final class Games {
	private static final String TAG = "PlayGames";

	public static final Achievements Achievements = new Achievements() {
		/** The achievements as they are now; they reach the callback on the main looper. Throws when not connected. */
		@Override
		public PendingResult<LoadAchievementsResult> load(GoogleApiClient client, boolean forceReload) {
			if (!client.connected)
				throw new IllegalStateException("the client is not connected");
			List<Achievement> list = new ArrayList<>();
			for (String id : client.steps.keySet()) {
				// 1: revealed, i.e. locked
				int state = client.unlocked.contains(id) ? Achievement.STATE_UNLOCKED : 1;
				list.add(new Achievement() {
					@Override
					public String getAchievementId() {
						return id;
					}

					@Override
					public int getState() {
						return state;
					}
				});
			}
			AchievementBuffer buffer = new AchievementBuffer(list);
			LoadAchievementsResult result = () -> buffer;
			return callback -> new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
		}

		@Override
		public void unlock(GoogleApiClient client, String id) {
			if (client.unlocked.add(id))
				Log.i(TAG, "achievement " + id + " unlocked");
		}

		/** Only counts: no achievement has a total here. */
		@Override
		public void increment(GoogleApiClient client, String id, int numSteps) {
			Log.i(TAG, "achievement " + id + " at " + client.steps.merge(id, numSteps, Integer::sum) + " steps");
		}

		@Override
		public Intent getAchievementsIntent(GoogleApiClient client) {
			return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
		}
	};

	public static final Leaderboards Leaderboards = new Leaderboards() {
		/** Keeps the best score per leaderboard. */
		@Override
		public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			// Math::max always keeps the larger score, unlike Play Games, where a leaderboard can
			// be set so that a lower score ranks higher.
			Log.i(TAG, "score " + score + " submitted to " + leaderboardId + ", best "
					+ client.scores.merge(leaderboardId, score, Math::max));
		}

		@Override
		public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
			return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
		}
	};

	private Games() {}
}
