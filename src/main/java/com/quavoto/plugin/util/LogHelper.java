/*
 * Writes info-level messages to logcat under the fixed tag GameBox.
 */
package com.quavoto.plugin.util;

import android.util.Log;

public class LogHelper {

	public static final String TAG = "GameBox";

	public static void printI(String msg) {
		Log.i(TAG, msg);
	}
}
