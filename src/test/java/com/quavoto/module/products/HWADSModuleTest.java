/*
 * Robolectric tests of the HUAWEI ad module through the base Module API. Each test starts
 * AppActivity, gives the module an empty config and a listener that records every load and play
 * report as text, then loads and plays units of one type. Full-screen ads appear as dialogs, so
 * the tests close them through ShadowDialog and then drain the main looper before reading the
 * reports.
 */
package com.quavoto.module.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.ads.banner.BannerView;
import com.quavoto.plugins.callbacks.AdCallback;
import com.quavoto.plugins.item.ControlItem;
import com.quavoto.plugins.item.DisplayInfo;
import com.quavoto.plugins.item.ProductConfig;
import com.quavoto.plugins.module.BannerUtil;
import com.quavoto.plugins.module.SProduct;
import com.quavoto.plugins.module.SType;
import com.quavoto.plugins.module.products.Module;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.cocos2d.GameBox.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HWADSModuleTest {
    // what the module reported to the game, in order
    private final List<String> reports = new ArrayList<>();
    private final Module module = HWADSModule.getInstance();
    private Activity activity;

    @Before
    public void startApp() {
        // setup runs create, start and resume, so AppConfig holds this activity before any ad
        // call.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // An empty config is enough, since the module only checks that one is set.
        module.setConfig(new ProductConfig());
        module.setListener(new AdCallback() {
            public void onLoadResult(ControlItem data, boolean isok, String msg) {
                // Each report reads as kind, outcome and message, e.g. "load true " when the
                // message is empty.
                reports.add("load " + isok + " " + msg);
            }

            public void onPlayResult(ControlItem data, boolean isok, String msg) {
                reports.add("play " + isok + " " + msg);
            }
        });
    }

    @Test
    public void interstitialLoadsPlaysAndIsUsedUp() {
        ControlItem unit = new ControlItem(SType.ScreenAd, "screen-unit");
        // The load finishes within this call: the unit is ready as soon as load returns.
        assertTrue(module.load(SType.ScreenAd, Collections.singletonList(unit)));
        assertTrue(module.isLoadReady(unit));

        assertTrue(module.play(unit, new DisplayInfo()));
        closeAd();
        assertEquals("[load true , play true ]", reports.toString());
        // The play used the ad up, so the unit is no longer ready.
        assertFalse(module.isLoadReady(unit));

        // A replay without reloading fails at once and adds a third report with the module's
        // interstitial message.
        assertFalse(module.play(unit, new DisplayInfo()));
        assertEquals("play false 插屏缓存错误", reports.get(2));
    }

    @Test
    public void rewardedVideoRewardsOnClose() {
        ControlItem unit = new ControlItem(SType.Video, "video-unit");
        module.load(SType.Video, Collections.singletonList(unit));
        assertTrue(module.play(unit, new DisplayInfo()));
        // Only the load report so far: a rewarded video gives its play result when the dialog
        // closes, not when it shows.
        assertEquals(1, reports.size());
        closeAd();
        assertEquals("[load true , play true ]", reports.toString());

        // A new ControlItem with the same unit id is a different map key with no loaded ad, so the
        // play fails.
        assertFalse(module.play(new ControlItem(SType.Video, "video-unit"), new DisplayInfo()));
        assertEquals("play false 视频缓存错误", reports.get(2));

        // closed before its end (back): no reward, the play fails
        module.load(SType.Video, Collections.singletonList(unit));
        module.play(unit, new DisplayInfo());
        // cancel stands for pressing back; after idling, the module reports a failed play instead
        // of a reward.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("play false 视频未播放完成", reports.get(4));
        // The five reports are load, play, failed replay, reload and the cancelled play.
        assertEquals(5, reports.size());
    }

    @Test
    public void bannerShowsAtTheBottomAndPlayReplacesIt() {
        ControlItem unit = new ControlItem(SType.Banner, "banner-unit");
        module.load(SType.Banner, Collections.singletonList(unit));
        // Loading a banner already put its BannerView into this container.
        ViewGroup container = BannerUtil.getContainer();
        // The strip sits directly in the activity's content frame and is pinned to the bottom.
        assertSame(activity.findViewById(android.R.id.content), container.getParent());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        assertTrue(container.getChildAt(0) instanceof BannerView);
        assertTrue(module.isLoadReady(unit));

        BannerView first = (BannerView) container.getChildAt(0);

        // Playing a banner loads a fresh BannerView in place of the first. The container keeps one
        // child, and the listener sees a second load report rather than a play report.
        assertTrue(module.play(unit, new DisplayInfo()));
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) != first);
        assertEquals("[load true , load true ]", reports.toString());
    }

    @Test
    public void loadFailsWithoutAdIdOrConfig() {
        ControlItem unit = new ControlItem(SType.ScreenAd, "");
        module.load(SType.ScreenAd, Collections.singletonList(unit));
        // An empty unit id makes HwAds.loadCode return AD_INVALID_REQUEST, which is 2, so the
        // report is "load false errorCode:2".
        assertEquals("[load false errorCode:2]", reports.toString());
        assertFalse(module.isLoadReady(unit));

        module.setConfig(null);
        // With no config, load returns false without reporting, so the count stays at one.
        assertFalse(module.load(SType.Video, Collections.singletonList(new ControlItem(SType.Video, "video-unit"))));
        assertEquals(1, reports.size());
    }

    @Test
    public void servesTheThreeTypesAsHwads() {
        for (SType type : SType.values()) {
            assertTrue(module.hasType(type));
        }
        assertEquals(SProduct.hwads, module.getProduct());
    }

    /**
     * Asserts the newest dialog is showing and dismisses it. It then idles the main looper so the
     * dismiss callbacks, which Dialog delivers through a handler, run before the caller reads the
     * reports.
     */
    private static void closeAd() {
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
