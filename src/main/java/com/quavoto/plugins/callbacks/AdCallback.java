package com.quavoto.plugins.callbacks;

import com.quavoto.plugins.item.ControlItem;

// The game's listener for ad results.
public interface AdCallback {
    /**
     * msg is empty on success and gives the reason on failure.
     */
    void onLoadResult(ControlItem data, boolean isok, String msg);

    void onPlayResult(ControlItem data, boolean isok, String msg);
}
