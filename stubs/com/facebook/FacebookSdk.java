// Stand-in for the Facebook SDK's entry point: nothing to set up without a network.
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class FacebookSdk {
	private FacebookSdk() {}

	public static void sdkInitialize(Context applicationContext) {
		Log.i("Facebook", "sdk initialized for " + applicationContext.getPackageName());
	}
}
