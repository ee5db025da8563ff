// Stand-in for the Chartboost SDK's delegate: the app overrides the callbacks it needs.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError.CBImpressionError;

public abstract class ChartboostDelegate {
	/** Called on the main looper when a rewarded video has played to the end. */
	public void didCompleteRewardedVideo(String location, int reward) {}

	/** Called on the main looper when a rewarded video could not be cached. */
	public void didFailToLoadRewardedVideo(String location, CBImpressionError error) {}
}
