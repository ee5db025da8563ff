// Stand-in for the Facebook Audience Network's interstitial: no network; every load succeeds, a show uses it up.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
	private static final String TAG = "FacebookAds";
	private final String placementId;
	private InterstitialAdListener listener;
	private volatile boolean loaded;

	public InterstitialAd(Context context, String placementId) {
		this.placementId = placementId;
	}

	public void setAdListener(InterstitialAdListener adListener) {
		listener = adListener;
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	/** The load completes on the main looper: isAdLoaded turns true, then onAdLoaded. */
	public void loadAd() {
		post(() -> {
			loaded = true;
			Log.i(TAG, "interstitial " + placementId + " loaded");
			if (listener != null)
				listener.onAdLoaded(this);
		});
	}

	/** Shows the loaded ad and uses it up: onInterstitialDisplayed, then in a later message onInterstitialDismissed. */
	public void show() {
		if (!loaded)
			return;
		loaded = false;
		Log.i(TAG, "interstitial " + placementId + " displayed");
		post(() -> {
			if (listener != null)
				listener.onInterstitialDisplayed(this);
			post(() -> {
				Log.i(TAG, "interstitial " + placementId + " dismissed");
				if (listener != null)
					listener.onInterstitialDismissed(this);
			});
		});
	}

	/** Drops a loaded ad and stops telling the listener. */
	public void destroy() {
		loaded = false;
		listener = null;
		Log.i(TAG, "interstitial " + placementId + " destroyed");
	}

	private static void post(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
