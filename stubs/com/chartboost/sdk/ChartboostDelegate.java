// Stand-in for the Chartboost SDK's delegate: the app overrides the callbacks it needs.
package com.chartboost.sdk;

public abstract class ChartboostDelegate {
	/** Called on the main looper when a rewarded video has played to the end. */
	public void didCompleteRewardedVideo(String location, int reward) {}
}
