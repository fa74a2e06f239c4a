/*
 * Adapts the Huawei ads SDK to the plugin's shared module contract, for interstitial, rewarded
 * video and banner ad units. Each load path clears the unit's cached ad through loadAd, then
 * builds an SDK object for the unit's id from mUnitParam and stores it with setVdView once the SDK
 * reports it loaded. The play methods read that cached object back with getAdView, and they report
 * outcomes through onUnitLoadResult, onAdPlaySuc and onAdPlayFail. Native ads have their own
 * builder and renderer, but hasType does not list them, so loadAd never routes to them.
 */
package com.quavoto.module.products;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.quavoto.ads.hwads.R;
import com.quavoto.plugin.helper.AppConfig;
import com.quavoto.plugins.ProtocolTaskMsg;
import com.quavoto.plugins.callbacks.BooleanResultCB;
import com.quavoto.plugins.item.ControlItem;
import com.quavoto.plugins.item.DisplayInfo;
import com.quavoto.plugins.item.ProductConfig;
import com.quavoto.plugins.module.BannerUtil;
import com.quavoto.plugins.module.NativeUtil;
import com.quavoto.plugins.module.SProduct;
import com.quavoto.plugins.module.SType;

import java.util.List;

public class HWADSModule extends com.quavoto.plugins.module.products.Module implements ProtocolTaskMsg.ProtocolTask {
    private static HWADSModule _instance = null;
    
    private HWADSModule() {
    }

    /**
     * Lazily creates the single instance on first call and returns that same object afterwards.
     */
    public static com.quavoto.plugins.module.products.Module getInstance() {
        if (_instance == null) {
            _instance = new HWADSModule();
        }
        return _instance;
    }


    /**
     * Calls the base setup first, then initialises the Huawei ads SDK with the application context
     * before any ad object is built.
     */
    @Override
    public void doApplicationOnCreate(Context context) {
        super.doApplicationOnCreate(context);
        HwAds.init(context);
    }

    @Override
    public void showProtocol(Activity activity, final BooleanResultCB cb) {
    }

    @Override
    public SProduct getProduct() {
        return SProduct.hwads;
    }

    /**
     * Readiness is whatever the base class tracks for this unit; setVdView is what changes it on
     * load success and on reload.
     */
    @Override
    public boolean isLoadReady(ControlItem data) {
        return getAdStatus(data);
    }

    /**
     * Only these three types are served; every other SType, native included, returns false.
     */
    @Override
    public boolean hasType(SType type) {
        switch (type) {
        case ScreenAd:
        case Video:
        case Banner:
            return true;
        default:
            break;
        }
        return false;
    }

    /**
     * Only on a successful load is the RewardAd cached, so a failed load leaves the null set by
     * loadAd. The failure text carries the SDK code, e.g. code 3 gives "errorCode:3".
     */
    private void createVideoAd(final ControlItem data) {
        RewardAd rewardAd = new RewardAd(AppConfig.getContext(), data.mUnitParam);
        RewardAdLoadListener adLoadListener = new RewardAdLoadListener() {
            @Override
            public void onRewardedLoaded() {
                setVdView(data, rewardAd);
                onUnitLoadResult(data, true, "");
            }

            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                onUnitLoadResult(data, false, "errorCode:"+errorCode);
            }
        };
        AdParam adParam = new AdParam.Builder().build();
        rewardAd.loadAd(adParam, adLoadListener);
    }
    
    /**
     * Built from getActivity() rather than the application context. Play success is reported when
     * the interstitial is closed, not when it is opened or shown.
     */
    private void createScreenAd(final ControlItem data) {
        final InterstitialAd interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdId(data.mUnitParam);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                setVdView(data, interstitialAd);
                onUnitLoadResult(data, true, "");
            }

            @Override
            public void onAdFailed(int errorCode) {
                onUnitLoadResult(data, false, "errorCode:"+errorCode);
            }
            
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeave() {
            }

            @Override
            public void onAdClosed() {
                onAdPlaySuc(data);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdImpression() {
            }
        });

        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);
    }
    
    /**
     * Caches the loaded NativeAd under the unit; failures arrive through the separate AdListener
     * with the same "errorCode:" message format.
     */
    private void createNativeAd(final ControlItem data) {
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(AppConfig.getContext(), data.mUnitParam);
        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(final NativeAd nativeAd) {
                setVdView(data, nativeAd);
                onUnitLoadResult(data, true, "");
            }
        }).setAdListener(new AdListener() {
            @Override
            public void onAdFailed(int errorCode) {
                onUnitLoadResult(data, false, "errorCode:" + errorCode);
            }
        });
        NativeAdLoader nativeAdLoader = builder.build();
        nativeAdLoader.loadAd(new AdParam.Builder().build());
    }
    
    /**
     * AppConfig.getContext() must be an Activity here, or the cast throws. The shared container is
     * cleared before the new view is added, so it holds one ad at a time.
     */
    private void showNativeAd(final NativeAd ad) {
        final NativeView adView = (NativeView) ((Activity)AppConfig.getContext()).getLayoutInflater().inflate(R.layout.native_small_template, null);
        initNativeAdView(ad, adView);
        ViewGroup container =  NativeUtil.getNativeContainer();
        // Alpha 175 of 255 gives a black backdrop at about 69% opacity behind the ad.
        container.setBackgroundColor(Color.argb(175, 0, 0, 0));
        container.setVisibility(View.VISIBLE);
        container.removeAllViews();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        container.addView(adView, params);
        // The close icon hides and clears the shared native container rather than this view alone.
        ImageView unlikeBtn = adView.findViewById(R.id.unlike_iv);
        unlikeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NativeUtil.hideAdClear();
            }
        });
    }
    
    /**
     * The child views are registered with the NativeView first, then filled from the ad, and
     * setNativeAd comes last so the registered views are already bound.
     */
    private void initNativeAdView(NativeAd nativeAd, NativeView nativeView) {
        nativeView.setTitleView(nativeView.findViewById(R.id.ad_title));
        nativeView.setMediaView(nativeView.findViewById(R.id.ad_media));
        nativeView.setAdSourceView(nativeView.findViewById(R.id.ad_source));
        nativeView.setCallToActionView(nativeView.findViewById(R.id.ad_call_to_action));

        // Obtain the ad material and bind it to the corresponding view control.
        ((TextView) nativeView.getTitleView()).setText(nativeAd.getTitle());

        nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        if (nativeAd.getAdSource() != null) {
            ((TextView) nativeView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        // INVISIBLE rather than GONE keeps the layout space even when the ad has no source text.
        nativeView.getAdSourceView().setVisibility(nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);

        if (nativeAd.getCallToAction() != null) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        nativeView.getCallToActionView().setVisibility(nativeAd.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);
        
        // Register the ad information.
        nativeView.setNativeAd(nativeAd);
    }

    /**
     * Success means only that show() was called; a missing ad or one not yet loaded gives the same
     * failure. The cast assumes loadAd cached an InterstitialAd for ScreenAd units.
     */
    @Override
    protected boolean doPlayScreenAd(int counter, ControlItem data) {
        boolean isok = false;
        final InterstitialAd interstitialAd = (InterstitialAd) getAdView(data);
        if (interstitialAd == null) {
            onAdPlayFail(data, "插屏缓存错误");
        } else if (!interstitialAd.isLoaded()) {
            onAdPlayFail(data, "插屏缓存错误");
        } else {
            interstitialAd.show();
            isok = true;
        }
        return isok;
    }

    /**
     * The banner is added to the shared container before it loads, so it appears by itself as soon
     * as the SDK fills it. The unit itself is the view tag, so findViewWithTag matches by equals
     * on the ControlItem.
     */
    private void createBannerAd(final ControlItem data) {
        final BannerView bannerView = new BannerView(AppConfig.getContext());
        bannerView.setAdId(data.mUnitParam);
        // Requests the fixed 360 by 57 banner size for every unit.
        bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
        // A reload replaces the unit's earlier banner view, loaded or not.
        BannerView oldView = BannerUtil.getContainer().findViewWithTag(data);
        if (oldView != null) {
            BannerUtil.getContainer().removeView(oldView);
            oldView.destroy();
        }
        bannerView.setTag(data);
        BannerUtil.getContainer().addView(bannerView);
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Caching the view marks the unit ready; the view is already in the container.
                setVdView(data, bannerView);
                onUnitLoadResult(data, true, "");
            }

            @Override
            public void onAdFailed(int errorCode) {
                onUnitLoadResult(data, false, "errorCode:"+errorCode);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdLeave() {
            }

            @Override
            public void onAdClosed() {
            }
        });

        AdParam adParam = new AdParam.Builder().build();
        bannerView.loadAd(adParam);
    }

    /**
     * Clearing the cache first means a reload reports not ready until the new request succeeds,
     * and a failed load leaves nothing to play. Types outside these three cases are only cleared.
     */
    @Override
    protected void loadAd(ControlItem data) {
        setVdView(data, null);
        switch (data.mType) {
        case ScreenAd:
            createScreenAd(data);
            break;
        case Video:
            createVideoAd(data);
            break;
        case Banner:
            createBannerAd(data);
            break;
        default:
            break;
        }
    }

    /**
     * Returns false for a null or empty list, or when there is no config. Otherwise it returns
     * true once every unit's request has started, whatever the later load results.
     */
    @Override
    protected boolean doLoadScreenAd(List<ControlItem> units) {
        boolean isok = false;
        if (units != null && !units.isEmpty()) {
            ProductConfig config = getConfig();
            if (config != null) {
                for (int i = 0; i < units.size(); i++) {
                    ControlItem data = units.get(i);
                    loadAd(data);
                }
                isok = true;
            }
        }
        return isok;
    }

    /**
     * Same contract as doLoadScreenAd: true means every unit's load was started, not that any
     * finished.
     */
    @Override
    protected boolean doLoadVideoAd(List<ControlItem> units) {
        boolean isok = false;
        if (units != null && !units.isEmpty()) {
            ProductConfig config = getConfig();
            if (config != null) {
                for (int i = 0; i < units.size(); i++) {
                    ControlItem data = units.get(i);
                    loadAd(data);
                }
                isok = true;
            }
        }
        return isok;
    }

    /**
     * Success here means only that show was started; the real outcome comes through the listener
     * callbacks. The cast assumes a RewardAd was cached for Video units, and
     * AppConfig.getContext() must be an Activity.
     */
    @Override
    protected boolean doPlayVideoAd(int counter, final ControlItem data) {
        boolean isok = false;
        final RewardAd rewardAd = (RewardAd) getAdView(data);
        if (rewardAd == null) {
            onAdPlayFail(data, "视频缓存错误");
        } else if (!rewardAd.isLoaded()) {
            onAdPlayFail(data, "视频缓存错误");
        } else {
            rewardAd.show((Activity) AppConfig.getContext(), new RewardAdStatusListener() {
                // Each show has its own flag, so a reward from an earlier show cannot mark this
                // one complete.
                private boolean rewarded = false;

                @Override
                public void onRewardAdOpened() {
                }

                @Override
                public void onRewardAdFailedToShow(int errorCode) {
                    onAdPlayFail(data, "视频展示错误");
                }

                @Override
                public void onRewardAdClosed() {
                    // Closed before the reward was granted: the play fails.
                    if (!rewarded) {
                        onAdPlayFail(data, "视频未播放完成");
                    }
                }

                // The flag is set before reporting success so the close callback that follows does
                // not also report a failure.
                @Override
                public void onRewarded(Reward reward) {
                    rewarded = true;
                    onAdPlaySuc(data);
                }
            });
            isok = true;
        }
        return isok;
    }

    /**
     * Same contract as the other load methods, applied to banner units.
     */
    @Override
    protected boolean doLoadBannerAd(List<ControlItem> units) {
        boolean isok = false;
        if (units != null && !units.isEmpty()) {
            ProductConfig config = getConfig();
            if (config != null) {
                for (int i = 0; i < units.size(); i++) {
                    ControlItem data = units.get(i);
                    loadAd(data);
                }
                isok = true;
            }
        }
        return isok;
    }

    @Override
    protected boolean doPlayBannerAd(int counter, DisplayInfo displayInfo, ControlItem data) {
        // Playing a banner starts a fresh load; each call replaces the unit's BannerView with a new
        // one, which shows itself once it loads.
        loadAd(data);
        // Always true, since the outcome is reported later through onUnitLoadResult.
        return true;
    }
}
