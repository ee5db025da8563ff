// Stand-in for Google Play services' PendingResult: the result reaches the callback on the main looper.
package com.google.android.gms.common.api;

public interface PendingResult<R> {
	void setResultCallback(ResultCallback<? super R> callback);
}
