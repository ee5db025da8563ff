// Stand-in for the Facebook Audience Network's banner: a plain View; no network, every load succeeds.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class AdView extends View implements Ad {
	private final String placementId;
	private AdListener listener;

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
		this.placementId = placementId;
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	/** The load completes on the main looper and is reported to onAdLoaded. */
	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(() -> {
			Log.i("FacebookAds", "banner " + placementId + " loaded");
			if (listener != null)
				listener.onAdLoaded(this);
		});
	}

	/** Stops telling the listener. */
	public void destroy() {
		listener = null;
		Log.i("FacebookAds", "banner " + placementId + " destroyed");
	}
}
