/*
 * Only a holder for ProtocolTask, which shows a protocol on an activity and answers yes or no
 * through a BooleanResultCB.
 */
package com.quavoto.plugins;

import android.app.Activity;

import com.quavoto.plugins.callbacks.BooleanResultCB;

public class ProtocolTaskMsg {
    public interface ProtocolTask {
        void showProtocol(Activity activity, BooleanResultCB cb);
    }
}
