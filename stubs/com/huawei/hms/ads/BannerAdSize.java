// Stand-in for the HUAWEI HMS SDK class of this name (see README): only what the game calls.
package com.huawei.hms.ads;

// A banner's size in dp.
public class BannerAdSize {
    public static final BannerAdSize BANNER_SIZE_360_57 = new BannerAdSize(360, 57);
    private final int width;
    private final int height;

    public BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
