// Stand-in for the HUAWEI HMS SDK class of this name (see README): only what the game calls.
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.HwAds;

// A banner shows, once loaded, as a plain strip of its size.
public class BannerView extends View {
    private String adId;
    private BannerAdSize size = BannerAdSize.BANNER_SIZE_360_57;
    private AdListener listener = new AdListener();

    public BannerView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setBannerAdSize(BannerAdSize size) {
        this.size = size;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Reports at once here; the HMS SDK answers loads later.
     */
    public void loadAd(AdParam adParam) {
        int code = HwAds.loadCode(adId);
        if (code != HwAds.AD_SUCCESS) {
            listener.onAdFailed(code);
            return;
        }
        setBackgroundColor(Color.rgb(255, 193, 7));
        setVisibility(VISIBLE);
        listener.onAdLoaded();
    }

    // A destroyed banner tells its listener nothing more.
    public void destroy() {
        listener = new AdListener();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (size.getWidth() * density), (int) (size.getHeight() * density));
    }
}
