// Stand-in for the Facebook SDK's CallbackManager: routes activity results to the callback registered for their code.
package com.facebook;

import android.content.Intent;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CallbackManager {
	/** Handles a result for one request code (ShareDialog.registerCallback makes one). */
	public interface Callback {
		void onActivityResult(int resultCode, Intent data);
	}

	private final Map<Integer, Callback> callbacks = new ConcurrentHashMap<>();

	private CallbackManager() {}

	/** Ties the callback to the request code, replacing an earlier one. */
	public void registerCallback(int requestCode, Callback callback) {
		callbacks.put(requestCode, callback);
		Log.i("Facebook", "callback registered for request " + requestCode);
	}

	/** Hands the result to the callback of its code; false for codes without one. */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		Callback callback = callbacks.get(requestCode);
		if (callback == null)
			return false;
		callback.onActivityResult(resultCode, data);
		return true;
	}

	public static final class Factory {
		public static CallbackManager create() {
			return new CallbackManager();
		}
	}
}
