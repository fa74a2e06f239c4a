// Stand-in for the HUAWEI HMS SDK class of this name (see README): only what the game calls.
package com.huawei.hms.ads;

import android.content.Context;

public class InterstitialAd {
    private final Context context;
    private String adId;
    private AdListener listener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Reports at once here; the HMS SDK answers loads later.
     */
    public void loadAd(AdParam adParam) {
        int code = HwAds.loadCode(adId);
        loaded = code == HwAds.AD_SUCCESS;
        if (loaded) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailed(code);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    // A loaded ad shows once.
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        HwAds.showAd(context, "Ad " + adId, dialog -> listener.onAdClosed());
        listener.onAdOpened();
    }
}
