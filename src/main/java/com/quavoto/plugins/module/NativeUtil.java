/*
 * Uses the same per-activity scheme as BannerUtil, but with a RelativeLayout that covers the whole
 * content area. hideAdClear hides it and drops its children.
 */
package com.quavoto.plugins.module;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.quavoto.plugin.helper.AppConfig;

// The layer over the game's activity that holds a native ad.
public class NativeUtil {
    private static RelativeLayout container;

    public static ViewGroup getNativeContainer() {
        Activity activity = (Activity) AppConfig.getContext();
        // The container is rebuilt when the activity changes. AppConfig must already hold an
        // Activity, or the cast fails.
        if (container == null || container.getContext() != activity) {
            container = new RelativeLayout(activity);
            activity.addContentView(container, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return container;
    }

    /**
     * The container stays attached but GONE. getNativeContainer does not make it visible again, so
     * whoever shows the next native ad has to set its visibility.
     */
    public static void hideAdClear() {
        if (container != null) {
            container.setVisibility(View.GONE);
            container.removeAllViews();
        }
    }
}
