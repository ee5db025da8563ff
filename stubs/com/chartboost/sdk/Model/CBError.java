// Stand-in for the Chartboost SDK's CBError: why a request failed.
package com.chartboost.sdk.Model;

public final class CBError {
	public enum CBImpressionError {
		INTERNET_UNAVAILABLE
	}

	private CBError() {}
}
