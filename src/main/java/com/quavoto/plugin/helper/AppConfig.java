package com.quavoto.plugin.helper;

import android.content.Context;

// The context the plugins work on: the application at start, then the game's activity.
public class AppConfig {

	/**
	 * Last call wins: GameApplication sets the application, then AppActivity.onCreate replaces it.
	 */
	private static Context context;

	public static Context getContext() {
		return context;
	}

	public static void setContext(Context ctx) {
		context = ctx;
	}
}
