// Stand-in for Google Mobile Ads' AdListener: the app overrides the callbacks it needs.
package com.google.android.gms.ads;

public abstract class AdListener {
	/** Called on the main looper when an ad has loaded. */
	public void onAdLoaded() {}
}
