/*
 * Callback carrying a text result, such as payment info.
 */
package com.quavoto.plugins.callbacks;

public interface StringResultCB {
    void OnResult(String result);
}
