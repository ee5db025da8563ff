// Stand-in for Google Mobile Ads' MobileAds: hands out the rewarded video object.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {
	private MobileAds() {}

	/** The app never loads an AdMob rewarded video, so its listener is never called. */
	public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
		return listener -> Log.i("AdMob", "rewarded video listener set");
	}
}
