/*
 * Reports how a purchase ended, each outcome keyed by payment id.
 */
package com.quavoto.plugins.callbacks;

public interface PayCallback {
    void success(int paymentId);

    void fail(int paymentId, String msg);

    void cancel(int paymentId);
}
