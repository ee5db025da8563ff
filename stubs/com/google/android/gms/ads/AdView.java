// Stand-in for Google Mobile Ads' banner: a plain View; no network, every load succeeds.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private String adUnitId;
	private AdSize adSize;
	private AdListener listener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String id) {
		adUnitId = id;
	}

	public void setAdSize(AdSize size) {
		adSize = size;
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	/** The load completes on the main looper and is reported to onAdLoaded. */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			Log.i("AdMob", "banner " + adUnitId + " (" + adSize + ") loaded");
			if (listener != null)
				listener.onAdLoaded();
		});
	}
}
