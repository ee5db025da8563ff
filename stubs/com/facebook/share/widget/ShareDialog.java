// Stand-in for the Facebook SDK's ShareDialog: opens a share screen; its result comes through the CallbackManager.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
	/** Request code of the share screen. */
	public static final int REQUEST_CODE = 7001;
	private static final String TAG = "Facebook";

	public enum Mode { AUTOMATIC }

	private final Activity activity;

	public ShareDialog(Activity activity) {
		this.activity = activity;
	}

	/** Opens the share screen: ACTION_SEND, link in EXTRA_TEXT, title in EXTRA_TITLE, description in EXTRA_SUBJECT. */
	public void show(ShareLinkContent content, Mode mode) {
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_TEXT, String.valueOf(content.getContentUrl()))
				.putExtra(Intent.EXTRA_TITLE, content.getContentTitle())
				.putExtra(Intent.EXTRA_SUBJECT, content.getContentDescription());
		activity.startActivityForResult(intent, REQUEST_CODE);
		Log.i(TAG, "share screen opened for " + content.getContentUrl());
	}

	/** The screen's result reaches the callback on the main looper: OK success, CANCELED cancel, else error. */
	public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Sharer.Result> callback) {
		callbackManager.registerCallback(REQUEST_CODE, (resultCode, data) -> new Handler(Looper.getMainLooper()).post(() -> {
			if (resultCode == Activity.RESULT_OK) {
				Log.i(TAG, "share succeeded");
				callback.onSuccess(new Sharer.Result());
			} else if (resultCode == Activity.RESULT_CANCELED) {
				Log.i(TAG, "share cancelled");
				callback.onCancel();
			} else {
				Log.i(TAG, "share failed with result " + resultCode);
				callback.onError(new FacebookException("share failed with result " + resultCode));
			}
		}));
	}
}
