/*
 * Base for an ad product that the game drives in two steps: load a list of units of one type, then
 * play a single unit. load and play dispatch on the type to the subclass's doLoad and doPlay
 * methods. The subclass reports back through onUnitLoadResult and onAdPlaySuc or onAdPlayFail,
 * which record the unit's ready state and then forward to the game's AdCallback. A played or
 * failed unit is marked not ready, so it needs a new load before it can play again.
 */
package com.quavoto.plugins.module.products;

import android.app.Activity;
import android.content.Context;

import com.quavoto.plugin.helper.AppConfig;
import com.quavoto.plugins.callbacks.AdCallback;
import com.quavoto.plugins.item.ControlItem;
import com.quavoto.plugins.item.DisplayInfo;
import com.quavoto.plugins.item.ProductConfig;
import com.quavoto.plugins.module.SProduct;
import com.quavoto.plugins.module.SType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// An ad product: the game loads and plays its units; the product reports back to the listener.
public abstract class Module {
    /**
     * The application context from start-up; getActivity reads AppConfig afresh instead of using
     * this.
     */
    private Context mContext;
    private ProductConfig mConfig;
    private AdCallback mListener;
    /**
     * Counts every play call, including ones that fail, and is never reset.
     */
    private int mPlayCounter = 0;
    // per unit: the SDK ad object and whether a loaded ad waits to be played
    private final Map<ControlItem, Object> mAdViews = new HashMap<>();
    /**
     * Keyed by ControlItem, which keeps Object's identity equals, so a new ControlItem with the
     * same unit id is a different key.
     */
    private final Map<ControlItem, Boolean> mAdStatus = new HashMap<>();

    public abstract SProduct getProduct();

    /**
     * Subclasses may build this on getAdStatus, which reads a unit never loaded as not ready.
     */
    public abstract boolean isLoadReady(ControlItem data);

    public abstract boolean hasType(SType type);

    protected abstract void loadAd(ControlItem data);

    protected abstract boolean doLoadScreenAd(List<ControlItem> units);

    protected abstract boolean doLoadVideoAd(List<ControlItem> units);

    protected abstract boolean doLoadBannerAd(List<ControlItem> units);

    /**
     * counter is the play's sequence number: 1 for the first play on this module, 2 for the next,
     * and so on.
     */
    protected abstract boolean doPlayScreenAd(int counter, ControlItem data);

    protected abstract boolean doPlayVideoAd(int counter, ControlItem data);

    protected abstract boolean doPlayBannerAd(int counter, DisplayInfo displayInfo, ControlItem data);

    /**
     * GameApplication calls this once at process start.
     */
    public void doApplicationOnCreate(Context context) {
        mContext = context;
    }

    /**
     * Returns null before AppActivity.onCreate sets AppConfig, so subclasses must check it before
     * showing anything.
     */
    public Activity getActivity() {
        Context context = AppConfig.getContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    public void setConfig(ProductConfig config) {
        mConfig = config;
    }

    public ProductConfig getConfig() {
        return mConfig;
    }

    public void setListener(AdCallback listener) {
        mListener = listener;
    }

    /**
     * A null type throws NullPointerException in the switch. Otherwise the result is whatever the
     * subclass's loader returns.
     */
    public boolean load(SType type, List<ControlItem> units) {
        switch (type) {
        case ScreenAd:
            return doLoadScreenAd(units);
        case Video:
            return doLoadVideoAd(units);
        case Banner:
            return doLoadBannerAd(units);
        default:
            return false;
        }
    }

    /**
     * The branch follows data.mType, not the type the unit was loaded under; displayInfo reaches
     * only the banner path.
     */
    public boolean play(ControlItem data, DisplayInfo displayInfo) {
        // Pre-increment, so the counter advances before dispatch even if the play then fails.
        int counter = ++mPlayCounter;
        switch (data.mType) {
        case ScreenAd:
            return doPlayScreenAd(counter, data);
        case Video:
            return doPlayVideoAd(counter, data);
        case Banner:
            return doPlayBannerAd(counter, displayInfo, data);
        default:
            return false;
        }
    }

    /**
     * Replaces any earlier ad object stored for the same ControlItem instance.
     */
    protected void setVdView(ControlItem data, Object adView) {
        mAdViews.put(data, adView);
    }

    protected Object getAdView(ControlItem data) {
        return mAdViews.get(data);
    }

    /**
     * A missing entry is null, and Boolean.TRUE.equals turns it into false.
     */
    protected boolean getAdStatus(ControlItem data) {
        return Boolean.TRUE.equals(mAdStatus.get(data));
    }

    /**
     * The outcome is stored before the listener runs, so readiness is already current inside the
     * callback; with no listener the state is still kept.
     */
    protected void onUnitLoadResult(ControlItem data, boolean isok, String msg) {
        mAdStatus.put(data, isok);
        if (mListener != null) {
            mListener.onLoadResult(data, isok, msg);
        }
    }

    protected void onAdPlaySuc(ControlItem data) {
        onPlayResult(data, true, "");
    }

    protected void onAdPlayFail(ControlItem data, String msg) {
        onPlayResult(data, false, msg);
    }

    // a played or failed ad is used up
    private void onPlayResult(ControlItem data, boolean isok, String msg) {
        // Both success and failure clear readiness, e.g. after a played interstitial isLoadReady
        // turns false until the next load.
        mAdStatus.put(data, false);
        if (mListener != null) {
            mListener.onPlayResult(data, isok, msg);
        }
    }
}
