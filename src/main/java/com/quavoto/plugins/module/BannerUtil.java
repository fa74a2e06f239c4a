/*
 * Keeps one banner container per activity: it reads the current activity from AppConfig and, on
 * first use, adds a full-width, wrap-height FrameLayout pinned to the bottom of that activity's
 * content.
 */
package com.quavoto.plugins.module;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quavoto.plugin.helper.AppConfig;

// The strip at the bottom of the game's activity that holds the banners.
public class BannerUtil {
    private static FrameLayout container;

    public static ViewGroup getContainer() {
        Activity activity = (Activity) AppConfig.getContext();
        // A container made for an earlier activity is replaced, so a recreated activity gets a new
        // strip. The cast above throws while AppConfig still holds the application.
        if (container == null || container.getContext() != activity) {
            container = new FrameLayout(activity);
            activity.addContentView(container, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        return container;
    }
}
