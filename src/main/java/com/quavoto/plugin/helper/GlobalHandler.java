/*
 * Holds one shared instance, created on first request, whose only job is posting a runnable to the
 * main looper's queue so work from any thread runs on the UI thread.
 */
package com.quavoto.plugin.helper;

import android.os.Handler;
import android.os.Looper;

public class GlobalHandler {

	private static GlobalHandler _instance = null;

	private GlobalHandler() {}

	public static GlobalHandler getInstance() {
		if (_instance == null) {
			_instance = new GlobalHandler();
		}
		return _instance;
	}

	public void executeOnMainThread(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
