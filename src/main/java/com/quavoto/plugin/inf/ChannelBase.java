/*
 * The lifecycle hooks come in a set order: onApplicationStart with the application, then onCreate,
 * pause, resume and activity results with the activity, as GameApplication and AppActivity forward
 * them. Login, payment info and pay give their outcome through the callback passed in, apart from
 * the boolean they return.
 */
package com.quavoto.plugin.inf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quavoto.plugins.callbacks.BooleanResultCB;
import com.quavoto.plugins.callbacks.PayCallback;
import com.quavoto.plugins.callbacks.StringResultCB;

// What the game calls on its sales channel.
public interface ChannelBase {

	void onApplicationStart(Context application);

	void onCreate(Activity activity);

	boolean login(BooleanResultCB callback);

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	boolean exitGame();

	void onGamePause(Activity activity);

	void onGameResume(Activity activity);

	boolean getPaymentInfo(int paymentId, StringResultCB callback);

	boolean pay(int paymentId, PayCallback callback);
}
