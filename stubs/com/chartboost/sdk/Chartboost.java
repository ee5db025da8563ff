// Stand-in for the Chartboost SDK: no ad server; caching needs the device to be online. Keeps the rewarded-video cache per location and calls the delegate.
package com.chartboost.sdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.chartboost.sdk.Model.CBError.CBImpressionError;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Chartboost {
	private static final String TAG = "Chartboost";
	/** Reward handed to didCompleteRewardedVideo (the app ignores it). */
	private static final int REWARD = 10;
	private static final Set<String> cached = ConcurrentHashMap.newKeySet();
	private static volatile ChartboostDelegate delegate;
	private static volatile ConnectivityManager connectivity;
	/** The video on screen, from showRewardedVideo to its completion; null when none. */
	private static volatile Object onScreen;

	private Chartboost() {}

	/** Starts a session: nothing cached, nothing on screen. */
	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		cached.clear();
		onScreen = null;
		connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		Log.i(TAG, "started with app " + appId);
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	// A video does not depend on the activity being visible here, so these leave the state as it is.
	public static void onCreate(Activity activity) {}
	public static void onStart(Activity activity) {}
	public static void onResume(Activity activity) {}
	public static void onPause(Activity activity) {}
	public static void onStop(Activity activity) {}

	/** The activity is gone: a video on screen closes without reward and the cache is dropped. */
	public static void onDestroy(Activity activity) {
		onScreen = null;
		cached.clear();
		Log.i(TAG, "destroyed: cache dropped");
	}

	/** Back closes a video on screen (without reward) and is consumed; false when none is on screen. */
	public static boolean onBackPressed() {
		if (onScreen == null)
			return false;
		onScreen = null;
		Log.i(TAG, "rewarded video closed by back");
		return true;
	}

	/** Offline, the delegate hears of the failure on the main looper. */
	public static void cacheRewardedVideo(String location) {
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			Log.i(TAG, "rewarded video not cached at " + location + ": offline");
			new Handler(Looper.getMainLooper()).post(() -> {
				if (delegate != null)
					delegate.didFailToLoadRewardedVideo(location, CBImpressionError.INTERNET_UNAVAILABLE);
			});
		} else if (cached.add(location))
			Log.i(TAG, "rewarded video cached at " + location);
	}

	public static boolean hasRewardedVideo(String location) {
		return cached.contains(location);
	}

	/** Uses up the cached video; it is on screen until its completion, posted to the main looper. */
	public static void showRewardedVideo(final String location) {
		if (!cached.remove(location))
			return;
		final Object video = new Object();
		onScreen = video;
		Log.i(TAG, "rewarded video shown at " + location);
		new Handler(Looper.getMainLooper()).post(() -> {
			if (onScreen != video)
				return; // closed before the end
			onScreen = null;
			Log.i(TAG, "rewarded video completed at " + location + ", reward " + REWARD);
			if (delegate != null)
				delegate.didCompleteRewardedVideo(location, REWARD);
		});
	}
}
