// Stand-in for Google Mobile Ads' interstitial: no network; every load succeeds, a show uses it up.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	private static final String TAG = "AdMob";
	private String adUnitId;
	private volatile boolean loaded;

	public InterstitialAd(Context context) {}

	public void setAdUnitId(String id) {
		adUnitId = id;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** The load completes on the main looper, where isLoaded turns true. */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = true;
			Log.i(TAG, "interstitial " + adUnitId + " loaded");
		});
	}

	/** Shows the loaded ad and uses it up; it is displayed, then dismissed in a later message (no listener to tell). */
	public void show() {
		if (!loaded)
			return;
		loaded = false;
		Log.i(TAG, "interstitial " + adUnitId + " displayed");
		new Handler(Looper.getMainLooper()).post(() -> Log.i(TAG, "interstitial " + adUnitId + " dismissed"));
	}
}
