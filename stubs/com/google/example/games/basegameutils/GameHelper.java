// Stand-in for the BaseGameUtils GameHelper: Play Games sign-in through a sign-in screen; no network.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
	public static final int CLIENT_GAMES = 1;
	/** Request code of the sign-in screen. */
	public static final int RC_SIGN_IN = 7002;
	private static final String TAG = "PlayGames";

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private final Activity activity;
	private GameHelperListener listener;
	private GoogleApiClient apiClient;

	public GameHelper(Activity activity, int clients) {
		this.activity = activity;
	}

	/** Every change is logged either way. */
	public void enableDebugLog(boolean enabled) {}

	/** Keeps the listener and makes the client that holds the player's state. */
	public void setup(GameHelperListener gameHelperListener) {
		listener = gameHelperListener;
		apiClient = new GoogleApiClient(activity);
		Log.i(TAG, "set up with " + apiClient.steps.size() + " achievements");
	}

	// No connection to open or close: the player stays signed in across stop and start.
	public void onStart(Activity activity) {}

	public void onStop() {}

	public void beginUserInitiatedSignIn() {
		activity.startActivityForResult(new Intent("com.google.example.games.basegameutils.SIGN_IN"), RC_SIGN_IN);
		Log.i(TAG, "sign-in screen opened");
	}

	/** The sign-in screen's result: OK signs in; anything else fails. The listener hears on the main looper. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != RC_SIGN_IN)
			return;
		boolean ok = resultCode == Activity.RESULT_OK;
		if (ok)
			apiClient.connected = true;
		Log.i(TAG, ok ? "signed in" : "sign-in failed with result " + resultCode);
		new Handler(Looper.getMainLooper()).post(ok ? listener::onSignInSucceeded : listener::onSignInFailed);
	}

	public void signOut() {
		apiClient.connected = false;
		Log.i(TAG, "signed out");
	}

	public boolean isSignedIn() {
		return apiClient.connected;
	}

	public GoogleApiClient getApiClient() {
		return apiClient;
	}
}
