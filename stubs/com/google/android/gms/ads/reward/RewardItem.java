// Stand-in for Google Mobile Ads' RewardItem: never made here (no AdMob rewarded video plays).
package com.google.android.gms.ads.reward;

public interface RewardItem {}
